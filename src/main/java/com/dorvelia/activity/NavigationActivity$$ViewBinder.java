/*
 * Binds NavigationActivity's toolbar, title and right-label text views and its drawer layout from
 * the inflated layout, and routes clicks on the right label to onRightLabel.
 * ButterKnife.bind(this) in the activity runs bind, and unbind clears the four fields.
 */
package com.dorvelia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent and names the field in its message, so a layout
    // without one of these views fails at bind time instead of later with a null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    view = finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel' and method 'onRightLabel'");
    target.mTvRightLabel = finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
    // The debouncing listener drops a rapid second tap, so one double tap does not run the search
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRightLabel();
      }
    });
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mDrawerLayout = null;
  }
}
