/*
 * Wires SignInActivity's login and register buttons to onLogin and onRegister through debouncing
 * click listeners. No views are kept in fields, so unbind has nothing to clear.
 */
package com.dorvelia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either button is missing from the layout, bind throws and names the method in the
    // message.
    view = finder.findRequiredView(source, R.id.buttonLogin, "method 'onLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonRegister, "method 'onRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
