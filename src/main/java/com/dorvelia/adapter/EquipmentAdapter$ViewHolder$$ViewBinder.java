/*
 * Wires a group row's four views into the fields of EquipmentAdapter.ViewHolder by id, and sends
 * taps on the check image to the holder's onImageCheck through ButterKnife's debouncing click
 * listener. bind must run before any of these fields is read. unbind nulls all four fields but
 * leaves the click listener set on the check image.
 */
package com.dorvelia.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class EquipmentAdapter$ViewHolder$$ViewBinder<T extends EquipmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativeGroup, "field 'mRelativeGroup'");
    target.mRelativeGroup = finder.castView(view, R.id.relativeGroup, "field 'mRelativeGroup'");
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tvGroupName, "field 'mTvGroupName'");
    // The description names both the field and the click method, so if imageCheck is missing from
    // the layout, the failure reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.imageCheck, "field 'mImageCheck' and method 'onImageCheck'");
    target.mImageCheck = finder.castView(view, R.id.imageCheck, "field 'mImageCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onImageCheck(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageArrow, "field 'mImageArrow'");
    target.mImageArrow = finder.castView(view, R.id.imageArrow, "field 'mImageArrow'");
  }

  @Override public void unbind(T target) {
    target.mRelativeGroup = null;
    target.mTvGroupName = null;
    target.mImageCheck = null;
    target.mImageArrow = null;
  }
}
