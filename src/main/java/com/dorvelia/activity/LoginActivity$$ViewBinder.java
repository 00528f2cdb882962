/*
 * Fills LoginActivity's view fields by finding each required view by resource id in the source,
 * casting it to the field's type and storing it on the target. It also attaches click listeners
 * that forward to onRightClick and onForgot. bind has to run once the layout is in place, because
 * every lookup is required. unbind clears the same eleven fields so the activity stops holding its
 * views.
 */
package com.dorvelia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and each description string names the field
   * or method so a failed lookup reports which binding was missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    // This description names both the field and the method because the one view found here backs
    // the field and also receives the click listener.
    view = finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel' and method 'onRightClick'");
    target.mTvRightLabel = finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
    // The debouncing listener drops extra clicks that arrive before the last one has been handled,
    // so a quick double tap calls onRightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onRightClick();
      }
    });
    // Looked up the same way as the right label: one view serves the field and the onForgot click.
    view = finder.findRequiredView(source, R.id.tvForgotPassword, "field 'mTvForgotPassword' and method 'onForgot'");
    target.mTvForgotPassword = finder.castView(view, R.id.tvForgotPassword, "field 'mTvForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onForgot();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editText_email, "field 'mEditTextEmail'");
    target.mEditTextEmail = finder.castView(view, R.id.editText_email, "field 'mEditTextEmail'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'mEditTextPassword'");
    target.mEditTextPassword = finder.castView(view, R.id.editText_password, "field 'mEditTextPassword'");
    view = finder.findRequiredView(source, R.id.imageView_swipe, "field 'mImageViewSwipe'");
    target.mImageViewSwipe = finder.castView(view, R.id.imageView_swipe, "field 'mImageViewSwipe'");
    view = finder.findRequiredView(source, R.id.linear_layout_swipe, "field 'mLinearLayoutSwipe'");
    target.mLinearLayoutSwipe = finder.castView(view, R.id.linear_layout_swipe, "field 'mLinearLayoutSwipe'");
    view = finder.findRequiredView(source, R.id.linearEmail, "field 'mLinearLayoutEmail'");
    target.mLinearLayoutEmail = finder.castView(view, R.id.linearEmail, "field 'mLinearLayoutEmail'");
    view = finder.findRequiredView(source, R.id.linearPassword, "field 'mLinearLayoutPassword'");
    target.mLinearLayoutPassword = finder.castView(view, R.id.linearPassword, "field 'mLinearLayoutPassword'");
    view = finder.findRequiredView(source, R.id.linearLoginRoot, "field 'mLinearLoginRoot'");
    target.mLinearLoginRoot = finder.castView(view, R.id.linearLoginRoot, "field 'mLinearLoginRoot'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mTvForgotPassword = null;
    target.mToolbar = null;
    target.mEditTextEmail = null;
    target.mEditTextPassword = null;
    target.mImageViewSwipe = null;
    target.mLinearLayoutSwipe = null;
    target.mLinearLayoutEmail = null;
    target.mLinearLayoutPassword = null;
    target.mLinearLoginRoot = null;
  }
}
