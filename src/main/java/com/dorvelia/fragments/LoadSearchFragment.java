/*
 * Runs the load search screen, where the user enters an origin and a destination with city
 * autocomplete, sets two radii and a date, and the search action geocodes the fields and opens
 * SearchResultActivity. Text changes in either field pass through a 400 ms debounce into
 * getSuggestion. The shared flags fromOrigin and isSelected decide whether a query is sent and
 * which field shows the answer. The location button runs locationUpdate, which checks location
 * settings, stores a fix in lat and lng and writes the reverse geocoded address into the origin
 * field. Subscriptions are released in onDestroy and the pending suggestion callback in
 * onDestroyView.
 */
package com.dorvelia.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dorvelia.R;
import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.activity.SearchResultActivity;
import com.dorvelia.beans.LoadSearchBean;
import com.dorvelia.listeners.LocationToStringFunc;
import com.dorvelia.listeners.onHandleActivityResult;
import com.dorvelia.main.App;
import com.dorvelia.network.CancelableCallback;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.L;
import com.dorvelia.views.SourceSansProRegularTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements onHandleActivityResult so the answer of the location settings dialog can be handed
 * back here; onResume registers the fragment with NavigationActivity and onDestroy unregisters it.
 */
public class LoadSearchFragment extends BaseFragment implements onHandleActivityResult {

    /**
     * Request code passed to startResolutionForResult; onHandleActivityForResult acts only on this
     * value.
     */
    private static final int REQUEST_CHECK_SETTINGS = 0;
    private ViewHolder holder;
    private ReactiveLocationProvider locationProvider;
    @Bind(R.id.etDestination)
    AutoCompleteTextView mEtDestination;
    @Bind(R.id.etOrigin)
    AutoCompleteTextView mEtOrigin;
    @Bind(R.id.imageCurrentLocation)
    ImageView mImageCurrentLocation;
    @Bind(R.id.tvDate)
    TextView mTvDate;
    @Bind(R.id.distanceSeek)
    DiscreteSeekBar mDistanceSeek;
    /**
     * Filled by the app component in onCreate and used only to inflate the calendar dialog.
     */
    @Inject
    LayoutInflater mInflater;
    @Bind(R.id.listIcon)
    ImageView mListIcon;
    @Bind(R.id.distanceSeekDest)
    DiscreteSeekBar mDistanceSeekDest;
    @Bind(R.id.tvDestinationLabel)
    TextView mTvDestinationLabel;
    @Bind(R.id.viewLine2)
    View mViewLine2;
    @Bind(R.id.tvDistanceLabelDes)
    SourceSansProRegularTextView mTvDistanceLabelDes;
    @Bind(R.id.viewLine)
    View mViewLine;
    @Bind(R.id.imageCalendar)
    ImageView mImageCalendar;

    /**
     * All three formats use English so that the day and month names written by mFormat parse back
     * with mFormatWithYear whatever the device language. mFormat writes the date label without a
     * year, mFormatWithYear reads that label with the year added, and sdf writes the date sent
     * with the search.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
    SimpleDateFormat mFormatWithYear = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
    CancelableCallback<String> cancelCallback;
    private Subscription dtSubscription;
    //Autocomplete
    private Subscription etSubscription;
    private Subscription addressSubscription;
    /**
     * The three location subscriptions are set only by locationUpdate, so they stay null until the
     * location button is used.
     */
    private Subscription updatableLocationSubscription;
    private Subscription lastKnownLocationSubscription;
    /**
     * Radii in the seek bars' shown units, ten times the raw bar value; each stays 0 until its
     * transform runs.
     */
    private int originRadius;
    private int destinationRadius;


