/*
 * Exercises the account flows from the screens through to the server: full registration, login by
 * button and by a left swipe, field checks, the server's refusals, the splash's automatic
 * re-login, logout and a rejected token. Each test puts input into the real views, then judges the
 * outcome by the activity started next, the snackbar or dialog text, and the prefs file holding
 * the login state.
 */
package com.dorvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dorvelia.activity.EquipmentActivity;
import com.dorvelia.activity.LoginActivity;
import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.activity.ProfileActivity;
import com.dorvelia.activity.RegisterActivity;
import com.dorvelia.activity.SignInActivity;
import com.dorvelia.activity.SplashActivity;
import com.dorvelia.utils.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Opens the file by the same name and mode 0, MODE_PRIVATE, that Prefs uses, so these reads
     * and the clear below see exactly what the app stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    private static LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editText_email, email);
        type(login, R.id.editText_password, password);
        return login;
    }

    @Test
    public void registersThroughTheAppThenLogsInWithThatAccount() {
        // nanoTime makes the address new on each run, so the server sees an email it has not
        // registered before.
        String email = "new" + System.nanoTime() + "@example.com";
        SignInActivity signIn = next(Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get(), SignInActivity.class);
        click(signIn, R.id.buttonRegister);
        RegisterActivity register = next(signIn, RegisterActivity.class);
        type(register, R.id.editText_email_register, email);
        type(register, R.id.editText_password_register, PASSWORD);
        type(register, R.id.editText_password_repeat_register, PASSWORD);
        ((CheckBox) register.findViewById(R.id.checkBox_approve_register)).setChecked(true);
        click(register, R.id.tvRightLabel);

        ProfileActivity profile = next(register, ProfileActivity.class);
        type(profile, R.id.etProfileName, "Ann Driver");
        type(profile, R.id.etCompanyName, "Ann Freight");
        type(profile, R.id.etMcNumber, "MC777");
        type(profile, R.id.etMobileNumber, "5550123");
        click(profile, R.id.tvRightLabel);

        EquipmentActivity equipment = next(profile, EquipmentActivity.class);
        ExpandableListView list = (ExpandableListView) equipment.findViewById(R.id.expandableList);
        // Ticks the first equipment group as a whole, then opens it to pick a single child as
        // well; the profile check below expects exactly two codes from these picks.
        click(list.getChildAt(0).findViewById(R.id.imageCheck));
        list.expandGroup(0);
        // Child rows exist only once the list lays itself out again after expanding, so the click
        // waits until a row beyond the group header is present.
        waitFor(() -> list.getChildCount() > 1);
        // With group 0 open at position 0, position 1 is its first child.
        list.performItemClick(list.getChildAt(1), 1, 0);
        click(equipment, R.id.tvRightLabel);

        next(equipment, NavigationActivity.class);
        // A finished registration counts as a login: the flag, email, password and a token are all
        // saved.
        assertTrue(prefs().getBoolean(Constants.KEY_LOGIN, false));
        assertEquals(email, prefs().getString(Constants.KEY_EMAIL, ""));
        assertEquals(PASSWORD, prefs().getString(Constants.KEY_PASSWORD, ""));
        assertFalse(prefs().getString(Constants.KEY_TOKEN, "").isEmpty());
        // Checks the equipment through the stored profile JSON rather than through what the screen
        // showed.
        assertTrue(profile(email, PASSWORD).contains("\"equipment\":[\"V\",\"VC\"]"));

        // Wiping the saved state logs the app out locally, so the login that follows must succeed
        // against the server with the new account; commit writes at once, before the next click.
        prefs().edit().clear().commit();
        click(signIn, R.id.buttonLogin);
        LoginActivity login = next(signIn, LoginActivity.class);
        type(login, R.id.editText_email, email);
        type(login, R.id.editText_password, PASSWORD);
        click(login, R.id.tvRightLabel);
        next(login, NavigationActivity.class);
        assertTrue(prefs().getBoolean(Constants.KEY_LOGIN, false));
        assertEquals(email, prefs().getString(Constants.KEY_EMAIL, ""));
    }

    @Test
    public void registrationStepsRefuseMissingInput() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Three bad fields at once, a malformed email, a five-letter password and a repeat that
        // doesn't match, give one snackbar for the form, with the email message on the
        // TextInputLayout.
        type(register, R.id.editText_email_register, "not-an-email");
        type(register, R.id.editText_password_register, "short");
        type(register, R.id.editText_password_repeat_register, "other");
        click(register, R.id.tvRightLabel);
        assertEquals(register.getString(R.string.error_register), snackbar(register));
        assertEquals("Invalid Email!", ((android.support.design.widget.TextInputLayout) register.findViewById(R.id.textInputEmail)).getError());
        // With valid fields but the approval box unchecked, only the agree error remains and
        // nothing is started.
        type(register, R.id.editText_email_register, "someone@example.com");
        type(register, R.id.editText_password_register, PASSWORD);
        type(register, R.id.editText_password_repeat_register, PASSWORD);
        click(register, R.id.tvRightLabel);
        assertEquals(register.getString(R.string.error_agree), snackbar(register));
        assertNull(shadowOf(register).getNextStartedActivity());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        type(profile, R.id.etProfileName, "Ann");
        type(profile, R.id.etCompanyName, "");
        type(profile, R.id.etMcNumber, "MC1");
        type(profile, R.id.etMobileNumber, "555");
        click(profile, R.id.tvRightLabel);
        assertEquals(profile.getString(R.string.error_setting), snackbar(profile));
        assertNull(shadowOf(profile).getNextStartedActivity());

        EquipmentActivity equipment = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        click(equipment, R.id.tvRightLabel);
        assertEquals(equipment.getString(R.string.error_select_equipment), snackbar(equipment));
    }

    @Test
    public void registeringATakenEmailShowsTheServersError() {
        String email = account();
        // Starts the equipment step directly with the bean the earlier steps would pass under
        // key_bean, skipping register and profile.
        Intent intent = new Intent().putExtra("key_bean",
                com.dorvelia.beans.UserRegisterBean.create(email, PASSWORD, "Ann", "Ann Freight", "MC1", "555"));
        EquipmentActivity equipment = Robolectric.buildActivity(EquipmentActivity.class, intent).setup().get();
        ExpandableListView list = (ExpandableListView) equipment.findViewById(R.id.expandableList);
        click(list.getChildAt(0).findViewById(R.id.imageCheck));
        click(equipment, R.id.tvRightLabel);
        assertTrue(message(dialog()).contains("Email has already been taken"));
        assertNull(shadowOf(equipment).getNextStartedActivity());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersError() {
        // Both fields fail the local checks: nobody has no @ and short has 5 characters, under the
        // 8 the message asks for.
        LoginActivity bad = login("nobody", "short");
        click(bad, R.id.tvRightLabel);
        assertEquals("Invalid Email!", error(bad, R.id.editText_email));
        assertEquals("Password must contain 8 characters!", error(bad, R.id.editText_password));
        assertNull(shadowOf(bad).getNextStartedActivity());

        // A known account with a wrong password passes the local checks, so this time the server's
        // answer shows in a dialog while the screen stays and nothing is saved.
        LoginActivity wrong = login(account(), "wrongpassword");
        click(wrong, R.id.tvRightLabel);
        assertTrue(message(dialog()).contains("Invalid email or password"));
        assertFalse(wrong.isFinishing());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(prefs().getBoolean(Constants.KEY_LOGIN, false));

        click(wrong, R.id.tvForgotPassword);
        Intent browser = shadowOf(wrong).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Constants.FORGOT_LINK, browser.getDataString());
    }

    @Test
    public void swipingLeftLogsIn() {
        LoginActivity login = login(account(), PASSWORD);
        View root = login.findViewById(R.id.linearLoginRoot);
        long t = SystemClock.uptimeMillis();
        // Down at x 600, moves at 450 and 300, up at 150, 20 ms apart at a fixed y of 400: 450 px
        // leftward in 60 ms with no vertical drift, a fast and purely horizontal left fling.
        float[] xs = {600, 450, 300, 150};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], 400, 0));
        }
        next(login, NavigationActivity.class);
        assertFalse(prefs().getString(Constants.KEY_TOKEN, "").isEmpty());
    }

    @Test
    public void splashLogsInAgainWithTheSavedAccountOrFallsBackToSignIn() {
        // Saved valid credentials let the splash log in again with no user input and store a
        // token.
        next(startWithLogin(account(), PASSWORD), NavigationActivity.class);
        assertFalse(prefs().getString(Constants.KEY_TOKEN, "").isEmpty());

        next(startWithLogin(account(), "changedpassword"), SignInActivity.class);
    }

    @Test
    public void splashFallsBackToSignInWhenTheLoginAnswerLacksTheToken() throws IOException {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer noToken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noToken.createContext("/", exchange -> {
            // Every path answers 201 with a data object that has no token; a length of 0 makes the
            // server send the body chunked until close.
            exchange.sendResponseHeaders(201, 0);
            exchange.getResponseBody().write("{\"data\":{}}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        noToken.start();
        // The api.url property is pointed at this server and restored in finally, so a failing
        // assertion doesn't leave later tests talking to it.
        String api = System.getProperty("api.url");
        System.setProperty("api.url", "http://127.0.0.1:" + noToken.getAddress().getPort());
        try {
            next(startWithLogin("driver@example.com", PASSWORD), SignInActivity.class);
        } finally {
            System.setProperty("api.url", api);
            noToken.stop(0);
        }
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() {
        NavigationActivity home = startLoggedIn();
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.navigationDrawer);
        clickRow(drawer, 3, 0);
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // CLEAR_TASK drops the back stack, so back can't return to the logged-in home.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default of true makes this fail if the flag were merely removed; logout has to save
        // false.
        assertFalse(prefs().getBoolean(Constants.KEY_LOGIN, true));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        next(again, SignInActivity.class);
    }

    @Test
    public void aForgottenTokenLeadsBackToSignIn() {
        NavigationActivity home = startLoggedIn();
        // Swapping in a token the server doesn't know makes the next request fail authentication
        // while the app still holds its login flag.
        prefs().edit().putString(Constants.KEY_TOKEN, "forgotten").commit();
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.navigationDrawer);
        clickRow(drawer, 1, 0);
        AlertDialog expired = dialog();
        assertTrue(message(expired).contains("Bad authentication token"));
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(home, SignInActivity.class);
    }
}
