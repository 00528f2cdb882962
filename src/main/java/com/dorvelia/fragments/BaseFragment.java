package com.dorvelia.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.dorvelia.R;
import com.dorvelia.activity.SignInActivity;
import com.dorvelia.utils.L;

import retrofit.RetrofitError;

/**
 * Shared base for fragments: a connectivity check, mapping of request errors to dialogs, and
 * options-menu teardown.
 */
public abstract class BaseFragment extends RxFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * On false, the connection error string has already been passed to a dialog, so callers only
	 * need to skip the request.
	 */
	protected boolean checkConnection() {
		boolean cc;
		if (L.isNetworkAvailable(getActivity())) {
			cc = true;

		} else {
			L.showDialog(getString(R.string.error_internet_connection),
					getActivity());
			cc = false;
		}


		return cc;
	}

	/**
	 * Only RetrofitError is mapped to a message. Any other throwable, or a Retrofit error with no
	 * body, only hides the progress bar.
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
				// The token text is matched before the 500 text, so a body containing both leads
				// to sign-in.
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
						// Sign-in starts in a fresh task, so Back cannot return to screens from
						// the old session.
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

					L.showErrorDialog(((RetrofitError) e)
							.getBody().toString(), getActivity(), (dialogInterface, i) -> dialogInterface.dismiss());

				}
			}
		}
	}

	@Override
	public void onDestroy() {
		setHasOptionsMenu(false);
		super.onDestroy();
	}
}
