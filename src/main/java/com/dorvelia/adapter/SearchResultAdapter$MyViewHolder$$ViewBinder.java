/*
 * Binds the eight views of a search result row into SearchResultAdapter.MyViewHolder by id, and
 * sends taps on the star image to the holder's onFavorite through a debouncing listener. Each
 * lookup and cast carries the field's name, so a missing or wrongly typed view is reported by
 * name. unbind nulls every field but leaves the star's click listener in place.
 */
package com.dorvelia.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class SearchResultAdapter$MyViewHolder$$ViewBinder<T extends SearchResultAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgTwo, "field 'mImgTwo'");
    target.mImgTwo = finder.castView(view, R.id.imgTwo, "field 'mImgTwo'");
    view = finder.findRequiredView(source, R.id.tvOrigin, "field 'mTvOrigin'");
    target.mTvOrigin = finder.castView(view, R.id.tvOrigin, "field 'mTvOrigin'");
    view = finder.findRequiredView(source, R.id.tvDestination, "field 'mTvDestination'");
    target.mTvDestination = finder.castView(view, R.id.tvDestination, "field 'mTvDestination'");
    // The star is the only view in the row with its own listener. Its taps go to onFavorite, while
    // taps elsewhere in the row reach the row listener set in the MyViewHolder constructor.
    view = finder.findRequiredView(source, R.id.imageStar, "field 'mImageStar' and method 'onFavorite'");
    target.mImageStar = finder.castView(view, R.id.imageStar, "field 'mImageStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFavorite(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageCertified, "field 'mImageCertified'");
    target.mImageCertified = finder.castView(view, R.id.imageCertified, "field 'mImageCertified'");
    view = finder.findRequiredView(source, R.id.tvDateTime, "field 'mTvDateTime'");
    target.mTvDateTime = finder.castView(view, R.id.tvDateTime, "field 'mTvDateTime'");
    view = finder.findRequiredView(source, R.id.tvMiles, "field 'mTvMiles'");
    target.mTvMiles = finder.castView(view, R.id.tvMiles, "field 'mTvMiles'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
  }

  @Override public void unbind(T target) {
    target.mImgTwo = null;
    target.mTvOrigin = null;
    target.mTvDestination = null;
    target.mImageStar = null;
    target.mImageCertified = null;
    target.mTvDateTime = null;
    target.mTvMiles = null;
    target.mTvPrice = null;
  }
}
