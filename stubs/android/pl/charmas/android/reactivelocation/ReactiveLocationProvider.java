package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/*
 * Stand-in for the RxJava 1 reactive location library (not served): only the members this app
 * calls, done with Android's own LocationManager and Geocoder instead of Play services.
 */
public class ReactiveLocationProvider {

    private static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    private final Context mContext;

    public ReactiveLocationProvider(Context context) {
        mContext = context;
    }

    private LocationManager manager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix any provider still holds, or nothing.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(subscriber -> {
            Location best = null;
            for (String provider : manager().getAllProviders()) {
                Location location = manager().getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                subscriber.onNext(best);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * SUCCESS when GPS or the network provider is on, else RESOLUTION_REQUIRED.
     */
    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        return Observable.create(subscriber -> {
            boolean on = false;
            for (String provider : PROVIDERS) {
                on |= manager().isProviderEnabled(provider);
            }
            subscriber.onNext(new LocationSettingsResult(new Status(on
                    ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED)));
            subscriber.onCompleted();
        });
    }

    /**
     * Fixes from the enabled providers, delivered on the main thread, until the request's number
     * of updates is reached or the subscriber leaves.
     */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationManager manager = manager();
            LocationListener listener = new LocationListener() {
                int mCount;

                @Override
                public void onLocationChanged(Location location) {
                    subscriber.onNext(location);
                    if (++mCount >= request.getNumUpdates()) {
                        manager.removeUpdates(this);
                        subscriber.onCompleted();
                    }
                }
            };
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                }
            }
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
        });
    }

    public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
        return Observable.create(subscriber -> {
            try {
                subscriber.onNext(new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults));
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }
}
