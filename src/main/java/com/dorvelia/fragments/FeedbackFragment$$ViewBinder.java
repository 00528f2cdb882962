/*
 * Binds FeedbackFragment's message field and routes taps on the send button to onSend through a
 * debouncing listener, so a double tap does not post the feedback twice. unbind clears only
 * mEtMessage, the one bound field.
 */
package com.dorvelia.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etMessage, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, R.id.etMessage, "field 'mEtMessage'");
    view = finder.findRequiredView(source, R.id.buttonSend, "method 'onSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtMessage = null;
  }
}
