package com.dorvelia;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dorvelia.activity.NavigationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    /** A fresh account's profile screen, opened from the drawer, on the given tab. */
    private static NavigationActivity profile(int tab, String... equipment) {
        NavigationActivity home = startLoggedIn(equipment);
        // Row 2 of the drawer opens the profile; an id of 0 makes clickRow click the whole row
        // rather than a view inside it.
        clickRow((RecyclerView) home.findViewById(R.id.navigationDrawer), 2, 0);
        // The page is set only once the pager has an adapter, because setting it on a pager
        // without one would not move it.
        waitFor(() -> home.findViewById(R.id.viewPager) != null && ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Each tab is taken as shown once a view found only on it exists: etEmail for 0,
        // expandableList for 1, and etMessage for any other number.
        waitFor(() -> home.findViewById(tab == 0 ? R.id.etEmail : tab == 1 ? R.id.expandableList : R.id.etMessage) != null);
        return home;
    }

    private static EditText field(android.app.Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /** Types the password into the Save dialog and confirms it. */
    private static void confirm(String password) {
        AlertDialog ask = dialog();
        // The password field is found by walking the dialog's view tree, not by an id.
        editText(ask.getWindow().getDecorView()).setText(password);
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth first, in child order: returns the first EditText found, or null. A view that is
     * neither an EditText nor a ViewGroup fails the loop test at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheAccountInThreeTabs() {
        NavigationActivity home = profile(0);
        assertEquals(home.getString(R.string.profile_label), ((android.widget.TextView) home.findViewById(R.id.tvMainTitle)).getText().toString());
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Equipment", tabs.getTabAt(1).getText().toString());
        assertEquals("Sam Driver", field(home, R.id.etProfileName).getText().toString());
        assertEquals("Sam Trucking", field(home, R.id.etCompanyName).getText().toString());
        assertEquals("MC123", field(home, R.id.etMcNumber).getText().toString());
        assertEquals("5550100", field(home, R.id.etMobileNumber).getText().toString());
        assertTrue(field(home, R.id.etEmail).getText().toString().endsWith("@example.com"));
    }

    @Test
    public void detailsAreSavedWithTheCurrentPassword() {
        NavigationActivity home = profile(0);
        // An empty company name must stop the save before any password dialog, with the error on
        // its input layout and an error_setting snackbar.
        field(home, R.id.etCompanyName).setText("");
        menu(home, R.id.action_save);
        assertEquals("Enter Company Name", ((TextInputLayout) home.findViewById(R.id.textInputCompanyName)).getError());
        assertEquals(home.getString(R.string.error_setting), snackbar(home));

        String email = "moved" + System.nanoTime() + "@example.com";
        field(home, R.id.etCompanyName).setText("Sam Logistics");
        field(home, R.id.etEmail).setText(email);
        menu(home, R.id.action_save);
        // An empty password is refused in the app: the same dialog stays up with error_password on
        // its field. A wrong one reaches the API, and the API's message shows in a new dialog.
        confirm("");
        assertTrue(dialog().isShowing());
        assertEquals(home.getString(R.string.error_password), editText(dialog().getWindow().getDecorView()).getError());
        confirm("wrongpassword");
        assertTrue(message(dialog()).contains("Current password is invalid"));
        // Dismissed so that the next dialog() call waits for the new Save dialog instead of
        // returning this one while it is still showing.
        dialog().dismiss();

        menu(home, R.id.action_save);
        confirm(PASSWORD);
        // A successful save shows up as the new email stored under Key_email in the "prefs" file.
        waitFor(() -> email.equals(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).getString("Key_email", "")));
        assertEquals(home.getString(R.string.msg_profile_update), snackbar(home));
        // This is the inherited API lookup, and logging in with the new email proves that the
        // email changed on the server too.
        assertTrue(profile(email, PASSWORD).contains("\"company\":\"Sam Logistics\""));
    }

    /** Whether the child's box in the equipment list is ticked. */
    private static boolean ticked(ExpandableListView list, int group, int child) {
        // getChildAt counts only the rows on screen, so the flat position is offset by the first
        // visible one.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        waitFor(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return ((android.widget.CheckBox) list.getChildAt(position - list.getFirstVisiblePosition())
                .findViewById(R.id.childCheck)).isChecked();
    }

    @Test
    public void equipmentTabShowsTheSavedCodesAndSavesANewSelection() {
        NavigationActivity home = profile(1, "F", "FS", "FT");
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.expandableList);
        // With F, FS and FT saved, only group 1 is expected open, with its children 0 and 2 ticked
        // and child 1 not.
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(2));
        assertTrue(ticked(list, 1, 0));
        assertFalse(ticked(list, 1, 1));
        assertTrue(ticked(list, 1, 2));

        // Child 0 is the header of group 0; its imageCheck and group 2's select those groups. The
        // save is then expected to put V before the saved codes and SD after them.
        click(list.getChildAt(0).findViewById(R.id.imageCheck));
        int stepDeck = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2));
        click(list.getChildAt(stepDeck - list.getFirstVisiblePosition()).findViewById(R.id.imageCheck));
        menu(home, R.id.action_save);
        confirm(PASSWORD);
        // Each pass logs in again and re-reads the account until the save has landed.
        waitFor(() -> profile(email(home), PASSWORD).contains("\"equipment\":[\"V\",\"F\",\"FS\",\"FT\",\"SD\"]"));
        assertEquals(home.getString(R.string.msg_profile_update), snackbar(home));
    }

    private static String email(NavigationActivity home) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).getString("Key_email", "");
    }

    @Test
    public void feedbackIsSentAndTheFieldCleared() {
        NavigationActivity home = profile(2);
        click(home, R.id.buttonSend);
        assertEquals(home.getString(R.string.error_feedback), field(home, R.id.etMessage).getError());

        field(home, R.id.etMessage).setText("Please add more reefer loads");
        click(home, R.id.buttonSend);
        assertEquals(home.getString(R.string.msg_feedback), snackbar(home));
        assertEquals("", field(home, R.id.etMessage).getText().toString());
        assertTrue(API.feedbacks().contains("Please add more reefer loads"));
    }
}
