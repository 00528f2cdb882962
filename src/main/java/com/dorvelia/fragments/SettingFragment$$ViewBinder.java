/*
 * Binds SettingFragment's container, its five edit texts and the five TextInputLayouts that wrap
 * them, all as required views, and nulls every one in unbind. No listeners are set here; saving
 * comes from the options menu.
 */
package com.dorvelia.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvelia.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mSettingLinear is the view SettingFragment anchors its snackbars to.
    view = finder.findRequiredView(source, R.id.settingLinear, "field 'mSettingLinear'");
    target.mSettingLinear = finder.castView(view, R.id.settingLinear, "field 'mSettingLinear'");
    // Each edit text pairs with the TextInputLayout bound below that has the same suffix.
    // SettingFragment's filled puts a field's error on its layout, so the pairs must stay matched
    // in both the layout file and the code.
    view = finder.findRequiredView(source, R.id.etProfileName, "field 'mEtProfileName'");
    target.mEtProfileName = finder.castView(view, R.id.etProfileName, "field 'mEtProfileName'");
    view = finder.findRequiredView(source, R.id.etCompanyName, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.etCompanyName, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.etMcNumber, "field 'mEtMcNumber'");
    target.mEtMcNumber = finder.castView(view, R.id.etMcNumber, "field 'mEtMcNumber'");
    view = finder.findRequiredView(source, R.id.etMobileNumber, "field 'mEtMobileNumber'");
    target.mEtMobileNumber = finder.castView(view, R.id.etMobileNumber, "field 'mEtMobileNumber'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.etEmail, "field 'mEtEmail'");
    // A missing id in fragment_setting makes findRequiredView throw with the field name, at bind
    // time in onCreateView.
    view = finder.findRequiredView(source, R.id.textInputProfileName, "field 'mTextInputProfileName'");
    target.mTextInputProfileName = finder.castView(view, R.id.textInputProfileName, "field 'mTextInputProfileName'");
    view = finder.findRequiredView(source, R.id.textInputCompanyName, "field 'mTextInputCompanyName'");
    target.mTextInputCompanyName = finder.castView(view, R.id.textInputCompanyName, "field 'mTextInputCompanyName'");
    view = finder.findRequiredView(source, R.id.textInputMcNumber, "field 'mTextInputMcNumber'");
    target.mTextInputMcNumber = finder.castView(view, R.id.textInputMcNumber, "field 'mTextInputMcNumber'");
    view = finder.findRequiredView(source, R.id.textInputMobileNumber, "field 'mTextInputMobileNumber'");
    target.mTextInputMobileNumber = finder.castView(view, R.id.textInputMobileNumber, "field 'mTextInputMobileNumber'");
    view = finder.findRequiredView(source, R.id.textInputEmail, "field 'mTextInputEmail'");
    target.mTextInputEmail = finder.castView(view, R.id.textInputEmail, "field 'mTextInputEmail'");
  }

  /**
   * Called from SettingFragment.onDestroyView through ButterKnife.unbind. After it, these fields
   * are null until the next bind, so code that runs once the view is gone must not touch them.
   */
  @Override public void unbind(T target) {
    target.mSettingLinear = null;
    target.mEtProfileName = null;
    target.mEtCompanyName = null;
    target.mEtMcNumber = null;
    target.mEtMobileNumber = null;
    target.mEtEmail = null;
    target.mTextInputProfileName = null;
    target.mTextInputCompanyName = null;
    target.mTextInputMcNumber = null;
    target.mTextInputMobileNumber = null;
    target.mTextInputEmail = null;
  }
}
