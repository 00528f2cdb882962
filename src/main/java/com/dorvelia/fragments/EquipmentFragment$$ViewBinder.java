/*
 * Connects EquipmentFragment's six view fields to views in its inflated layout, and releases them
 * again. ButterKnife.bind in the fragment's onCreateView leads here, and ButterKnife.unbind in
 * onDestroyView leads to unbind.
 */
package com.dorvelia.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvelia.R;

public class EquipmentFragment$$ViewBinder<T extends com.dorvelia.fragments.EquipmentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view for one id and then casts it to the field's type. The lookup
   * is required, so a layout that lacks the id throws with the field name in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    view = finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel'");
    target.mTvRightLabel = finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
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
   * Nulls each of the six fields bound above, so the fragment keeps no views after its view is
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mToolbar = null;
    target.mEquipmentRoot = null;
    target.mExpandableList = null;
    target.mActivityEquipmentSwipe = null;
  }
}
