/*
 * Connects the fields of a LoadSearchFragment to the views of its layout by id and sets up its two
 * click handlers. bind finds each required view in source, casts it to the field's type and
 * assigns it. A tap on imageCurrentLocation calls getCurrentLocation and a tap on tvDate calls
 * pickUpDate, each through a DebouncingOnClickListener. unbind sets the same twelve fields back to
 * null and leaves the click listeners on the views.
 */
package com.dorvelia.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class LoadSearchFragment$$ViewBinder<T extends LoadSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when source has no view with the id, so a
    // layout missing any of these ids fails at bind.
    view = finder.findRequiredView(source, R.id.listIcon, "field 'mListIcon'");
    target.mListIcon = finder.castView(view, R.id.listIcon, "field 'mListIcon'");
    view = finder.findRequiredView(source, R.id.etOrigin, "field 'mEtOrigin'");
    target.mEtOrigin = finder.castView(view, R.id.etOrigin, "field 'mEtOrigin'");
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.imageCurrentLocation, "field 'mImageCurrentLocation' and method 'getCurrentLocation'");
    target.mImageCurrentLocation = finder.castView(view, R.id.imageCurrentLocation, "field 'mImageCurrentLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getCurrentLocation();
      }
    });
    // mViewLine and mViewLine2 are plain Views, so they are assigned with no cast.
    target.mViewLine = finder.findRequiredView(source, R.id.viewLine, "field 'mViewLine'");
    view = finder.findRequiredView(source, R.id.imageCalendar, "field 'mImageCalendar'");
    target.mImageCalendar = finder.castView(view, R.id.imageCalendar, "field 'mImageCalendar'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'pickUpDate'");
    target.mTvDate = finder.castView(view, R.id.tvDate, "field 'mTvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pickUpDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDestinationLabel, "field 'mTvDestinationLabel'");
    target.mTvDestinationLabel = finder.castView(view, R.id.tvDestinationLabel, "field 'mTvDestinationLabel'");
    view = finder.findRequiredView(source, R.id.distanceSeek, "field 'mDistanceSeek'");
    target.mDistanceSeek = finder.castView(view, R.id.distanceSeek, "field 'mDistanceSeek'");
    view = finder.findRequiredView(source, R.id.etDestination, "field 'mEtDestination'");
    target.mEtDestination = finder.castView(view, R.id.etDestination, "field 'mEtDestination'");
    target.mViewLine2 = finder.findRequiredView(source, R.id.viewLine2, "field 'mViewLine2'");
    view = finder.findRequiredView(source, R.id.tvDistanceLabelDes, "field 'mTvDistanceLabelDes'");
    target.mTvDistanceLabelDes = finder.castView(view, R.id.tvDistanceLabelDes, "field 'mTvDistanceLabelDes'");
    view = finder.findRequiredView(source, R.id.distanceSeekDest, "field 'mDistanceSeekDest'");
    target.mDistanceSeekDest = finder.castView(view, R.id.distanceSeekDest, "field 'mDistanceSeekDest'");
  }

  /**
   * Only fields are cleared here, so unbind is meant to follow a bind of the same target.
   */
  @Override public void unbind(T target) {
    target.mListIcon = null;
    target.mEtOrigin = null;
    target.mImageCurrentLocation = null;
    target.mViewLine = null;
    target.mImageCalendar = null;
    target.mTvDate = null;
    target.mTvDestinationLabel = null;
    target.mDistanceSeek = null;
    target.mEtDestination = null;
    target.mViewLine2 = null;
    target.mTvDistanceLabelDes = null;
    target.mDistanceSeekDest = null;
  }
}
