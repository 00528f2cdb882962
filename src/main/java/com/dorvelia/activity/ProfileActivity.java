/*
 * Shows the profile step, where the user enters a name, company, MC number and mobile number
 * before moving on to EquipmentActivity. onCreate binds the views, adds phone formatting to the
 * mobile field, wraps each of the four EditTexts in a text-change observable and calls combine.
 * combine merges the four so every edit re-checks them all, sets or clears each TextInputLayout
 * error, and stores the overall result in isValid. A tap on the right toolbar label or a left
 * swipe over the scroll view calls nextActivity, which reads isValid to either forward the
 * incoming bean extended with the four entered values, or show a snackbar.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import rx.Subscription;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;

public class ProfileActivity extends BaseActivity {

    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @Bind(R.id.tvRightLabel)
    TextView mTvRightLabel;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.etProfileName)
    EditText mEtProfileName;
    @Bind(R.id.etCompanyName)
    EditText mEtCompanyName;
    @Bind(R.id.etMcNumber)
    EditText mEtMcNumber;
    @Bind(R.id.etMobileNumber)
    EditText mEtMobileNumber;
    @Bind(R.id.activity_profile_swipe)
    LinearLayout mActivityProfileSwipe;
    @Bind(R.id.profileScroll)
    ScrollView mProfileScroll;
    @Bind(R.id.textInputProfileName)
    TextInputLayout mTextInputProfileName;
    @Bind(R.id.textInputCompanyName)
    TextInputLayout mTextInputCompanyName;
    @Bind(R.id.textInputMcNumber)
    TextInputLayout mTextInputMcNumber;
    @Bind(R.id.textInputMobileNumber)
    TextInputLayout mTextInputMobileNumber;
    /**
     * Each emits an event when its EditText's text changes; they are assigned in onCreate and
     * consumed only by combine.
     */
    private Observable<OnTextChangeEvent> nameObservable;
    private Observable<OnTextChangeEvent> companyObservable;
    private Observable<OnTextChangeEvent> mcNumberObservable;
    private Observable<OnTextChangeEvent> phoneObservable;
    /**
     * Kept so onDestroy can unsubscribe; it stays null if combine never ran.
     */
    private Subscription subscription = null;

    /**
     * Written only by the combine subscriber and read by nextActivity; it stays false until
     * combineLatest has a value from all four fields, so navigation is refused before then.
     */
    boolean isValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar);
        // The mobile number is formatted as it is typed, so the text seen by the observable and
        // passed on by nextActivity includes the inserted separators.
        mEtMobileNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mTvMainTitle.setText(getString(R.string.profile_label));

        // These must exist before combine is called, since combine reads all four fields.
        nameObservable = WidgetObservable.text(mEtProfileName);
        companyObservable = WidgetObservable.text(mEtCompanyName);
        mcNumberObservable = WidgetObservable.text(mEtMcNumber);
        phoneObservable = WidgetObservable.text(mEtMobileNumber);

        combine();

        // A left swipe anywhere on the scroll view has the same effect as tapping the right label.
        mProfileScroll.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                nextActivity();
            }
        });
    }

    @OnClick(R.id.tvRightLabel)
    public void onRight() {
        nextActivity();
    }

    // Re-validates all four fields whenever any of them changes and keeps the result in isValid.
    private void combine() {
        // combineLatest emits only once each of the four sources has emitted, then again on every
        // later change, each time with the newest event from every field.
        subscription = Observable.combineLatest(nameObservable, companyObservable, mcNumberObservable, phoneObservable,
                (onNameChange, onCompanyName, onMcNumber, onMobileNumber) -> {

                    boolean nameValid = false;
                    boolean companyValid = false;
                    boolean mcNumberValid = false;
                    boolean mobileNumberValid = false;

                    // A field counts as valid when its text is non-empty, so whitespace alone
                    // passes. Example: name "A", company "", MC "123", phone "555" sets only the
                    // company error and makes the result false.
                    if (!Strings.isNullOrEmpty((onNameChange.text().toString()))) {
                        nameValid = true;
                    }

                    // Each error is set or cleared on every emission, so a field fixed since the
                    // last edit loses its message even when the edit happened in another field.
                    if (!nameValid) {
                        mTextInputProfileName.setError("Enter Name");
                    } else {
                        mTextInputProfileName.setError("");
                    }

                    if (!Strings.isNullOrEmpty((onCompanyName.text().toString()))) {
                        companyValid = true;
                    }

                    if (!companyValid) {
                        mTextInputCompanyName.setError("Enter Company Name");
                    } else {
                        mTextInputCompanyName.setError("");
                    }

                    if (!Strings.isNullOrEmpty((onMcNumber.text().toString()))) {
                        mcNumberValid = true;
                    }

                    if (!mcNumberValid) {
                        mTextInputMcNumber.setError("Enter MC Number");
                    } else {
                        mTextInputMcNumber.setError("");
                    }

                    if (!Strings.isNullOrEmpty((onMobileNumber.text().toString()))) {
                        mobileNumberValid = true;
                    }

                    if (!mobileNumberValid) {
                        mTextInputMobileNumber.setError("Enter Valid Number");
                    } else {
                        mTextInputMobileNumber.setError("");
                    }

                    // The result is true only when all four fields are non-empty; every field's
                    // error was already updated above, so no early return skips one.
                    if (!nameValid) {
                        return false;
                    } else if (!companyValid) {
                        return false;
                    } else if (!mcNumberValid) {
                        return false;
                    } else if (!mobileNumberValid) {
                        return false;
                    } else {
                        return true;
                    }

                }).compose(bindToLifecycle())
                .subscribe(aBoolean -> {
                    // Runs on every combined emission, so after the first one isValid matches the
                    // latest text of all four fields.
                    isValid = aBoolean;
                });
    }

    private void nextActivity() {
        if (isValid) {
            // Email and password come from the bean that arrived under key_bean; the new bean is
            // sent on under the same key for EquipmentActivity.
            UserRegisterBean mRegisterBean = getIntent().getParcelableExtra("key_bean");
            Intent mIntent = new Intent(this, EquipmentActivity.class);
            mIntent.putExtra("key_bean", UserRegisterBean.create(mRegisterBean.email(),
                    mRegisterBean.password(),
                    L.getText(mEtProfileName),
                    L.getText(mEtCompanyName),
                    L.getText(mEtMcNumber),
                    L.getText(mEtMobileNumber)));
            startActivity(mIntent);
        } else {
            // Shown when any field is empty, or before validation has produced its first value.
            L.showSnackBar(findViewById(R.id.profileLinear), getString(R.string.error_setting));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where combine never assigned the subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
