/*
 * Provides shared behaviour for the app's fragments: a network check before requests, a mapping
 * from request failures to on-screen messages, and a password prompt that leads into a profile
 * update. showAlert stores the accepted password in currentPassword and then calls updateProfile,
 * which subclasses override to build and send their request. showError sorts a failure by whether
 * it is a RetrofitError, its kind, and the text of its body, and picks one message path from that.
 */
package com.dorvelia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.common.base.Strings;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.dorvelia.R;
import com.dorvelia.activity.SignInActivity;
import com.dorvelia.utils.L;
import com.dorvelia.views.RegularEditText;

import retrofit.RetrofitError;

public abstract class BaseFragment extends RxFragment {

	/**
	 * Holds the last password accepted by showAlert. It is set before updateProfile runs, so an
	 * override can read it while building the request. It is not cleared afterwards.
	 */
	String currentPassword = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Returns true when L.isNetworkAvailable reports a connection. Otherwise it shows the
	 * connection error through L and returns false, so a caller can skip sending a request.
	 */
	protected boolean checkConnection() {
		boolean isConnected;
		if (L.isNetworkAvailable(getActivity())) {
			isConnected = true;

		} else {
			L.showDialog(getString(R.string.error_internet_connection),
					getActivity());
			isConnected = false;
		}


		return isConnected;
	}

	/**
	 * L.hideProgressBar runs first so a spinner started by the caller does not stay up after a
	 * failure. The checks run in order. A throwable that is not a RetrofitError gets the generic
	 * message. A NETWORK kind gets a retry dialog whose button only dismisses it. A non-null body
	 * is matched by substring on its toString. A null body falls back to the generic message.
	 */
	protected void showError(Throwable e) {

		L.hideProgressBar();
		if (e instanceof RetrofitError) {
			if (((RetrofitError) e).getKind() == RetrofitError.Kind.NETWORK) {

				L.retryDialog(
						getString(R.string.error_internet_connection),
						getActivity(), (dialogInterface,i)->dialogInterface.dismiss());
			} else if (((RetrofitError) e).getBody() != null) {

				L.m("here error response "
						+ ((RetrofitError) e).getBody().toString());
				// The token text is tested before the 500 text, so a body that contains both takes
				// the sign-in path.
				if (((RetrofitError) e)
						.getBody()
						.toString()
						.contains(
								"Bad authentication token")) {
					// Session is no longer valid: send the user back to sign in
					L.showErrorDialog(
							((RetrofitError) e).getBody()
									.toString(), getActivity(), (dialogInterface, i) -> {
						dialogInterface.dismiss();
						Intent mIntent = new Intent(
								getActivity(),
								SignInActivity.class);
						// CLEAR_TASK together with NEW_TASK empties the existing task. Pressing
						// Back on the sign-in screen then cannot return to this fragment.
						mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(mIntent);
					});

				} else if (((RetrofitError) e)
						.getBody()
						.toString()
						.contains(
								"500 Internal Server Error")) {

					L.showDialog(getString(R.string.error_server),getActivity());
				} else {

					// Any other body is shown to the user as its raw text.
					L.showErrorDialog(((RetrofitError) e)
							.getBody().toString(), getActivity(), (dialogInterface, i) -> dialogInterface.dismiss());

				}
			} else {
				L.showDialog(getString(R.string.error_something_wrong), getActivity());
			}
		} else {
			L.showDialog(getString(R.string.error_something_wrong), getActivity());
		}
	}

	/**
	 * Asks the current password; a non-empty one is kept in currentPassword and updateProfile
	 * runs.
	 */
	protected void showAlert() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		RegularEditText input = new RegularEditText(getActivity());


		// The password variation only takes effect combined with TYPE_CLASS_TEXT; the pair masks
		// the typed characters.
		input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		input.setHint(getString(R.string.activity_profile_confirm));
		input.setTextColor(getResources().getColor(R.color.color_black));

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		lp.setMargins(15, 15, 15, 15);

		input.setLayoutParams(lp);
		dialogBuilder.setView(input);

		// Null listeners here; the real click handlers replace them in the show listener below.
		dialogBuilder.setPositiveButton("OK", null);
		dialogBuilder.setNegativeButton("Cancel", null);


		AlertDialog dialog = dialogBuilder.create();

		// Buttons are wired after showing so an empty password keeps the dialog open
		dialog.setOnShowListener(di -> {
			Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

			positiveButton.setOnClickListener(v -> {

				// On a non-empty entry the dialog is dismissed, the text is stored, and only then
				// is updateProfile called, so the override sees the new password.
				if (!Strings.isNullOrEmpty(L.getText(input))) {
					di.dismiss();

					currentPassword = L.getText(input);
					updateProfile();
				} else {
					input.setError(getString(R.string.error_password));
				}
			});

			negativeButton.setOnClickListener(v -> di.dismiss());

		});
		dialog.show();
	}

	/**
	 * Sends the profile change once showAlert has the current password.
	 */
	protected void updateProfile() {
	}

	/**
	 * Turns off the options menu flag that a subclass may have set in onCreate, before the
	 * fragment is torn down.
	 */
	@Override
	public void onDestroy() {
		setHasOptionsMenu(false);
		super.onDestroy();
	}
}
