/*
 * Static helpers the screens call directly; none keeps state except one shared ProgressDialog,
 * which showProgressBar replaces and hideProgressBar dismisses and forgets, so at most one is
 * tracked at a time and it stays referenced until the next hide.
 */
package com.dorvelia.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers the screens share: logging, dialogs, the progress dialog, field text and dialing.
 */
public class L {

    private static ProgressDialog mProgressDialog;

    public static void m(String message) {
        if (!Constants.is_RELEASE) {
            Log.d("LoadBoard", message);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so both that case and
        // a network that is present but not connected give false.
        return info != null && info.isConnected();
    }

    public static void showDialog(String message, Context context) {
        showErrorDialog(message, context, (dialog, which) -> dialog.dismiss());
    }

    public static void showErrorDialog(String message, Context context, DialogInterface.OnClickListener listener) {
        // Not cancelable, so back presses and outside taps leave it open; only the OK button
        // closes it, running the given listener.
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    public static void retryDialog(String message, Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("Retry", listener).show();
    }

    /**
     * Only one progress dialog shows at a time: an earlier one is closed first.
     */
    public static void showProgressBar(Context context) {
        hideProgressBar();
        // Indeterminate and not cancelable, so the user can't close it; it goes away only through
        // hideProgressBar.
        mProgressDialog = ProgressDialog.show(context, null, "Please wait...", true, false);
    }

    public static void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTextFromTextView(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void callIntent(Context context, String number) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * A load's date_start, such as 2026-12-20T08:00:00.000Z, as "Dec 20, 2026"; "" when it is
     * empty or in another form.
     */
    public static String getDate(String dateStart) {
        if (Strings.isNullOrEmpty(dateStart)) {
            return "";
        }
        try {
            // Both formats use a fixed English locale, so month names don't follow the device
            // language; the quoted Z is matched as a plain letter, so the time is read in the
            // device's time zone rather than as UTC.
            return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).parse(dateStart));
        } catch (ParseException e) {
            return "";
        }
    }
}
