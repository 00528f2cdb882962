/*
 * Connects the fragment's view fields to its inflated layout: bind looks up five views by resource
 * id through the finder, which requires each to exist, and casts each one to the field's declared
 * type. unbind sets the same five fields back to null, so the fragment stops holding views once
 * they are torn down.
 */
package com.dorvelia.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorvelia.R;
import com.dorvelia.views.SourceSansProRegularTextView;

public class SaveLoadFragment$$ViewBinder<T extends SaveLoadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the target field, so a missing or wrongly typed view
    // reports which field could not be filled.
    view = finder.findRequiredView(source, R.id.searchRecyclerView, "field 'mSearchRecyclerView'");
    target.mSearchRecyclerView = (RecyclerView) finder.castView(view, R.id.searchRecyclerView, "field 'mSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToRefresh, "field 'mSwipeToRefresh'");
    target.mSwipeToRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipeToRefresh, "field 'mSwipeToRefresh'");
    view = finder.findRequiredView(source, R.id.imageSearchLarge, "field 'mImageSearchLarge'");
    target.mImageSearchLarge = (ImageView) finder.castView(view, R.id.imageSearchLarge, "field 'mImageSearchLarge'");
    view = finder.findRequiredView(source, R.id.tvNoSearchHeader, "field 'mTvNoSearchHeader'");
    target.mTvNoSearchHeader = (SourceSansProRegularTextView) finder.castView(view, R.id.tvNoSearchHeader, "field 'mTvNoSearchHeader'");
    view = finder.findRequiredView(source, R.id.linearNoSearch, "field 'mLinearNoSearch'");
    target.mLinearNoSearch = (RelativeLayout) finder.castView(view, R.id.linearNoSearch, "field 'mLinearNoSearch'");
  }

  /**
   * This must clear exactly the fields that bind sets; a field filled in bind but not cleared here
   * would keep its view referenced.
   */
  @Override public void unbind(T target) {
    target.mSearchRecyclerView = null;
    target.mSwipeToRefresh = null;
    target.mImageSearchLarge = null;
    target.mTvNoSearchHeader = null;
    target.mLinearNoSearch = null;
  }
}
