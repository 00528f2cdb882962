package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for Google Play services (not served, and it needs the Play services app): only the
 * members this app calls.
 */
public class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private OnMapLoadedCallback mLoadedCallback;
    private boolean mLaidOut;
    private LatLngBounds mCameraBounds;

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void clear() {
        mMarkers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * The map counts as loaded once its view has been laid out.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (mLaidOut) {
            onLaidOut();
        }
    }

    public void moveCamera(CameraUpdate update) {
        mCameraBounds = update.mBounds;
    }

    void onLaidOut() {
        mLaidOut = true;
        if (mLoadedCallback != null) {
            OnMapLoadedCallback callback = mLoadedCallback;
            mLoadedCallback = null;
            callback.onMapLoaded();
        }
    }

    /** The pins on the map, for checks (this stand-in draws none). */
    public List<Marker> getMarkers() {
        return mMarkers;
    }

    /** The area the camera frames, for checks. */
    public LatLngBounds getCameraBounds() {
        return mCameraBounds;
    }
}
