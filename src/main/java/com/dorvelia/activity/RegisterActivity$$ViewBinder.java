/*
 * Connects RegisterActivity's annotated view fields to the inflated layout, and attaches the
 * right-label click handler. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on the target. unbind sets those same fields back to null, so it
 * belongs after bind, once the views are no longer used.
 */
package com.dorvelia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewBinder<T extends com.dorvelia.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView call must come right after its own
    // findRequiredView.
    View view;
    // The quoted description names the field, and for the right label also the method, in the
    // error raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    // This view also gets the click handler, so its description mentions both the field and
    // onRightLabel.
    view = finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel' and method 'onRightLabel'");
    target.mTvRightLabel = finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
    // The listener goes on the same view just stored in mTvRightLabel, so a tap on the title bar's
    // right label runs the registration check in onRightLabel.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
        // next screens.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRightLabel();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editText_email_register, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.editText_email_register, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.editText_password_register, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.editText_password_register, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.editText_password_repeat_register, "field 'mEtComparePassword'");
    target.mEtComparePassword = finder.castView(view, R.id.editText_password_repeat_register, "field 'mEtComparePassword'");
    view = finder.findRequiredView(source, R.id.text_password_doesnot_match, "field 'mTextPasswordDoesNotMatch'");
    target.mTextPasswordDoesNotMatch = finder.castView(view, R.id.text_password_doesnot_match, "field 'mTextPasswordDoesNotMatch'");
    view = finder.findRequiredView(source, R.id.checkBox_approve_register, "field 'mCheckBoxApproveRegister'");
    target.mCheckBoxApproveRegister = finder.castView(view, R.id.checkBox_approve_register, "field 'mCheckBoxApproveRegister'");
    view = finder.findRequiredView(source, R.id.textView_approve, "field 'mTextViewApprove'");
    target.mTextViewApprove = finder.castView(view, R.id.textView_approve, "field 'mTextViewApprove'");
    view = finder.findRequiredView(source, R.id.linear_layout_resgister_swipe, "field 'mLinearLayoutRegisterSwipe'");
    target.mLinearLayoutRegisterSwipe = finder.castView(view, R.id.linear_layout_resgister_swipe, "field 'mLinearLayoutRegisterSwipe'");
    view = finder.findRequiredView(source, R.id.mainLinear, "field 'mMainLinear'");
    target.mMainLinear = finder.castView(view, R.id.mainLinear, "field 'mMainLinear'");
    // The three TextInputLayout wrappers are the views whose error text the validation stream
    // updates, not the EditTexts inside them.
    view = finder.findRequiredView(source, R.id.textInputEmail, "field 'mTextInputEmail'");
    target.mTextInputEmail = finder.castView(view, R.id.textInputEmail, "field 'mTextInputEmail'");
    view = finder.findRequiredView(source, R.id.textInputPassword, "field 'mTextInputPassword'");
    target.mTextInputPassword = finder.castView(view, R.id.textInputPassword, "field 'mTextInputPassword'");
    view = finder.findRequiredView(source, R.id.textInputConfirmPassword, "field 'mTextInputConfirmPassword'");
    target.mTextInputConfirmPassword = finder.castView(view, R.id.textInputConfirmPassword, "field 'mTextInputConfirmPassword'");
  }

  /**
   * Clears exactly the fourteen fields assigned in bind, in the same order, so the target no
   * longer holds the views; the click listener on the right label is not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mToolbar = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mEtComparePassword = null;
    target.mTextPasswordDoesNotMatch = null;
    target.mCheckBoxApproveRegister = null;
    target.mTextViewApprove = null;
    target.mLinearLayoutRegisterSwipe = null;
    target.mMainLinear = null;
    target.mTextInputEmail = null;
    target.mTextInputPassword = null;
    target.mTextInputConfirmPassword = null;
  }
}
