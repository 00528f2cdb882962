/*
 * Gives screens a shared base on the RxLifecycle app-compat activity: slide transitions on entry
 * and on back, a toolbar whose up button finishes the screen, a network check, and one handler
 * that turns request failures into user messages. Subclasses call setUpToolbar after their views
 * are bound and send Rx errors to showError.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.dorvelia.R;
import com.dorvelia.utils.L;

import retrofit.RetrofitError;

public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the new screen slides in from the right while the
        // previous one stays still.
        overridePendingTransition(R.anim.slide_in_right, R.anim.staystill);

        super.onCreate(savedInstanceState);
    }


    protected void setUpToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This runs after super so the transition applies to the finish that super starts: this
        // screen slides out right and the one beneath stays put.
        overridePendingTransition(R.anim.staystill, R.anim.slide_out_right);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in setUpToolbar reports this id. finish is called directly, so the
        // slide-out set in onBackPressed does not apply here.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns false after passing the connection-error message to L when it reports no network, so
     * callers only need to return on false.
     */
    protected boolean checkConnection() {
        if (!L.isNetworkAvailable(BaseActivity.this)) {
            L.showDialog(getString(R.string.error_internet_connection), BaseActivity.this);
            return false;
        } else {
            return true;
        }


    }

    /**
     * Hides the progress indicator first. Non-Retrofit errors and bodiless Retrofit errors get the
     * generic message, network failures get the connection message with a dismiss-only button, and
     * other bodies are matched by their text.
     */
    protected void showError(Throwable e) {
        L.hideProgressBar();
        if (e instanceof RetrofitError) {
            if (((RetrofitError) e).getKind() == RetrofitError.Kind.NETWORK) {
                L.retryDialog(getString(R.string.error_internet_connection), BaseActivity.this, (dialog, which) -> {
                    dialog.dismiss();
                });
            } else {

                if (((RetrofitError) e).getBody() != null) {

                    L.m("here error response " + ((RetrofitError) e).getBody());
                    // A token-rejection body is shown as is. Confirming it starts SignInActivity
                    // with NEW_TASK and CLEAR_TASK, which empties the back stack.
                    if (((RetrofitError) e).getBody().toString().contains("Bad authentication token")) {
                        L.showErrorDialog(((RetrofitError) e).getBody().toString(), BaseActivity.this, (dialog, which) -> {

                            dialog.dismiss();

                            Intent mIntent = new Intent(BaseActivity.this, SignInActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);


                        });
                    } else if (((RetrofitError) e).getBody().toString().contains("500 Internal Server Error")) {
                        L.showDialog(getString(R.string.error_server), BaseActivity.this);
                    } else {

                        L.showErrorDialog(((RetrofitError) e).getBody().toString(), BaseActivity.this, (dialog, which) -> {
                            dialog.dismiss();

                        });
                    }
                } else {
                    L.showDialog(getString(R.string.error_something_wrong), BaseActivity.this);
                }


            }
        } else {
            L.showDialog(getString(R.string.error_something_wrong), BaseActivity.this);
        }
    }

    protected void startNextScreen(Intent mIntent, boolean finish) {
        startActivity(mIntent);

        if (finish)
            finish();


    }
}