    /**
     * Coordinates as decimal strings. lat and lng come from a location fix or from geocoding the
     * origin text, and dLat and dLng from geocoding the destination. Each keeps its old value, at
     * first empty, when nothing new is found, and all four go into the search.
     */
    private String lat = "", lng = "", dLat = "", dLng = "";
    /**
     * Date picked in the calendar dialog, starting at the current time. AsyncClass takes only its
     * year, because the day and month come from the date label.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Root view kept for L.showSnackBar in onHandleActivityForResult; inside onViewCreated the
     * parameter of the same name hides it.
     */
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called. The injection
        // that follows fills mInflater.
        setHasOptionsMenu(true);
        ((App) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_load_search, container, false);
        // Fills the @Bind fields and wires the two @OnClick methods; onDestroyView undoes the
        // fields with ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Walks the whole inflated tree so that touching anything but a text field hides the
        // keyboard.
        setupParent(view);
        Observable<OnTextChangeEvent> originChangeObservable = WidgetObservable.text(mEtOrigin);
        // An event waits 400 ms and is dropped if another comes first, so keys typed 100 ms apart
        // give one event 400 ms after the last key. debounce emits on a timer thread, so observeOn
        // brings delivery back to the main thread, and bindFragment ties delivery to this
        // fragment.
        etSubscription = AppObservable.bindFragment(this, originChangeObservable
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(_getSearchObserver());

        Observable<OnTextChangeEvent> destinationChangeObservable = WidgetObservable.text(mEtDestination);
        // Same pipeline and observer for the destination; getSuggestion tells the two fields apart
        // only by fromOrigin.
        dtSubscription = AppObservable.bindFragment(this, destinationChangeObservable
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(_getSearchObserver());

        // Both fields share one listener, which relies on fromOrigin to know which field the pick
        // came from.
        mEtOrigin.setOnItemClickListener(mAutocompleteClickListener);
        mEtDestination.setOnItemClickListener(mAutocompleteClickListener);
        mEtOrigin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including text set by code, makes origin the active field and clears
                // the picks, so the next debounced event sends a query again.
                fromOrigin = true;
                isOriginSelected = false;
                isSelected = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing here switches fromOrigin to the destination, so a response that arrives
                // after a switch goes to the field typed in last.
                fromOrigin = false;
                isDestinationSelected = false;
                isSelected = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mDistanceSeek.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform( int value ) {
                // The bar shows value * 10 and keeps that number as the radius: a raw value of 5
                // shows and stores 50.
                originRadius = value * 10;
                return originRadius;
            }
        });

