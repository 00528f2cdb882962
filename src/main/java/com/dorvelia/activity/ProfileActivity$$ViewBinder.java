/*
 * Connects the views of the profile screen to the fields of a ProfileActivity and wires the
 * right-hand toolbar label to onRight. bind looks up each of thirteen views by resource id through
 * the ButterKnife Finder, casts it to the field's type and stores it on the target. unbind later
 * sets those same thirteen fields back to null. The description string passed with each lookup
 * names the field (and, for the label, the method), so a failed lookup or cast can report which
 * binding broke.
 */
package com.dorvelia.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

/**
 * The fields it fills are package-private on ProfileActivity, so the binder works only from the
 * same package, and any subclass bound as T gets the same thirteen fields.
 */
public class ProfileActivity$$ViewBinder<T extends com.dorvelia.activity.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the click listener below attaches to whatever view
    // it holds at that moment; it must stay right after the tvRightLabel lookup.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, so
    // every one of these views must exist in the layout set before bind runs.
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    view = finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel' and method 'onRight'");
    target.mTvRightLabel = finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
    // The debouncing listener ignores clicks that arrive in quick succession after one it has
    // handled, so a rapid double tap calls onRight once; the clicked view p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onRight();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.etProfileName, "field 'mEtProfileName'");
    target.mEtProfileName = finder.castView(view, R.id.etProfileName, "field 'mEtProfileName'");
    view = finder.findRequiredView(source, R.id.etCompanyName, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.etCompanyName, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.etMcNumber, "field 'mEtMcNumber'");
    target.mEtMcNumber = finder.castView(view, R.id.etMcNumber, "field 'mEtMcNumber'");
    view = finder.findRequiredView(source, R.id.etMobileNumber, "field 'mEtMobileNumber'");
    target.mEtMobileNumber = finder.castView(view, R.id.etMobileNumber, "field 'mEtMobileNumber'");
    view = finder.findRequiredView(source, R.id.activity_profile_swipe, "field 'mActivityProfileSwipe'");
    target.mActivityProfileSwipe = finder.castView(view, R.id.activity_profile_swipe, "field 'mActivityProfileSwipe'");
    view = finder.findRequiredView(source, R.id.profileScroll, "field 'mProfileScroll'");
    target.mProfileScroll = finder.castView(view, R.id.profileScroll, "field 'mProfileScroll'");
    view = finder.findRequiredView(source, R.id.textInputProfileName, "field 'mTextInputProfileName'");
    target.mTextInputProfileName = finder.castView(view, R.id.textInputProfileName, "field 'mTextInputProfileName'");
    view = finder.findRequiredView(source, R.id.textInputCompanyName, "field 'mTextInputCompanyName'");
    target.mTextInputCompanyName = finder.castView(view, R.id.textInputCompanyName, "field 'mTextInputCompanyName'");
    view = finder.findRequiredView(source, R.id.textInputMcNumber, "field 'mTextInputMcNumber'");
    target.mTextInputMcNumber = finder.castView(view, R.id.textInputMcNumber, "field 'mTextInputMcNumber'");
    view = finder.findRequiredView(source, R.id.textInputMobileNumber, "field 'mTextInputMobileNumber'");
    target.mTextInputMobileNumber = finder.castView(view, R.id.textInputMobileNumber, "field 'mTextInputMobileNumber'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the target no longer holds
   * references to these views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mToolbar = null;
    target.mEtProfileName = null;
    target.mEtCompanyName = null;
    target.mEtMcNumber = null;
    target.mEtMobileNumber = null;
    target.mActivityProfileSwipe = null;
    target.mProfileScroll = null;
    target.mTextInputProfileName = null;
    target.mTextInputCompanyName = null;
    target.mTextInputMcNumber = null;
    target.mTextInputMobileNumber = null;
  }
}
