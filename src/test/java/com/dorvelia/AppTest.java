package com.dorvelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.activity.SplashActivity;
import com.dorvelia.utils.Prefs;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API in this JVM once and points the app at it; helpers drive the app as a
 * user would.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {AppTest.ShadowPlatformDependent.class, AppTest.ShadowGeocoder.class}, instrumentedPackages = "rx.internal.util")
public abstract class AppTest {

    public static final String PASSWORD = "password1";
    public static final ApiServer API;

    static {
        try {
            API = ApiServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // unless -Dapi.url / -Dplaces.url point the app at a stand-in started by hand
        if (System.getProperty("api.url") == null) {
            System.setProperty("api.url", "http://127.0.0.1:" + API.port());
            System.setProperty("places.url", "http://127.0.0.1:" + API.port());
        }
    }

    /**
     * RxJava 1 looks for android.os.Build in the JVM's system class loader; under Robolectric only
     * the sandbox's copy of it can start, so it is looked up there, as it is found on a phone.
     */
    @Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
    public static class ShadowPlatformDependent {
        @Implementation
        protected static ClassLoader getSystemClassLoader() {
            return ShadowPlatformDependent.class.getClassLoader();
        }
    }

    /**
     * The phone's geocoder: it answers every lookup, by name or by point, with the addresses a
     * test gives it (none by default). Robolectric's own one leaves the blocking lookup by name
     * waiting for a minute.
     */
    @Implements(Geocoder.class)
    public static class ShadowGeocoder {
        public static List<Address> addresses = new ArrayList<>();

        private static List<Address> first(int max) {
            return new ArrayList<>(addresses.subList(0, Math.min(max, addresses.size())));
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return first(maxResults);
        }

        @Implementation
        protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
                                           double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
            listener.onGeocode(first(maxResults));
        }
    }

    /** Each test is a new phone, whose geocoder has no answers yet. */
    @Before
    public void newPhone() {
        ShadowGeocoder.addresses.clear();
    }

    /** Runs the main looper until the condition holds, letting background work go on. */
    public static void waitFor(BooleanSupplier condition) {
        // counted in real sleeps: the sandbox's clock stands still while the looper is idle
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The activity that `from` started, of the expected class, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks are debounced app-wide until the looper has run, so each click lets it run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    public static void clickRow(RecyclerView list, int position, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    public static AlertDialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The text of the snackbar showing under the given activity; the clock then runs on until it
     * has timed out, as a user would wait, so that the next one shows on its own.
     */
    public static String snackbar(Activity activity) {
        TextView[] text = new TextView[1];
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return (text[0] = (TextView) activity.findViewById(R.id.snackbar_text)) != null;
        });
        String shown = text[0].getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shown;
    }

    /** Registers a driver on the stand-in API; returns the email. */
    public static String account(String... equipment) {
        String email = "driver" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String codes = equipment.length == 0 ? "" : "\"" + String.join("\",\"", equipment) + "\"";
        String body = "{\"data\":{\"type\":\"users\",\"attributes\":{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD
                + "\",\"name\":\"Sam Driver\",\"company\":\"Sam Trucking\",\"mc_number\":\"MC123\",\"phone_number\":\"5550100\","
                + "\"equipment\":[" + codes + "],\"terms_of_service\":true}}}";
        assertTrue(call("POST", "/registrations/drivers", body, null).contains("token"));
        return email;
    }

    /** The account as the stand-in API now holds it (GET /users after a fresh login). */
    public static String profile(String email, String password) {
        String session = call("POST", "/sessions", "{\"data\":{\"type\":\"sessions\",\"attributes\":{\"email\":\""
                + email + "\",\"password\":\"" + password + "\"}}}", null);
        String token = session.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        return call("GET", "/users", null, token);
    }

    public static String call(String method, String path, String body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Token token=" + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            try (Scanner scanner = new Scanner(in, "UTF-8")) {
                return scanner.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The splash of a phone whose saved login is this account. */
    public static SplashActivity startWithLogin(String email, String password) {
        Prefs prefs = Prefs.with(RuntimeEnvironment.getApplication());
        prefs.save("key_login", true);
        prefs.save("Key_email", email);
        prefs.save("key_password", password);
        return Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
    }

    /** A fresh account, logged in from the app's start: the NavigationActivity it reaches. */
    public static NavigationActivity startLoggedIn(String... equipment) {
        return next(startWithLogin(account(equipment), PASSWORD), NavigationActivity.class);
    }

    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }
}