        mDistanceSeekDest.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform( int value ) {
                destinationRadius = value * 10;
                return destinationRadius;
            }
        });
    }

    /**
     * onError ignores failures, and after an error the stream delivers no further text events.
     */
    private Observer<OnTextChangeEvent> _getSearchObserver() {
        return new Observer<OnTextChangeEvent>() {
            @Override
            public void onCompleted() {
                Timber.d("--------- onComplete");
            }

            @Override
            public void onError( Throwable e ) {
                // noop
            }

            @Override
            public void onNext( OnTextChangeEvent onTextChangeEvent ) {
                // Sends the full current text, empty text included, unless isSelected is set.
                getSuggestion(onTextChangeEvent.text().toString());
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).registerFragment(this);
        ((NavigationActivity) getActivity()).setMainTitle(getString(R.string.load_search));
        ((NavigationActivity) getActivity()).setRightText(getString(R.string.action_search));
    }

    @Override
    public void onDestroy() {
        ((NavigationActivity) getActivity()).unRegisterFragment();
        // The null checks cover the location subscriptions, which exist only after locationUpdate
        // has run.
        if ( updatableLocationSubscription != null ) updatableLocationSubscription.unsubscribe();
        if ( addressSubscription != null ) addressSubscription.unsubscribe();
        if ( lastKnownLocationSubscription != null ) lastKnownLocationSubscription.unsubscribe();
        if ( etSubscription != null ) etSubscription.unsubscribe();
        if ( dtSubscription != null ) dtSubscription.unsubscribe();
        super.onDestroy();
    }


    /**
     * Builds a fresh provider on every call and three streams from it: the last known location,
     * passed only to L.m; updates gated on a settings check, which set lat and lng; and a separate
     * reverse geocoding stream that writes the origin field.
     */
    protected void locationUpdate() {
        locationProvider = new ReactiveLocationProvider(getActivity().getApplicationContext());
        final Observable<Location> lastKnownLocationObservable = locationProvider.getLastKnownLocation();
        // High accuracy, with at most five fixes asked for.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(5);
        // RESOLUTION_REQUIRED opens the system dialog, whose answer reaches
        // onHandleActivityForResult under REQUEST_CHECK_SETTINGS, and SUCCESS calls
        // L.showProgressBar. The flatMap then asks for updates whatever the status was.
        final Observable<Location> locationUpdatesObservable = locationProvider.checkLocationSettings(
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build()
        )
                .doOnNext(locationSettingsResult -> {
                    final Status status = locationSettingsResult.getStatus();
                    if ( status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED ) {
                        try {
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch ( IntentSender.SendIntentException th ) {
                            L.m("Error opening settings activity." + Log.getStackTraceString(th));
                        }
                    } else if ( status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS ) {
                        L.showProgressBar(getActivity());
                    }
                }).flatMap(locationSettingsResult -> locationProvider.getUpdatedLocation(locationRequest));


        // Subscribed on its own, this stream asks for updates at once without waiting for the
        // settings check. Each fix is reverse geocoded to at most one address on an io thread and
        // delivered on the main thread, where it sets the origin text.
        Observable<Address> addressObservable = locationProvider.getUpdatedLocation(locationRequest)
                .flatMap(new Func1<Location, Observable<List<Address>>>() {
                    @Override
                    public Observable<List<Address>> call(final Location location) {
                        return locationProvider.getReverseGeocodeObservable(location.getLatitude(), location
                                .getLongitude(), 1);
                    }
                })
                .map(new Func1<List<Address>, Address>() {
                    @Override
                    public Address call(final List<Address> addresses) {
                        // No match gives null, which address() turns into an empty string.
                        return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


        // Passes the last known location only to L.m; it changes no field.
        lastKnownLocationSubscription = lastKnownLocationObservable
                .map(new LocationToStringFunc()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {

            }

            @Override
            public void onNext(final String s) {
                L.m("last location update " + s);
            }
        });

        updatableLocationSubscription = locationUpdatesObservable
                .map(new LocationToStringFunc()).map(new Func1<String, String>() {
                    // Counts the fixes of this one subscription, from 0, so each string passed on
                    // carries its order.
                    int count = 0;

                    @Override
                    public String call(final String s) {
                        return s + " " + (count++);
                    }
                }).subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        L.hideProgressBar();
                    }

                    @Override
                    public void onNext(final String s) {
                        L.m("here update location is " + s);
                        // Splits on whitespace and takes the first two tokens as latitude and
                        // longitude; the counter appended above comes after them.
                        List<String> split = Arrays.asList(s.split("\\s"));
                        if ( split.size() > 0 ) {
                            lat = split.get(0);
                            lng = split.get(1);
                        }
                    }
                });

        addressSubscription = addressObservable.subscribe(new Observer<Address>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                L.hideProgressBar();
                L.m(Log.getStackTraceString(e));
            }

            @Override
            public void onNext(final Address s) {
                L.hideProgressBar();
                L.m("here is the address " + s);
                // Every geocoded fix rewrites the origin. isSelected is set after setText because
                // setText runs the origin watcher, which clears it; set afterwards, the debounced
                // event for this text finds it true and sends no query.
                mEtOrigin.setText(address(s));
                isSelected = true;
            }
        });
    }

    /**
     * AutoCompleteTextView extends EditText, so both input fields are skipped. Containers get the
     * listener themselves and then have each child visited recursively.
     */
    protected void setupParent(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if ( !(view instanceof EditText) ) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // touched view still work.
                    return false;
                }

            });
        }
        //If a layout container, iterate over children and seed recursion.
        if ( view instanceof ViewGroup ) {
            for ( int i = 0; i < ((ViewGroup) view).getChildCount(); i++ ) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getCurrentFocus();
        // With nothing focused there is no window token to use, so the call is skipped.
        if ( currentFocus != null ) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * fromOrigin says which field was changed last and is read both on a pick and when suggestions
     * arrive. isSelected is shared by both fields and stops getSuggestion from querying while the
     * text came from a pick or a location fix.
     */
    boolean fromOrigin;
    private boolean isSelected;

    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
            // Set on a pick so the debounced event for the picked text finds isSelected true and
            // sends no query; the next edit in either field clears it.
            isSelected = true;
            if ( fromOrigin )
                isOriginSelected = true;
            else isDestinationSelected = true;
            // arrayAdapter is the latest one built, whichever field it was given to.
            if ( arrayAdapter != null )
                arrayAdapter.clear();
        }
    };
    ArrayAdapter<String> arrayAdapter;

    /**
     * Per-field pick flags, set on a pick and cleared by that field's watcher.
     */
    private boolean isOriginSelected, isDestinationSelected;

    /**
     * Queries the Places autocomplete endpoint for US cities matching the input. The query is
     * skipped while the current text came from a pick or a location fix. A new adapter and
     * callback are built per call; cancelCallback keeps only the latest, cancelling the one
     * before, and onDestroyView cancels it.
     */
    private void getSuggestion( String input ) {
        L.m("here input " + input);
        // While isSelected is true the input is ignored until the next edit clears it.
        if ( !isSelected ) {
            // A new RestAdapter is built per query with a string converter, so success receives
            // the raw JSON text.
            RestAdapter adapter = new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setEndpoint(Constants.placeApi)
                    .setConverter(new com.dorvelia.network.StringConverter())
                    .setClient(new OkClient())
                    .build();
            RestApi api = adapter.create(RestApi.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("key", getString(R.string.place_api));
            params.put("type", "(cities)");
            params.put("input", input);
            params.put("components", "country:us");
            if ( cancelCallback != null ) cancelCallback.cancel();
            cancelCallback = new CancelableCallback<String>(
                    new Callback<String>() {
                        @Override
                        public void success( String s, Response response ) {
                            L.m("here suggestion response " + s);
                            try {
                                JSONObject object = new JSONObject(s);
                                // Any status other than OK, or a JSON error, leaves the current
                                // adapter and dropdown as they were. For OK, each prediction's
                                // description becomes one row, so three predictions give three
                                // rows.
                                if ( object.getString("status").equalsIgnoreCase("OK") ) {
                                    List<String> suggestionList = new ArrayList<>();
                                    JSONArray array = object.getJSONArray
                                            ("predictions");
                                    for ( int i = 0; i < array.length(); i++ ) {
                                        suggestionList.add(array.getJSONObject(i).getString("description"));
                                    }
                                    arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_autocomplete_textview, suggestionList);
                                    // The field is chosen by fromOrigin when the answer arrives,
                                    // not when the query was sent.
                                    if ( fromOrigin ) {
                                        mEtOrigin.setAdapter(arrayAdapter);
                                        mEtOrigin.showDropDown();
                                    } else {
                                        mEtDestination.setAdapter(arrayAdapter);
                                        mEtDestination.showDropDown();
                                    }
                                }
                            } catch ( JSONException e ) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failure( RetrofitError error ) {
                            L.m("here error " + Log.getStackTraceString(error));
                        }
                    });
            api.suggestion(params, cancelCallback);
        }
    }

    /**
     * Asks the platform Geocoder for up to five matches and uses the first; the lookup blocks, and
     * AsyncClass calls it from doInBackground. A null list gives null, and an empty list or any
     * exception, such as a failed lookup, is caught and also gives null.
     */
    public LatLng getLocationFromAddress( String strAddress ) {

        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if ( address == null ) {
                return null;
            }
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();
            p1 = new LatLng(location.getLatitude(), location.getLongitude()
            );

        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
        return p1;
    }

    private String address( Address address ) {
        String addressString = "";
        if ( address == null ) {
            addressString = "";
        } else {
            for ( int i = 0; i <= address.getMaxAddressLineIndex(); i++ ) {
                addressString += address.getAddressLine(i);
                if ( i != (address.getMaxAddressLineIndex()) ) addressString += ", ";
            }
        }
        return addressString;
    }

    @Override
    public void onHandleActivityForResult( final int requestCode, final int resultCode, final Intent data ) {
        LocationSettingsStates.fromIntent(data);
        switch ( requestCode ) {
            // Check for the integer request code originally supplied to startResolutionForResult()
            case REQUEST_CHECK_SETTINGS:
                // RESULT_OK calls L.showProgressBar, paired with L.hideProgressBar in the address
                // observer; RESULT_CANCELED passes the root view and a message to L.showSnackBar.
                // Other request and result codes do nothing.
                switch ( resultCode ) {
                    case Activity.RESULT_OK:
                        L.showProgressBar(getActivity());
                        break;
                    case Activity.RESULT_CANCELED:
                        L.showSnackBar(view, getString(R.string.error_location_not));
                        break;
                }
                break;
        }
    }

    /**
     * Shows the date picker as a dialog, starting on calendar's date. The date label has no year,
     * so month changes update a separate year label. OK keeps the picked date in calendar, and
     * AsyncClass adds its year to the date label when searching.
     */
    private void showCalendar() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = mInflater.inflate(R.layout.calendar_view, null);
        dialogBuilder.setView(dialogView);
        // Each opening inflates and binds a new dialog view.
        holder = new ViewHolder(dialogView);
        // The header starts on calendar's date and year, and the picker starts with that date
        // selected.
        holder.mTvDate.setText(mFormat.format(calendar.getTime()));
        holder.mTvYear.setText("" + calendar.get(Calendar.YEAR));
        holder.mCalendarView.setSelectedDate(calendar.getTime());
        final AlertDialog alertDialog = dialogBuilder.create();
        // Selecting a day changes only the header label; calendar itself changes only on OK.
        holder.mCalendarView.setOnDateChangedListener(( materialCalendarView, calendarDay, selected ) -> {
            holder.mTvDate.setText(mFormat.format(calendarDay.getDate()));
        });
        holder.mCalendarView.setOnMonthChangedListener(( materialCalendarView, calendarDay ) -> {
            holder.mTvYear.setText("" + calendarDay.getYear());
        });
        holder.mTvOk.setOnClickListener(v -> {
            alertDialog.dismiss();
            // With no selected date OK just closes, leaving calendar and mTvDate as they were.
            // Otherwise mTvDate takes the header text, the last selected day in mFormat form.
            if ( holder.mCalendarView.getSelectedDate() != null ) {
                calendar = holder.mCalendarView.getSelectedDate().getCalendar();
                mTvDate.setText(L.getTextFromTextView(holder.mTvDate));
            }
        });
        holder.mTvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        inflater.inflate(R.menu.menu_loads, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // Handle item selection
        switch ( item.getItemId() ) {
            // L.showProgressBar here is paired with L.hideProgressBar in onPostExecute. The super
            // result is returned in both branches.
            case R.id.action_search:
                L.showProgressBar(getActivity());
                new AsyncClass().execute();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Views of the calendar dialog. The latest instance is kept in holder.
     */
    static class ViewHolder {
        @Bind(R.id.textYear)
        TextView mTvYear;
        @Bind(R.id.textDate)
        TextView mTvDate;
        @Bind(R.id.tvOk)
        TextView mTvOk;
        @Bind(R.id.tvCancel)
        TextView mTvCancel;
        @Bind(R.id.calendarView)
        MaterialCalendarView mCalendarView;

        /**
         * Binds the five dialog fields; a layout missing any of their ids fails here.
         */
        ViewHolder( View view ) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Wired to tvDate's click when onCreateView binds the fragment.
     */
    @OnClick(R.id.tvDate) public void pickUpDate() {
        showCalendar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Suggestions still on their way would fill the fields unbound below.
        if ( cancelCallback != null ) cancelCallback.cancel();
        ButterKnife.unbind(this);
    }

    /**
     * Wired to imageCurrentLocation's click when onCreateView binds the fragment.
     */
    @OnClick(R.id.imageCurrentLocation) public void getCurrentLocation() {
        locationUpdate();
    }

    /**
     * Geocodes the two field texts in doInBackground, builds the search Intent there and starts
     * SearchResultActivity from onPostExecute. The field texts are read through L.getText.
     */
    public class AsyncClass extends AsyncTask<Void, Void, Intent> {

        @Override
        protected Intent doInBackground( Void... params ) {
            // Empty origin text leaves lat and lng from a location fix or an earlier search. A
            // found match overwrites them, even when they came from the location fix.
            if ( !Strings.isNullOrEmpty(L.getText(mEtOrigin)) ) {
                LatLng latLng = getLocationFromAddress(L.getText(mEtOrigin));
                L.m("here LatLng " + latLng);
                if ( latLng != null ) {
                    lat = (String.valueOf(latLng.latitude));
                    lng = (String.valueOf(latLng.longitude));
                }
            }

            if ( !Strings.isNullOrEmpty(L.getText(mEtDestination)) ) {
                LatLng latLng = getLocationFromAddress(L.getText(mEtDestination));
                L.m("here LatLng " + latLng);
                if ( latLng != null ) {
                    dLat = (String.valueOf(latLng.latitude));
                    dLng = (String.valueOf(latLng.longitude));
                }
            }
            String oDate = "";
            // The label text in "EEE, dd MMM" form, plus a space and the picked year, is parsed
            // with mFormatWithYear and rewritten in sdf format. An empty label or a parse failure
            // sends an empty date.
            if ( !Strings.isNullOrEmpty(L.getTextFromTextView(mTvDate)) ) {
                Date date;
                try {
                    date = mFormatWithYear.parse(L.getTextFromTextView(mTvDate) + " " + calendar.get(Calendar.YEAR));
                    oDate = sdf.format(date);
                    L.m("here date is " + oDate);
                } catch ( ParseException e ) {
                    e.printStackTrace();
                    oDate = "";
                }
            }

            // Radii go as decimal strings, so 50 is sent as "50"; coordinates or a date not found
            // are sent as empty strings.
            Intent mIntent = new Intent(getActivity(), SearchResultActivity.class);
            mIntent.putExtra("key_parcelable", LoadSearchBean.create(
                    L.getText(mEtOrigin), lat, lng, originRadius + "", oDate, L.getText(mEtDestination), dLat, dLng,
                    destinationRadius + ""));
            return mIntent;
        }

        @Override
        protected void onPostExecute( Intent mIntent ) {
            super.onPostExecute(mIntent);
            L.m("here post");
            L.hideProgressBar();
            // The user may have left the screen while the lookup ran.
            if ( isAdded() ) startActivity(mIntent);
        }
    }
}
