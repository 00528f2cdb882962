/*
 * Binds a navigation row's icon and label views into NavigationAdapter.MyHolder by id. If either
 * view is missing, the failure carries that field's name. unbind clears both references.
 */
package com.dorvelia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvelia.R;

public class NavigationAdapter$MyHolder$$ViewBinder<T extends NavigationAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listIcon, "field 'mListIcon'");
    target.mListIcon = finder.castView(view, R.id.listIcon, "field 'mListIcon'");
    view = finder.findRequiredView(source, R.id.listText, "field 'mListText'");
    target.mListText = finder.castView(view, R.id.listText, "field 'mListText'");
  }

  @Override public void unbind(T target) {
    target.mListIcon = null;
    target.mListText = null;
  }
}
