/*
 * Drives the load search, its results, the load details and the saved-loads screens against the
 * local API server, asserting on what the views show. Small helpers read view text, compare a
 * shown picture with a resource by its pixels, bind result rows straight through the adapter and
 * find a calendar day cell; the tests chain them with AppTest's waitFor, click, menu and next.
 * Where timing matters, a test holds background work back, either by capturing AsyncTask work
 * through ShadowPausedAsyncTask's executor or by holding the API object's lock, so that an answer
 * lands only after the user has moved on. Favorites are read and set on the server through call()
 * with the token the app keeps in its preferences.
 */
package com.dorvelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.activity.SearchResultActivity;
import com.dorvelia.activity.ShipmentActivity;
import com.dorvelia.beans.LoadSearchBean;
import com.dorvelia.fragments.LoadSearchFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class LoadTest extends AppTest {

    /**
     * Both overloads assume the view with this id is a TextView; a missing id ends in a
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the image view shows this picture. */
    private static boolean shows(View root, int id, int mipmap) {
        // Pixels are compared with sameAs because the image view holds its own BitmapDrawable, so
        // comparing the objects would not match.
        Bitmap expected = ((BitmapDrawable) root.getResources().getDrawable(mipmap)).getBitmap();
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap().sameAs(expected);
    }

    /** Fills the origin, runs the search from the right label, and opens the results. */
    private static SearchResultActivity search(NavigationActivity home, String origin, int radiusSteps) {
        ((AutoCompleteTextView) home.findViewById(R.id.etOrigin)).setText(origin);
        ((SeekBar) home.findViewById(R.id.distanceSeek)).setProgress(radiusSteps);
        // The right label of the toolbar starts the search here; radiusSteps is the seek bar's
        // progress, not a distance.
        click(home, R.id.tvRightLabel);
        SearchResultActivity results = next(home, SearchResultActivity.class);
        // Returns on either outcome: the empty view shown or at least one row laid out.
        waitFor(() -> results.findViewById(R.id.linearNoSearch).getVisibility() == View.VISIBLE || list(results).getChildCount() > 0);
        return results;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.searchRecyclerView);
    }

    /** Each result row as the list draws it: "origin > destination". */
    private static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // A list with no adapter yet yields an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Rows are bound afresh through row(), so positions that are not laid out on screen
            // are counted too.
            View row = row(activity, i);
            rows.add(text(row, R.id.tvOrigin) + " > " + text(row, R.id.tvDestination));
        }
        return rows;
    }

    /**
     * The raw Adapter type is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // Each call makes a new holder of view type 0 outside the list, so the binding shows the
        // adapter's current data without scrolling.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void searchFromACityWithARadiusListsTheLoadsThere() {
        NavigationActivity home = startLoggedIn();
        SearchResultActivity dallas = search(home, "Dallas, TX, United States", 0);
        // With a radius of 0 only loads that start in Dallas itself are listed.
        assertEquals(Arrays.asList("Dallas, TX > Houston, TX", "Dallas, TX > Atlanta, GA", "Dallas, TX > Chicago, IL"), rows(dallas));

        SearchResultActivity nearDallas = search(home, "Dallas, TX, United States", 5);
        // Five steps widen the search enough to add the Fort Worth load at the end of the list.
        assertEquals(Arrays.asList("Dallas, TX > Houston, TX", "Dallas, TX > Atlanta, GA", "Dallas, TX > Chicago, IL",
                "Fort Worth, TX > Oklahoma City, OK"), rows(nearDallas));

        SearchResultActivity nowhere = search(home, "Miami, FL, United States", 0);
        // With no loads, the empty view is shown and the refreshable list is hidden.
        assertEquals(View.VISIBLE, nowhere.findViewById(R.id.linearNoSearch).getVisibility());
        assertEquals(View.GONE, nowhere.findViewById(R.id.swipeToRefresh).getVisibility());
    }
    @Test
    public void typingACityShowsSuggestionsInThatField() {
        NavigationActivity home = startLoggedIn();
        AutoCompleteTextView origin = (AutoCompleteTextView) home.findViewById(R.id.etOrigin);
        AutoCompleteTextView destination = (AutoCompleteTextView) home.findViewById(R.id.etDestination);
        origin.setText("Dal");
        waitFor(() -> origin.getAdapter() != null && origin.getAdapter().getCount() > 0);
        assertEquals("Dallas, TX, United States", origin.getAdapter().getItem(0));
        assertTrue(origin.isPopupShowing());

        destination.setText("Hou");
        waitFor(() -> destination.getAdapter() != null && destination.getAdapter().getCount() > 0);
        assertEquals("Houston, TX, United States", destination.getAdapter().getItem(0));
        // The origin field's suggestions are unchanged after typing in the destination, so the
        // destination's answers did not reach it.
        assertEquals(1, origin.getAdapter().getCount());
    }

    @Test
    public void suggestionsThatArriveAfterLeavingTheSearchAreDropped() throws Exception {
        NavigationActivity home = startLoggedIn();
        // cancelCallback is private, so it is read by reflection; once it is set, the suggestion
        // request is under way.
        Field callback = LoadSearchFragment.class.getDeclaredField("cancelCallback");
        callback.setAccessible(true);
        // The container holds the LoadSearchFragment that owns that field.
        Object search = home.getSupportFragmentManager().findFragmentById(R.id.container);
        synchronized (API) { // the stand-in answers once the user has left
            ((AutoCompleteTextView) home.findViewById(R.id.etOrigin)).setText("Dal");
            waitFor(() -> {
                try {
                    return callback.get(search) != null;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
            // Drawer row 1 opens the saved loads, so the user leaves the search while the
            // suggestions are still held back.
            clickRow((RecyclerView) home.findViewById(R.id.navigationDrawer), 1, 0);
        }
        waitFor(() -> list(home) != null && list(home).getAdapter() != null);
        // Reaching the saved-loads title shows that the late suggestions did not break the switch
        // of screens.
        assertEquals(home.getString(R.string.save_load), text(home, R.id.tvMainTitle));
    }

    @Test
    public void aSearchThatEndsAfterLeavingStartsNoResults() {
        NavigationActivity home = startLoggedIn();
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.navigationDrawer);
        // The drawer row must be laid out before it can be clicked directly below.
        waitFor(() -> drawer.findViewHolderForAdapterPosition(1) != null);
        List<Runnable> background = new ArrayList<>();
        // The search's AsyncTask work is captured into the list instead of running, so the test
        // decides when it runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ((AutoCompleteTextView) home.findViewById(R.id.etOrigin)).setText("Dallas, TX, United States");
        menu(home, R.id.action_search);
        // Runs the task's background part on the test thread; its result is delivered through the
        // main looper, which has not run yet.
        background.get(0).run();
        // The user leaves for the saved loads before that result is handled.
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // Only now does the looper deliver the finished search, after the screen has changed.
        shadowOf(getMainLooper()).idle();
        // No results screen may start from a search that ended after leaving.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void currentLocationFillsTheOriginAndItsCoordinatesGoToTheSearch() {
        NavigationActivity home = startLoggedIn();
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, the current-location click waits for a fix instead of asking for the
        // location settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address chicago = new Address(Locale.US);
        chicago.setAddressLine(0, "233 S Wacker Dr");
        chicago.setAddressLine(1, "Chicago, IL");
        chicago.setLatitude(41.8781);
        chicago.setLongitude(-87.6298);
        // The geocoder's single answer turns the fix into the address whose lines fill the origin.
        ShadowGeocoder.addresses.add(chicago);

        click(home, R.id.imageCurrentLocation);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.8781);
        fix.setLongitude(-87.6298);
        shadowOf(manager).simulateLocation(fix);
        // The address lines are joined with ", " in the origin field.
        waitFor(() -> text(home, R.id.etOrigin).equals("233 S Wacker Dr, Chicago, IL"));

        ((SeekBar) home.findViewById(R.id.distanceSeek)).setProgress(3);
        menu(home, R.id.action_search);
        SearchResultActivity results = next(home, SearchResultActivity.class);
        LoadSearchBean bean = results.getIntent().getParcelableExtra("key_parcelable");
        assertEquals("41.8781", bean.originLat());
        assertEquals("-87.6298", bean.originLng());
        // Each seek step counts as ten in the bean: a progress of 3 gives "30".
        assertEquals("30", bean.originRadius());
        waitFor(() -> list(results).getAdapter() != null);
        // The search uses the fix's coordinates, so loads near Chicago, Gary included, are listed.
        assertEquals(Arrays.asList("Chicago, IL > Columbus, OH", "Chicago, IL > Kansas City, MO", "Gary, IN > Nashville, TN"), rows(results));
    }

    @Test
    public void currentLocationWithLocationOffAsksForTheSettingsAndTellsWhenRefused() {
        NavigationActivity home = startLoggedIn();
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(home, R.id.imageCurrentLocation);
        // With both providers off, the click opens the location settings instead of requesting a
        // fix.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Coming back from the settings with the request cancelled makes the app show an error in
        // a snackbar.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.error_location_not), snackbar(home));
    }

    @Test
    public void slidersAndTheCalendarSetTheSearch() {
        NavigationActivity home = startLoggedIn();
        ((SeekBar) home.findViewById(R.id.distanceSeekDest)).setProgress(7);
        ((AutoCompleteTextView) home.findViewById(R.id.etDestination)).setText("Chicago, IL, United States");
        click(home, R.id.tvDate);
        ViewGroup calendar = (ViewGroup) dialog().findViewById(R.id.calendarView);
        // The calendar opens on the current month, so day 20 is picked in it.
        View day = find(calendar, "20");
        click(day);
        String label = ((TextView) dialog().findViewById(R.id.textDate)).getText().toString();
        // The label is a three-letter day name, the day 20 and a three-letter month name.
        assertTrue(label.matches("\\w{3}, 20 \\w{3}"));
        click(dialog().findViewById(R.id.tvOk));
        assertEquals(label, text(home, R.id.tvDate));

        menu(home, R.id.action_search);
        LoadSearchBean bean = next(home, SearchResultActivity.class).getIntent().getParcelableExtra("key_parcelable");
        // Seven steps on the destination bar give "70", while the untouched origin bar stays at
        // "0".
        assertEquals("70", bean.destinationRadius());
        assertEquals("0", bean.originRadius());
        // The date goes out as midnight on the picked day, with milliseconds and a zone offset.
        assertTrue(bean.date(), bean.date().matches("\\d{4}-\\d{2}-20T00:00:00\\.000[+-]\\d{4}"));
    }

    @Test
    public void browsingToAnotherYearAfterPickingKeepsThePickedYear() {
        NavigationActivity home = startLoggedIn();
        click(home, R.id.tvDate);
        ViewGroup calendar = (ViewGroup) dialog().findViewById(R.id.calendarView);
        click(find(calendar, "20"));
        TextView year = (TextView) dialog().findViewById(R.id.textYear);
        String picked = year.getText().toString();
        // Pages forward one month at a time until the shown year changes; picked holds the year of
        // the chosen date.
        while (year.getText().toString().equals(picked)) {
            ((com.prolificinteractive.materialcalendarview.MaterialCalendarView) calendar).goToNext();
            shadowOf(getMainLooper()).idle();
        }
        click(dialog().findViewById(R.id.tvOk));
        menu(home, R.id.action_search);
        LoadSearchBean bean = next(home, SearchResultActivity.class).getIntent().getParcelableExtra("key_parcelable");
        String month = String.format(Locale.ENGLISH, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
        // The chosen date is unchanged by browsing: it keeps the year shown when it was picked,
        // the current month and day 20.
        assertTrue(bean.date(), bean.date().startsWith(picked + "-" + month + "-20T"));
    }

    /** The calendar's day cell showing this text. */
    private static View find(ViewGroup group, String dayText) {
        // Depth-first walk through the calendar's view tree that returns the first match, or null
        // when no cell matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Cells are matched by class simple name and text, and a cell that is disabled or
            // hidden with the same number is passed over.
            if (child.getClass().getSimpleName().equals("DayView") && ((TextView) child).getText().toString().equals(dayText)
                    && child.isEnabled() && child.getVisibility() == View.VISIBLE) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, dayText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void resultRowsShowTheLoadAndTheStarAndRefreshKeepTheFavorite() throws Exception {
        NavigationActivity home = startLoggedIn();
        SearchResultActivity results = search(home, "Dallas, TX, United States", 0);
        View first = row(results, 0);
        // Rates show as dollars with thousands separators and two decimals.
        assertEquals("$1,850.00", text(first, R.id.tvPrice));
        assertEquals("239 Miles", text(first, R.id.tvMiles));
        assertEquals("Jan 05, 2027", text(first, R.id.tvDateTime));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageCertified).getVisibility());
        // A gray star marks a load that is not a favorite.
        assertTrue(shows(first, R.id.imageStar, R.mipmap.starred_loads_icon_gray));
        View third = row(results, 2);
        // The third load shows "$0.00" and no certified badge.
        assertEquals("$0.00", text(third, R.id.tvPrice));
        assertEquals(View.GONE, third.findViewById(R.id.imageCertified).getVisibility());

        // Tapping the star toggles the favorite on the server; the second tap below removes it
        // again.
        clickRow(list(results), 0, R.id.imageStar);
        waitFor(() -> shows(row(results, 0), R.id.imageStar, R.mipmap.star_red));
        assertTrue(favorites().contains("\"id\":\"1\""));
        clickRow(list(results), 0, R.id.imageStar);
        waitFor(() -> shows(row(results, 0), R.id.imageStar, R.mipmap.starred_loads_icon_gray));
        assertFalse(favorites().contains("\"id\":\"1\""));

        // Load 2 is made a favorite on the server directly, without the app knowing.
        call("POST", "/favorites", "{\"data\":{\"type\":\"favorites\",\"attributes\":{\"load_id\":\"2\"}}}", token());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) results.findViewById(R.id.swipeToRefresh);
        // The refresh listener is private in SwipeRefreshLayout, so it is fetched by reflection
        // and called as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After the refresh, row 1, the load with id "2", shows the red star.
        waitFor(() -> shows(row(results, 1), R.id.imageStar, R.mipmap.star_red));
        // The spinner must stop once the refreshed data has arrived.
        assertFalse(swipe.isRefreshing());
    }

    private static String token() {
        // The app keeps its session token in the "prefs" preferences; an empty default means no
        // login has saved one yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).getString("token", "");
    }

    private static String favorites() {
        return call("GET", "/favorites", null, token());
    }

    @Test
    public void detailsShowTheLoadPinItAndTheirStarReachesTheList() {
        NavigationActivity home = startLoggedIn();
        SearchResultActivity results = search(home, "Dallas, TX, United States", 0);
        clickRow(list(results), 0, 0);
        ShipmentActivity details = next(results, ShipmentActivity.class);
        GoogleMap map = ((MapView) details.findViewById(R.id.mapview)).getMap();
        // The map fills in later, so the test waits for both pins and the camera bounds before
        // reading anything.
        waitFor(() -> map.getMarkers().size() == 2 && map.getCameraBounds() != null);

        assertEquals("Dallas, TX, 75201, US", text(details, R.id.tvOriginHeader));
        assertEquals("Houston, TX, 77002, US", text(details, R.id.tvDestinationHeader));
        assertEquals("Tuesday, Jan 05", text(details, R.id.tvClockHeader));
        assertEquals("Lone Star Freight", text(details, R.id.tvContactHeader1));
        assertEquals("Certified Company", text(details, R.id.tvContactDetail1));
        assertEquals("Maria Lopez", text(details, R.id.tvContactHeader2));
        assertEquals("$1,850.00", text(details, R.id.tvRateHeader));
        assertEquals("Full", text(details, R.id.tvLoadHeader3));
        assertEquals("42,000.00", text(details, R.id.tvLoadHeader4));
        assertEquals("Dry Van", text(details, R.id.tvLoadHeader2));
        assertEquals("Dallas, TX to Houston, TX", text(details, R.id.tvDistanceDetails));
        // The distance is computed, not stored, so only a range is checked.
        double miles = Double.parseDouble(text(details, R.id.tvDistanceHeader).replace(" miles", ""));
        assertTrue(miles > 220 && miles < 230);

        // Marker 0 is the origin and marker 1 the destination.
        Marker origin = map.getMarkers().get(0);
        assertEquals(32.7767, origin.getPosition().latitude, 1e-9);
        assertEquals(-95.3698, map.getMarkers().get(1).getPosition().longitude, 1e-9);
        // The bounds span both pins: south-west takes the smaller latitude (Houston's 29.7604) and
        // the smaller longitude (Dallas's -96.7970), north-east the larger of each.
        LatLngBounds camera = map.getCameraBounds();
        assertEquals(29.7604, camera.southwest.latitude, 1e-9);
        assertEquals(-96.7970, camera.southwest.longitude, 1e-9);
        assertEquals(32.7767, camera.northeast.latitude, 1e-9);
        assertEquals(-95.3698, camera.northeast.longitude, 1e-9);

        click(details, R.id.favoriteFloatingButton);
        waitFor(() -> shows(details.getWindow().getDecorView(), R.id.favoriteFloatingButton, R.mipmap.star_red));
        // Starring in the details also updates the still-open results row, with no refresh.
        assertTrue(shows(row(results, 0), R.id.imageStar, R.mipmap.star_red));
        assertTrue(favorites().contains("\"id\":\"1\""));

        click(details, R.id.imageCall);
        // The call button dials the load contact's phone number.
        assertEquals("tel:2145550101", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.factorCall);
        Intent factor = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, factor.getAction());
        // The factor button opens the dialer with the factor number from the resources.
        assertEquals("tel:" + details.getString(R.string.factor_phone), factor.getDataString());
    }

    @Test
    public void detailsFillInWhenTheirTaskEndsAfterTheScreenIsDrawn() throws Exception {
        NavigationActivity home = startLoggedIn();
        SearchResultActivity results = search(home, "Dallas, TX, United States", 0);
        List<Runnable> background = new ArrayList<>();
        // The details screen's AsyncTask work is captured so the screen can be created and drawn
        // before it runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        clickRow(list(results), 0, 0);
        ShipmentActivity details = next(results, ShipmentActivity.class);
        // The captured work runs on a thread of its own and is joined, so its result is waiting on
        // the main looper afterwards.
        Thread worker = new Thread(background.get(0));
        worker.start();
        worker.join();
        GoogleMap map = ((MapView) details.findViewById(R.id.mapview)).getMap();
        // The distance and both pins must still appear once that late result is handled.
        waitFor(() -> text(details, R.id.tvDistanceHeader).endsWith(" miles") && map.getMarkers().size() == 2);
    }

    @Test
    public void detailsHideWhatTheLoadLacks() {
        NavigationActivity home = startLoggedIn();
        SearchResultActivity results = search(home, "Dallas, TX, United States", 0);
        // Row 2 is the load shown earlier with "$0.00", which lacks a rate, a second contact and a
        // weight.
        clickRow(list(results), 2, 0);
        ShipmentActivity details = next(results, ShipmentActivity.class);
        // The load header fills in only when the details have arrived, so waiting on it avoids
        // reading an empty screen.
        waitFor(() -> text(details, R.id.tvLoadHeader3).length() > 0);
        assertEquals("Chicago, IL, 60602, US", text(details, R.id.tvDestinationHeader));
        // A missing rate shows "Call for Rate" here, not the list's "$0.00".
        assertEquals("Call for Rate", text(details, R.id.tvRateHeader));
        assertEquals("Half", text(details, R.id.tvLoadHeader3));
        assertEquals("Flatbed", text(details, R.id.tvLoadHeader2));
        assertEquals("Company", text(details, R.id.tvContactDetail1));
        // Sections without data are hidden instead of shown empty.
        assertEquals(View.GONE, details.findViewById(R.id.relativeContact2).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.relativeWeight).getVisibility());
        assertTrue(shows(details.getWindow().getDecorView(), R.id.favoriteFloatingButton, R.mipmap.starred_loads_icon_gray));
    }

    @Test
    public void savedLoadsListFavoritesAndUnstarringRemovesThem() {
        NavigationActivity home = startLoggedIn();
        for (String load : new String[]{"5", "12"}) {
            // Two loads are made favorites on the server before the saved list is opened.
            call("POST", "/favorites", "{\"data\":{\"type\":\"favorites\",\"attributes\":{\"load_id\":\"" + load + "\"}}}", token());
        }
        clickRow((RecyclerView) home.findViewById(R.id.navigationDrawer), 1, 0);
        waitFor(() -> list(home) != null && list(home).getAdapter() != null);
        assertEquals(home.getString(R.string.save_load), text(home, R.id.tvMainTitle));
        // The saved-loads screen leaves the right label empty, so there is no search action there.
        assertEquals("", text(home, R.id.tvRightLabel));
        assertEquals(Arrays.asList("Houston, TX > San Antonio, TX", "Los Angeles, CA > Phoenix, AZ"), rows(home));

        clickRow(list(home), 0, 0);
        ShipmentActivity details = next(home, ShipmentActivity.class);
        // The details must first load the favorite state, or the click below would add the
        // favorite instead of removing it.
        waitFor(() -> shows(details.getWindow().getDecorView(), R.id.favoriteFloatingButton, R.mipmap.star_red));
        click(details, R.id.favoriteFloatingButton);
        // Unstarring in the details removes the row from the saved list still open behind it.
        waitFor(() -> rows(home).size() == 1);
        assertEquals(Arrays.asList("Los Angeles, CA > Phoenix, AZ"), rows(home));

        clickRow(list(home), 0, R.id.imageStar);
        // Removing the last favorite from its row leaves the empty view, and the server then holds
        // no favorites.
        waitFor(() -> home.findViewById(R.id.linearNoSearch).getVisibility() == View.VISIBLE);
        assertEquals("{\"data\":[]}", favorites());
    }
}
