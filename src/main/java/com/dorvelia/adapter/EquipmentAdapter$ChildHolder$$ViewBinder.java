/*
 * Looks up the child row's CheckBox by its id and stores it in the holder's mChildCheck. unbind
 * clears that one reference so the holder stops pointing at the view.
 */
package com.dorvelia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvelia.R;

public class EquipmentAdapter$ChildHolder$$ViewBinder<T extends EquipmentAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childCheck, "field 'mChildCheck'");
    target.mChildCheck = finder.castView(view, R.id.childCheck, "field 'mChildCheck'");
  }

  @Override public void unbind(T target) {
    target.mChildCheck = null;
  }
}
