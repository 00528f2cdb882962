/*
 * Binds the search result screen's views into the fields of a SearchResultActivity and clears them
 * again. bind looks up six views by id in the given source, casts each one to its field's type and
 * assigns it. unbind sets the same six fields to null.
 */
package com.dorvelia.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorvelia.R;
import com.dorvelia.views.SourceSansProRegularTextView;
import com.dorvelia.views.SourceSansProSemiBoldTextView;

public class SearchResultActivity$$ViewBinder<T extends com.dorvelia.activity.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast with castView. The field name is
   * passed with both calls so a failure can report which field could not be bound. This runs after
   * the layout is set, because every id must already exist in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = (SourceSansProSemiBoldTextView) finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvRightLabel, "field 'mTvRightLabel'");
    target.mTvRightLabel = (SourceSansProRegularTextView) finder.castView(view, R.id.tvRightLabel, "field 'mTvRightLabel'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.searchRecyclerView, "field 'mSearchRecyclerView'");
    target.mSearchRecyclerView = (RecyclerView) finder.castView(view, R.id.searchRecyclerView, "field 'mSearchRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.linearNoSearch, "field 'mLinearNoSearch'");
    target.mLinearNoSearch = (RelativeLayout) finder.castView(view, R.id.linearNoSearch, "field 'mLinearNoSearch'");
    view = (View) finder.findRequiredView(source, R.id.swipeToRefresh, "field 'mSwipeToRefresh'");
    target.mSwipeToRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipeToRefresh, "field 'mSwipeToRefresh'");
  }

  /**
   * Drops the same six references that bind set, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvMainTitle = null;
    target.mTvRightLabel = null;
    target.mToolbar = null;
    target.mSearchRecyclerView = null;
    target.mLinearNoSearch = null;
    target.mSwipeToRefresh = null;
  }
}
