/*
 * Binds the five views of the calendar dialog to a LoadSearchFragment.ViewHolder: each required
 * view is found by id in source, cast and assigned. The ViewHolder constructor calls
 * ButterKnife.bind, and a layout without any one of these ids fails there.
 */
package com.dorvelia.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvelia.R;

public class LoadSearchFragment$ViewHolder$$ViewBinder<T extends LoadSearchFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textYear, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.textYear, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.textDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.textDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'mTvOk'");
    target.mTvOk = finder.castView(view, R.id.tvOk, "field 'mTvOk'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
  }

  /**
   * Clears the same five fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mTvYear = null;
    target.mTvDate = null;
    target.mTvOk = null;
    target.mTvCancel = null;
    target.mCalendarView = null;
  }
}
