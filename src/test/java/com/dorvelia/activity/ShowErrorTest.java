/*
 * SignInActivity stands in for any screen, since showError is called on it directly. Each error is
 * built by hand and the dialog's message read back, and each dialog is dismissed so that dialog()
 * then waits for the next one.
 */
package com.dorvelia.activity;

import com.dorvelia.AppTest;
import com.dorvelia.R;
import com.dorvelia.network.StringConverter;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * How a screen answers a failed call: a server error, a failing network, any other error body.
 */
public class ShowErrorTest extends AppTest {

    private static RetrofitError httpError(int status, String body) {
        // The status and body are all that showError sees; StringConverter hands the body on as
        // text.
        Response response = new Response("http://127.0.0.1/loads", status, "", Collections.<Header>emptyList(), new TypedString(body));
        return RetrofitError.httpError(response.getUrl(), response, new StringConverter(), String.class);
    }

    @Test
    public void eachKindOfErrorGetsItsDialog() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();

        // A 500 shows the fixed error_server text and not the body.
        screen.showError(httpError(500, "500 Internal Server Error"));
        assertEquals(screen.getString(R.string.error_server), message(dialog()));
        dialog().dismiss();

        screen.showError(RetrofitError.networkError("http://127.0.0.1/loads", new IOException("refused")));
        assertEquals(screen.getString(R.string.error_internet_connection), message(dialog()));
        dialog().dismiss();

        // Any other error body is shown as it is, as raw JSON, without picking out its detail.
        screen.showError(httpError(422, "{\"errors\":[{\"detail\":\"Load not found\"}]}"));
        assertEquals("{\"errors\":[{\"detail\":\"Load not found\"}]}", message(dialog()));
    }
}
