/*
 * Shows and edits the user's details inside ProfileFragment's pager. When the view is created it
 * copies name, company, MC number, phone and email from the parent's attributes object. The Save
 * menu item checks that every field has text, then either calls showAlert or shows a snackbar.
 * updateProfile writes the fields back into that same parent object, adds current_password and
 * sends it wrapped as {"data":{"type":"users","attributes":...}}; on success the email is stored
 * in Prefs.
 */
package com.dorvelia.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.dorvelia.R;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.L;
import com.dorvelia.utils.Prefs;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedByteArray;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The profile's details tab: name, company, MC number, mobile and email, saved after the current
 * password is given.
 */
public class SettingFragment extends BaseFragment {

    @Inject
    NetworkRequest mRequest;
    @Inject
    Prefs mPrefs;
    @Bind(R.id.settingLinear)
    LinearLayout mSettingLinear;
    @Bind(R.id.etProfileName)
    EditText mEtProfileName;
    @Bind(R.id.etCompanyName)
    EditText mEtCompanyName;
    @Bind(R.id.etMcNumber)
    EditText mEtMcNumber;
    @Bind(R.id.etMobileNumber)
    EditText mEtMobileNumber;
    @Bind(R.id.etEmail)
    EditText mEtEmail;
    @Bind(R.id.textInputProfileName)
    TextInputLayout mTextInputProfileName;
    @Bind(R.id.textInputCompanyName)
    TextInputLayout mTextInputCompanyName;
    @Bind(R.id.textInputMcNumber)
    TextInputLayout mTextInputMcNumber;
    @Bind(R.id.textInputMobileNumber)
    TextInputLayout mTextInputMobileNumber;
    @Bind(R.id.textInputEmail)
    TextInputLayout mTextInputEmail;

    private Subscription mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).component().inject(this);
        // Without this call, menu_profile's items are never added and the Save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects a ProfileFragment parent whose attributes are already parsed; the cast fails
        // under any other parent. optString returns "" for a missing key, so absent values show as
        // empty fields.
        JSONObject attributes = ((ProfileFragment) getParentFragment()).getAttributes();
        mEtProfileName.setText(attributes.optString("name"));
        mEtCompanyName.setText(attributes.optString("company"));
        mEtMcNumber.setText(attributes.optString("mc_number"));
        mEtMobileNumber.setText(attributes.optString("phone_number"));
        mEtEmail.setText(attributes.optString("email"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Every field is checked, so each empty one shows its message.
            boolean valid = filled(mTextInputProfileName, mEtProfileName, "Enter Name")
                    & filled(mTextInputCompanyName, mEtCompanyName, "Enter Company Name")
                    & filled(mTextInputMcNumber, mEtMcNumber, "Enter MC Number")
                    & filled(mTextInputMobileNumber, mEtMobileNumber, "Enter Valid Number")
                    & filled(mTextInputEmail, mEtEmail, "Invalid Email!");
            // Example: with name and email empty, both layouts show their messages, valid is false
            // and one snackbar appears; showAlert is reached only when all five fields are filled.
            if (valid) {
                showAlert();
            } else {
                L.showSnackBar(mSettingLinear, getString(R.string.error_setting));
            }
        }
        // Save also falls through to the superclass, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns whether the field has text, and sets the layout's error to the message, or to ""
     * when the field is filled, so an earlier message is replaced once the user fills the field.
     */
    private boolean filled(TextInputLayout layout, EditText field, String error) {
        boolean filled = !Strings.isNullOrEmpty(L.getText(field));
        layout.setError(filled ? "" : error);
        return filled;
    }

    /**
     * PUT /users with the parent's attributes, the fields written into them.
     */
    @Override
    protected void updateProfile() {
        L.showProgressBar(getActivity());
        try {
            // This is the parent's own JSONObject, changed in place: the edits stay in it whether
            // or not the request succeeds, and later reads through getAttributes see them.
            JSONObject attributes = ((ProfileFragment) getParentFragment()).getAttributes();
            attributes.put("name", L.getText(mEtProfileName));
            attributes.put("company", L.getText(mEtCompanyName));
            attributes.put("mc_number", L.getText(mEtMcNumber));
            attributes.put("phone_number", L.getText(mEtMobileNumber));
            attributes.put("email", L.getText(mEtEmail));
            attributes.put("current_password", currentPassword);
            // Keys the GET returned that this screen does not edit are sent back unchanged,
            // because they sit in the same object.
            String request = new JSONObject().put("data", new JSONObject().put("type", "users")
                    .put("attributes", attributes)).toString();
            // Kept so onDestroy can unsubscribe; a second save replaces it with the newer request.
            mSubscription = mRequest.getInstance().create(RestApi.class)
                    .profileUpdate(new TypedByteArray(getString(R.string.request_content_type), request.getBytes("UTF-8")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e);
                        }

                        @Override
                        public void onNext(String s) {
                            L.hideProgressBar();
                            // Stores the email just sent under KEY_EMAIL, so Prefs follows the
                            // change the server accepted.
                            mPrefs.save(Constants.KEY_EMAIL, L.getText(mEtEmail));
                            L.showSnackBar(mSettingLinear, getString(R.string.msg_profile_update));
                        }
                    });
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
