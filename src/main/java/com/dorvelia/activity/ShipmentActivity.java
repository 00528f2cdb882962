/*
 * Shows the details of one load passed in through the launching Intent: a SearchResultDetailBean
 * under "key_parcelable" and a list index under "key_position". onCreate binds views and sets up
 * the map, then runs AsyncData, whose onPostExecute fills the text rows (setData) and places
 * origin and destination markers (setPin) on the main thread. The favorite button sends an add or
 * delete request over Retrofit with RxJava. On success it flips the bean's favorite flag and posts
 * a RefreshAction with the new flag and the list index on the default EventBus. The MapView
 * receives each lifecycle call forwarded from the activity, as the Maps API requires for a
 * MapView.
 */
package com.dorvelia.activity;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.Strings;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.R;
import com.dorvelia.beans.EquipmentBean;
import com.dorvelia.beans.EquipmentChildBean;
import com.dorvelia.beans.SearchResultDetailBean;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RefreshAction;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.L;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as the map's marker and info-window click listener in onCreate. Both handlers leave
 * the map's default behavior in place.
 */
public class ShipmentActivity extends BaseActivity implements GoogleMap.OnInfoWindowClickListener ,
                                    GoogleMap.OnMarkerClickListener{
    /**
     * The bound fields are package-visible because the view binder assigns them directly. Making
     * one private would break binding.
     */
    @Bind(R.id.tvPickupTitle)
    TextView mTvPickupTitle;
    @Bind(R.id.img_picup)
    ImageView mImgPicup;
    @Bind(R.id.tvOriginHeader)
    TextView mTvOriginHeader;
    @Bind(R.id.tvPickupDetail)
    TextView mTvPickupDetail;
    @Bind(R.id.imgpicup1)
    ImageView mImgpicup1;
    @Bind(R.id.tvClockHeader)
    TextView mTvClockHeader;
    @Bind(R.id.tvClockDetail)
    TextView mTvClockDetail;
    @Bind(R.id.tvDeliveryTitle)
    TextView mTvDeliveryTitle;
    @Bind(R.id.imgDelivery)
    ImageView mImgDelivery;
    @Bind(R.id.tvDestinationHeader)
    TextView mTvDestinationHeader;
    @Bind(R.id.tvDestinationDetail)
    TextView mTvDestinationDetail;
    @Bind(R.id.tvContactTitle)
    TextView mTvContactTitle;
    @Bind(R.id.imgContact)
    ImageView mImgContact;
    @Bind(R.id.tvContactHeader1)
    TextView mTvContactHeader1;
    @Bind(R.id.tvContactDetail1)
    TextView mTvContactDetail1;
    @Bind(R.id.imgContact1)
    ImageView mImgContact1;
    @Bind(R.id.tvContactHeader2)
    TextView mTvContactHeader2;
    @Bind(R.id.tvContactDetails2)
    TextView mTvContactDetails2;
    @Bind(R.id.imgContact2)
    ImageView mImgContact2;
    @Bind(R.id.tvContactHeader3)
    TextView mTvContactHeader3;
    @Bind(R.id.imageCall)
    ImageView mImageCall;
    @Bind(R.id.tvContactDetails3)
    TextView mTvContactDetails3;
    @Bind(R.id.tvDistanceTitle)
    TextView mTvDistanceTitle;
    @Bind(R.id.imgDistance)
    ImageView mImgDistance;
    @Bind(R.id.tvDistanceHeader)
    TextView mTvDistanceHeader;
    @Bind(R.id.tvDistanceDetails)
    TextView mTvDistanceDetails;
    @Bind(R.id.tvRateTitle)
    TextView mTvRateTitle;
    @Bind(R.id.imgRate)
    ImageView mImgRate;
    @Bind(R.id.tvRateHeader)
    TextView mTvRateHeader;
    @Bind(R.id.tvRateDetails)
    TextView mTvRateDetails;
    @Bind(R.id.tvLoadTitle)
    TextView mTvLoadTitle;
    @Bind(R.id.imgLoad)
    ImageView mImgLoad;
    @Bind(R.id.tvLoadHeader1)
    TextView mTvLoadHeader1;
    @Bind(R.id.tvLoadDetails1)
    TextView mTvLoadDetails1;
    @Bind(R.id.imgLoad1)
    ImageView mImgLoad1;
    @Bind(R.id.tvLoadHeader2)
    TextView mTvLoadHeader2;
    @Bind(R.id.tvLoadDetails2)
    TextView mTvLoadDetails2;
    @Bind(R.id.imgLoad2)
    ImageView mImgLoad2;
    @Bind(R.id.tvLoadHeader3)
    TextView mTvLoadHeader3;
    @Bind(R.id.tvLoadDetails3)
    TextView mTvLoadDetails3;
    @Bind(R.id.imgLoad3)
    ImageView mImgLoad3;
    @Bind(R.id.tvLoadHeader4)
    TextView mTvLoadHeader4;
    @Bind(R.id.tvLoadDetails4)
    TextView mTvLoadDetails4;
    @Bind(R.id.imgLoad4)
    ImageView mImgLoad4;
    @Bind(R.id.factorCall)
    ImageView mFactorCall;
    @Bind(R.id.tvLoadHeader5)
    TextView mTvLoadHeader5;
    @Bind(R.id.tvLoadDetails5)
    TextView mTvLoadDetails5;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @Bind(R.id.mapview)
    MapView mMapView;
    /**
     * Stays null when getMap cannot supply a map. onCreate and setPin both check for that and skip
     * map work.
     */
    GoogleMap map;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.nestedScroll)
    NestedScrollView mNestedScroll;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    /**
     * Set once in onCreate. setData, the click handlers and the network callbacks all dereference
     * it without a null check, so the extra must be present.
     */
    SearchResultDetailBean mDetailBean;
    @Bind(R.id.relativeDate)
    RelativeLayout mRelativeDate;
    @Bind(R.id.relativeContact1)
    RelativeLayout mRelativeContact1;
    @Bind(R.id.relativeContact2)
    RelativeLayout mRelativeContact2;
    @Bind(R.id.relativeContact3)
    RelativeLayout mRelativeContact3;
    @Bind(R.id.relativeWeight)
    RelativeLayout mRelativeWeight;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.favoriteFloatingButton)
    FloatingActionButton mFavoriteFloatingButton;
    private Subscription mDeleteSubscription;

    @Inject
    NetworkRequest mRequest;
    @Inject
    MixpanelAPI mPanel;

    /**
     * Output has the full weekday name, a short month name and a two-digit day, in English. It is
     * static and shared, and is used only from setData on the main thread.
     */
    private static SimpleDateFormat newFormat = new SimpleDateFormat("EEEE, MMM dd", Locale.ENGLISH);
    /**
     * The quoted T and Z are matched as literal text, so no zone offset is read from the input.
     * The parsed time uses the formatter's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    /**
     * Filled by setPin with the origin and destination markers, in that order. Only used to build
     * the camera bounds.
     */
    List<Marker> mMarker = new ArrayList<>();
    /**
     * Read from "key_position" and defaults to 0. It is only passed back inside RefreshAction so a
     * listener can tell which list entry changed.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).component().inject(this);
        setContentView(R.layout.activty_shipment);
        // Must come after setContentView so the views exist, and before setUpToolbar and every
        // later line that reads a bound field.
        ButterKnife.bind(this);
        setUpToolbar(mToolbar);
        position = getIntent().getIntExtra("key_position", 0);
        mTvMainTitle.setText(getString(R.string.activity_shipment_certified));
        // MapView needs its onCreate with the saved state before a map can be obtained from it.
        mMapView.onCreate(savedInstanceState);
        map = mMapView.getMap();
        // Initialising the Maps API here makes BitmapDescriptorFactory usable when setPin builds
        // the marker icons.
        MapsInitializer.initialize(this);
        if (map != null) {
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.setMyLocationEnabled(true);
            map.setOnInfoWindowClickListener(this);
            map.setOnMarkerClickListener(this);
            map.getUiSettings().setAllGesturesEnabled(true);
            map.clear();
        }
        // getSerializableExtra returns null if the extra is missing. That would surface later as a
        // NullPointerException inside setData.
        mDetailBean = (SearchResultDetailBean) getIntent().getSerializableExtra("key_parcelable");
        // setData and setPin run only after onCreate has returned, once the task reports back on
        // the main thread.
        new AsyncData().execute();


    }

    /**
     * doInBackground does no work. The task only defers setData and setPin to onPostExecute, which
     * runs on the main thread where views may be changed.
     */
    private class AsyncData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // setData runs before setPin. Both parse the same latitude and longitude strings, so
            // bad coordinates fail in setData first.
            setData();
            setPin();
        }
    }

    private void setData() {
        // Each non-empty part is appended with ", ". With state "TX", postcode "75001" and country
        // "US" this gives "TX, 75001, US", and the header becomes the city, a comma, then that
        // text.
        String mPickUpDetail = "";
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getOriginBean().getState()))
            mPickUpDetail = mDetailBean.getSearchAttributes().getOriginBean().getState();
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getOriginBean().getPostcode()))
            mPickUpDetail = mPickUpDetail + ", " + mDetailBean.getSearchAttributes().getOriginBean().getPostcode();
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getOriginBean().getCountry()))
            mPickUpDetail = mPickUpDetail + ", " + mDetailBean.getSearchAttributes().getOriginBean().getCountry();
        mTvOriginHeader.setText(mDetailBean.getSearchAttributes().getOriginBean().getCity() + ", " + mPickUpDetail);
        mTvPickupDetail.setText("City");
        // An empty start date hides the whole date row. A date that fails to parse is logged, and
        // the row stays visible with the clock header unchanged.
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getOriginBean().getDate_start())){
            try {
                Date mDate = sdf.parse(mDetailBean.getSearchAttributes().getOriginBean().getDate_start());
                L.m("here new date is " + newFormat.format(mDate));
                mTvClockHeader.setText(newFormat.format(mDate));
            } catch (ParseException e) {
                L.m(Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }else{
            mRelativeDate.setVisibility(View.GONE);
        }

        // The initial icon and tint use the same two states that setFavt applies after a server
        // reply.
        if(mDetailBean.getSearchAttributes().isFavorite()){
            mFavoriteFloatingButton.setImageResource(R.mipmap.star_red);
            mFavoriteFloatingButton.setBackgroundTintList(getResources().getColorStateList(R.color.white));
        } else{
            mFavoriteFloatingButton.setImageResource(R.mipmap.starred_loads_icon_gray);
            mFavoriteFloatingButton.setBackgroundTintList(getResources().getColorStateList(R.color.floating_button_bg));
        }
        // Built exactly like the pickup detail, from the destination's state, postcode and
        // country.
        String mDestinationDetail ="";
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getDestinationBean().getState()))
            mDestinationDetail = mDetailBean.getSearchAttributes().getDestinationBean().getState();
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getDestinationBean().getPostcode()))
            mDestinationDetail = mDestinationDetail + ", " + mDetailBean.getSearchAttributes().getDestinationBean().getPostcode();
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getDestinationBean().getCountry()))
            mDestinationDetail = mDestinationDetail + ", " + mDetailBean.getSearchAttributes().getDestinationBean().getCountry();
        mTvDestinationHeader.setText(mDetailBean.getSearchAttributes().getDestinationBean().getCity() + ", " + mDestinationDetail);
        mTvDestinationDetail.setText("City");
        // A certified company gets R.string.certified placed before " Company". Any other company
        // gets plain "Company".
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getContactInfo().getCompany_name())){
            mTvContactHeader1.setText(mDetailBean.getSearchAttributes().getContactInfo().getCompany_name());
            if(mDetailBean.getSearchAttributes().isCertified()){
                mTvContactDetail1.setText(getString(R.string.certified) + " Company");
            }else {
                mTvContactDetail1.setText("Company");
            }
        }else{
            mRelativeContact1.setVisibility(View.GONE);
        }
        if (!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getContactInfo().getContact_name())){
            mTvContactHeader2.setText(mDetailBean.getSearchAttributes().getContactInfo().getContact_name());
        }else{
            mRelativeContact2.setVisibility(View.GONE);
        }
        // An empty phone hides the third contact row. call() checks the phone again on its own,
        // since two views can trigger it.
        if(!Strings.isNullOrEmpty(mDetailBean.getSearchAttributes().getContactInfo().getPhone_number()))
            mTvContactHeader3.setText(mDetailBean.getSearchAttributes().getContactInfo().getPhone_number());
        else{
            mRelativeContact3.setVisibility(View.GONE);
        }

        // Unlike the headers, this uses the states directly, with no check for empty values.
        mTvDistanceDetails.setText(mDetailBean.getSearchAttributes().getOriginBean().getCity() + ", "
                + mDetailBean.getSearchAttributes().getOriginBean().getState()
                + " to " + mDetailBean.getSearchAttributes().getDestinationBean().getCity() +
                ", " + mDetailBean.getSearchAttributes().getDestinationBean().getState());
        // Only null, empty or the exact text "0.0" show "Call for Rate". Any other value goes
        // through thousandPattern: "0" shows "$0.00" and "1850" shows "$1,850.00".
        String rate = mDetailBean.getSearchAttributes().getRate();
        mTvRateHeader.setText(Strings.isNullOrEmpty(rate) ||
                rate.equalsIgnoreCase("0.0")
                ? "Call for Rate"
                : "$" + thousandPattern(rate));
        // A true load size shows "Full" and false shows "Half".
        mTvLoadHeader3.setText(mDetailBean.getSearchAttributes().isLoadsize() ? "Full" : "Half");
        int weight = mDetailBean.getSearchAttributes().getWeight();
        // Zero weight hides the weight row. Otherwise it goes through thousandPattern, so 45000
        // shows "45,000.00".
        if (weight == 0){
            mRelativeWeight.setVisibility(View.GONE);
        }else {
            mRelativeWeight.setVisibility(View.VISIBLE);
            mTvLoadHeader4.setText(thousandPattern("" + weight));
        }
        mTvLoadHeader2.setText(getEquipmentName());
        L.m("here mile "+mDetailBean.getSearchAttributes().getDistance_to_travel());
        // The Location objects exist only to use distanceTo, and the provider names are labels.
        // Double.parseDouble throws on a null or non-numeric coordinate.
        Location mLocationA = new Location("LocationA");
        mLocationA.setLatitude(Double.parseDouble(mDetailBean.getSearchAttributes().getOriginBean().getLatitude()));
        mLocationA.setLongitude(Double.parseDouble(mDetailBean.getSearchAttributes().getOriginBean().getLongitude()));
        Location mLocationB = new Location("LocationB");
        mLocationB.setLatitude(Double.parseDouble(mDetailBean.getSearchAttributes().getDestinationBean().getLatitude()));
        mLocationB.setLongitude(Double.parseDouble(mDetailBean.getSearchAttributes().getDestinationBean().getLongitude()));
        // distanceTo gives the straight-line distance in meters on the WGS84 ellipsoid, not a road
        // distance.
        double distance = mLocationA.distanceTo(mLocationB);
        // "##.##" keeps every integer digit and at most two decimals. 4023.36 meters is 2.5 miles
        // and shows "2.5 miles", and a whole number shows no decimal point.
        mTvDistanceHeader.setText(new DecimalFormat("##.##").format(convertMetersToMiles(distance))+" miles");
    }

    /**
     * 1609.344 is the number of meters in an international mile, so 16093.44 meters returns 10.0.
     */
    public static double convertMetersToMiles(double meters) {
        return meters / 1609.344;
    }

    /**
     * Maps the bean's equipment code to a display name, matching case-insensitively. A code with
     * no match returns an empty string.
     */
    private String getEquipmentName() {
        String mEquipmentName = "";
        L.m("here equipment "+mDetailBean.getSearchAttributes().getEquipment());
        // FD and PO are resolved before the table is searched. A null equipment code throws here.
        if (mDetailBean.getSearchAttributes().getEquipment().equalsIgnoreCase("FD")) {
            mEquipmentName = "Flatbed";
        } else if (mDetailBean.getSearchAttributes().getEquipment().equalsIgnoreCase("PO")) {
            mEquipmentName = "Power Only";
        } else {
            // Each group code is checked first, and a match ends the whole search. A child match
            // breaks only the inner loop, so later groups are still checked and a later match
            // overwrites the name.
            for (EquipmentBean pBean : Constants.setUpData()) {
                if (pBean.groupCode().equalsIgnoreCase(mDetailBean.getSearchAttributes().getEquipment())) {
                    mEquipmentName = pBean.groupName();
                    break;
                } else {
                    for (EquipmentChildBean cBean : pBean.mChildList()) {
                        if (cBean.childCode().equalsIgnoreCase(mDetailBean.getSearchAttributes().getEquipment())) {
                            mEquipmentName = cBean.childName();
                            break;
                        }
                    }
                }
            }
        }
        return mEquipmentName;
    }

    /**
     * Does nothing when no map is available. It adds one marker per endpoint and then fits the
     * camera around both.
     */
    private void setPin() {

        if (map != null) {

            // The origin uses map_large_1 and the destination uses map_large_2. flat(true) keeps
            // each marker flat against the map surface.
            mMarker.add(map.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(mDetailBean.getSearchAttributes().getOriginBean().getLatitude()),
                            Double.parseDouble(mDetailBean.getSearchAttributes().getOriginBean().getLongitude())))
                    .title(mDetailBean.getSearchAttributes().getOriginBean().getCity())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_large_1)).flat(true)));

            mMarker.add(map.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(mDetailBean.getSearchAttributes().getDestinationBean().getLatitude()),
                            Double.parseDouble(mDetailBean.getSearchAttributes().getDestinationBean().getLongitude())))
                    .title(mDetailBean.getSearchAttributes().getDestinationBean().getCity())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_large_2)).flat(true)));

            // The bounds are built from the markers' own positions, so they always cover both
            // endpoints.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : mMarker) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();
            int padding = 50; // offset from edges of the map in pixels
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

            // newLatLngBounds fails when the map has no size yet. The camera move is therefore
            // held until the map reports it has loaded.
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    map.moveCamera(cu);
                }
            });

        }
    }

    /**
     * Adds thousands separators and exactly two decimals: "1234.5" gives "1,234.50" and "0.5"
     * gives "0.50". Null or empty input returns "". Non-numeric text throws from parseDouble.
     */
    private String thousandPattern(String value) {
        if (!Strings.isNullOrEmpty(value)) {
            double amount = Double.parseDouble(value);
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            double finalAmount = 0 + amount;
            try {
                return formatter.format(finalAmount);
            } catch (NumberFormatException e) {
                L.m(Log.getStackTraceString(e));
            }
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Left empty, so tapping a marker's info window does nothing.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * The flag changes only when the server answers, so each tap is routed by the last confirmed
     * state: delete when it is a favorite, otherwise add.
     */
    @OnClick(R.id.favoriteFloatingButton)
    public void onFloatingButton() {

        if(mDetailBean.getSearchAttributes().isFavorite()){
            deleteFvt(mDetailBean.getId());
        }else
        setFavorite(mDetailBean.getId());
    }

    /**
     * Dials a fixed number from string resources.
     */
    @OnClick(R.id.factorCall)
    public void onRateFactor() {
        L.callIntent(ShipmentActivity.this, getString(R.string.factor_phone));
    }

    private Subscription mFavoriteSubscription;

    /**
     * The body is {"data":{"type":"favorites","attributes":{"load_id":loadId}}}. The same JSON
     * object is sent to Mixpanel before the request goes out.
     */
    private void setFavorite(String loadId) {
        L.showProgressBar(this);
        RestAdapter mAdapter = mRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        try {
            HashMap<String, Object> map = new HashMap<>();
            JSONObject data = new JSONObject();
            data.put("type", "favorites");
            JSONObject attributes = new JSONObject();
            attributes.put("load_id", loadId);
            data.put("attributes", attributes);
            map.put("data", data);
            JSONObject requestBody = new JSONObject(map);
            // Tracks the "Add Favorite" event with the request body as its properties.
            mPanel.track("Add Favorite",requestBody);
            String request = requestBody.toString();
            L.m("here request " + request);
            // The body is sent as UTF-8 bytes, with the content type taken from a string resource.
            // getBytes declares UnsupportedEncodingException, which is why it is caught below.
            TypedInput in = new TypedByteArray(getString(R.string.request_content_type), request.getBytes("UTF-8"));
            // bindToLifecycle ties the stream to the activity's lifecycle. subscribeOn(io) keeps
            // the request off the main thread, and observeOn(mainThread) lets onNext update views.
            mFavoriteSubscription = mApi.favorite(in)
                    .compose(this.<String>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the bean's flag stays unchanged, so the button keeps its
                            // old look.
                            showError(e);
                        }

                        @Override
                        public void onNext(String s) {
                            L.hideProgressBar();
                            L.m("here favt response " + s);
                            // The flag must be set before setFavt, because setFavt reads it both
                            // for the event and for the icon.
                            mDetailBean.getSearchAttributes().setFavorite(true);
                            setFavt();

                        }
                    });
        } catch (JSONException e1) {
            // A JSON failure here means no request is sent.
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the favorite using only the load id, with no request body and no Mixpanel event.
     */
    private void deleteFvt(final String loadId) {
        L.showProgressBar(this);
        RestAdapter mAdapter = mRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        mDeleteSubscription = mApi.delete(loadId)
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

                                                L.m("here response delete " + s);
                                                L.hideProgressBar();
                                                // Cleared before setFavt for the same reason the add
                                                // path sets it first.
                                                mDetailBean.getSearchAttributes().setFavorite(false);
                                                setFavt();

                                            }
                                        });
    }

    /**
     * Posts the new state and the list position first, then switches the button's icon and tint to
     * match.
     */
    private void setFavt() {
        EventBus.getDefault().post(new RefreshAction(mDetailBean.getSearchAttributes().isFavorite(), position));
        if (mDetailBean.getSearchAttributes().isFavorite()) {
            mFavoriteFloatingButton.setImageResource(R.mipmap.star_red);
            mFavoriteFloatingButton.setBackgroundTintList(getResources().getColorStateList(R.color.white));
        } else {
            mFavoriteFloatingButton.setImageResource(R.mipmap.starred_loads_icon_gray);
            mFavoriteFloatingButton.setBackgroundTintList(getResources().getColorStateList(R.color.floating_button_bg));
        }
    }

    /**
     * Triggered by both imageCall and factorRateCall. When the load has no phone number the tap
     * does nothing.
     */
    @OnClick({R.id.imageCall, R.id.factorRateCall})
    public void call() {
        String phone = mDetailBean.getSearchAttributes().getContactInfo().getPhone_number();
        if (!Strings.isNullOrEmpty(phone)) {
            L.callIntent(this, phone);
        }
    }

    @Override
    protected void onResume() {
        // The map resumes before the activity's super call, mirroring onPause, where it pauses
        // after.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Both network streams are cancelled before super.onDestroy, so no late reply touches the
        // views. The MapView is destroyed last.
        if (mDeleteSubscription != null)
            mDeleteSubscription.unsubscribe();
        if (mFavoriteSubscription != null)
            mFavoriteSubscription.unsubscribe();
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Returning false keeps the map's default reaction: it centers on the marker and opens its
     * info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
