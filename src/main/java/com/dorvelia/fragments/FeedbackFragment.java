/*
 * Lets the user type a message and post it. onSend checks the field and the connection, then send
 * builds the JSON body, posts it on an IO thread and handles the reply on the main thread. On
 * success the field is cleared and a snackbar shown; on failure showError gets the error. The
 * subscription is tied to the lifecycle and also unsubscribed in onDestroy, and the views are
 * unbound in onDestroyView.
 */
package com.dorvelia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.dorvelia.R;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.L;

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
 * The profile's feedback tab: sends a message to POST /feedbacks.
 */
public class FeedbackFragment extends BaseFragment {

    @Inject
    NetworkRequest mRequest;
    @Bind(R.id.etMessage)
    EditText mEtMessage;

    private Subscription mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here, before onCreateView, so mRequest is set by the time the send button
        // can be tapped.
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.buttonSend)
    public void onSend() {
        // Empty or null text puts an error on the field and sends nothing; when checkConnection
        // returns false, nothing is sent either.
        if (Strings.isNullOrEmpty(L.getText(mEtMessage))) {
            mEtMessage.setError(getString(R.string.error_feedback));
        } else if (checkConnection()) {
            send();
        }
    }

    private void send() {
        L.showProgressBar(getActivity());
        try {
            // Example: the message "Late pickup" becomes
            // {"data":{"type":"feedbacks","attributes":{"message":"Late pickup"}}}, sent as UTF-8
            // bytes under the content type from request_content_type.
            String request = new JSONObject().put("data", new JSONObject().put("type", "feedbacks")
                    .put("attributes", new JSONObject().put("message", L.getText(mEtMessage)))).toString();
            // Kept so onDestroy can unsubscribe; each send overwrites it with the newest request.
            mSubscription = mRequest.getInstance().create(RestApi.class)
                    .feedbacks(new TypedByteArray(getString(R.string.request_content_type), request.getBytes("UTF-8")))
                    .compose(this.<String>bindToLifecycle())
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
                            // This runs on the main thread, so it may touch the views; clearing
                            // the field stops the same text from being sent again by a second tap.
                            L.hideProgressBar();
                            mEtMessage.setText("");
                            L.showSnackBar(mEtMessage, getString(R.string.msg_feedback));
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
