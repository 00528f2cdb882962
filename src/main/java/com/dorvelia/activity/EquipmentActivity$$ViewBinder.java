/*
 * Connects EquipmentActivity's annotated view fields to views in its layout and wires taps on the
 * right label to onNext. bind runs once the content view is set, and unbind releases the
 * references again.
 */
package com.dorvelia.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

// Generated code from Butter Knife. Do not modify!
public class EquipmentActivity$$ViewBinder<T extends EquipmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when an id is absent, so a layout
    // missing any of these six views stops binding.
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    view = finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel' and method 'onNext'");
    target.mTvRightLabel = finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap does not run onNext twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.equipmentRoot, "field 'mEquipmentRoot'");
    target.mEquipmentRoot = finder.castView(view, R.id.equipmentRoot, "field 'mEquipmentRoot'");
    view = finder.findRequiredView(source, R.id.expandableList, "field 'mExpandableList'");
    target.mExpandableList = finder.castView(view, R.id.expandableList, "field 'mExpandableList'");
    view = finder.findRequiredView(source, R.id.activity_equipment_swipe, "field 'mActivityEquipmentSwipe'");
    target.mActivityEquipmentSwipe = finder.castView(view, R.id.activity_equipment_swipe, "field 'mActivityEquipmentSwipe'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mToolbar = null;
    target.mEquipmentRoot = null;
    target.mExpandableList = null;
    target.mActivityEquipmentSwipe = null;
  }
}
