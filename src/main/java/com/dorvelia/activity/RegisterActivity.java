/*
 * Runs the registration screen: three text-change streams for email, password and confirm password
 * feed one combined check. That check shows an error on each failing field and stores whether all
 * three pass in isValid. Tapping the right title label or swiping left on the main layout calls
 * nextActivity. That method reads isValid and the approval checkbox, then either opens
 * ProfileActivity carrying the email and password or passes an error string to L.showSnackBar.
 * onCreate must bind views and build the three observables before combine subscribes to them.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.dorvelia.R;
import com.dorvelia.beans.UserRegisterBean;
import com.dorvelia.utils.L;
import com.dorvelia.utils.OnSwipeTouchListener;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @Bind(R.id.tvRightLabel)
    TextView mTvRightLabel;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.editText_email_register)
    EditText mEtEmail;
    @Bind(R.id.editText_password_register)
    EditText mEtPassword;
    @Bind(R.id.editText_password_repeat_register)
    EditText mEtComparePassword;
    @Bind(R.id.text_password_doesnot_match)
    TextView mTextPasswordDoesNotMatch;
    @Bind(R.id.checkBox_approve_register)
    CheckBox mCheckBoxApproveRegister;
    @Bind(R.id.textView_approve)
    TextView mTextViewApprove;
    @Bind(R.id.linear_layout_resgister_swipe)
    LinearLayout mLinearLayoutRegisterSwipe;
    @Bind(R.id.mainLinear)
    LinearLayout mMainLinear;
    @Bind(R.id.textInputEmail)
    TextInputLayout mTextInputEmail;
    @Bind(R.id.textInputPassword)
    TextInputLayout mTextInputPassword;
    @Bind(R.id.textInputConfirmPassword)
    TextInputLayout mTextInputConfirmPassword;
    /**
     * Each stream emits the field's text on change and is only read by combine.
     */
    private Observable<OnTextChangeEvent> emailChangeObservable, passwordChangeObservable, comparePasswordChangeObservable;


    /**
     * Held so onDestroy can unsubscribe the combined validation stream.
     */
    private Subscription subscription = null;

    /**
     * Stays false until combineLatest has seen at least one event from all three fields; a
     * register attempt before that is refused.
     */
    boolean isValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before any @Bind field is used; every field below is null until then.
        ButterKnife.bind(this);

        setUpToolbar(mToolbar);

        mTvMainTitle.setText(getString(R.string.register_label));

        emailChangeObservable = WidgetObservable.text(mEtEmail);
        passwordChangeObservable = WidgetObservable.text(mEtPassword);
        comparePasswordChangeObservable = WidgetObservable.text(mEtComparePassword);

        combine();

        // A left swipe anywhere on the main layout goes through the same validity and checkbox
        // checks as tapping the right label.
        mMainLinear.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                L.m("swipe Left");

                nextActivity();
            }
        });


    }

    private void combine() {

        // combineLatest re-runs the check with the latest text of all three fields whenever any
        // one changes. For example, editing the password after the confirmation also re-checks the
        // match.
        subscription = Observable.combineLatest(
                emailChangeObservable, passwordChangeObservable, comparePasswordChangeObservable, (onEmailChangeEvent, onPasswordChangeEvent, onComparePasswordEvent) -> {
                    boolean emailValid = !Strings.isNullOrEmpty(onEmailChangeEvent.text().toString()) && Patterns.EMAIL_ADDRESS.matcher(onEmailChangeEvent.text()).matches();
                    if (!emailValid) {
                        mTextInputEmail.setError("Invalid Email!");


                    } else {
                        mTextInputEmail.setError("");
                    }

                    // Length is counted in chars: "abcdefg" (7) fails, "abcdefgh" (8) passes.
                    boolean passValid = !Strings.isNullOrEmpty(onPasswordChangeEvent.text().toString()) && onPasswordChangeEvent.text().length() >= 8;
                    if (!passValid) {
                        mTextInputPassword.setError("Password must contain 8 characters!");

                    } else {
                        mTextInputPassword.setError("");
                    }

                    // Compares against the current password text, so the confirmation is valid
                    // only when it is non-empty and equal to it; "abc" vs "abd" fails.
                    boolean comparePassValid = !Strings.isNullOrEmpty(onComparePasswordEvent.text().toString()) && onPasswordChangeEvent.text().toString().equals(onComparePasswordEvent.text().toString());
                    if (!comparePassValid) {
                        mTextInputConfirmPassword.setError("password do not match!");

                    } else {
                        mTextInputConfirmPassword.setError("");
                    }

                    // All three must pass; every failing field already has its error set above
                    // before this value is emitted.
                    return emailValid && passValid && comparePassValid;
                }
        ).compose(bindToLifecycle()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The latest result overwrites isValid, so it always reflects the most recent
                // edit.
                isValid = aBoolean;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard covers the case where onCreate never reached combine.
        if (subscription != null) subscription.unsubscribe();
    }


    @OnClick(R.id.tvRightLabel)
    public void onRightLabel() {

        nextActivity();


    }

    /**
     * isValid is checked before the checkbox, so an invalid form shows error_register even if the
     * box is ticked.
     */
    private void nextActivity() {
        if (isValid) {
            if (mCheckBoxApproveRegister.isChecked()) {
                Intent mIntent = new Intent(RegisterActivity.this, ProfileActivity.class);
                // The bean is filled from the email and password fields, with the remaining four
                // arguments empty, and sent under "key_bean".
                mIntent.putExtra("key_bean", UserRegisterBean.create(L.getText(mEtEmail), L.getText(mEtPassword), "", "", "", ""));
                startActivity(mIntent);
            } else {
                L.showSnackBar(findViewById(R.id.mainLinear), getString(R.string.error_agree));
            }
        } else {
            L.showSnackBar(findViewById(R.id.mainLinear), getString(R.string.error_register));
        }
    }
}
