/*
 * Exercises app helpers directly, outside any screen, against the local API server that AppTest
 * starts and against a short-lived HTTP server of its own. Each test builds its object, calls it
 * once or twice and checks the plain result, so no activity or looper driving is involved.
 */
package com.dorvelia;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.dorvelia.beans.ParcelSearchBean;
import com.dorvelia.beans.SearchResultContainer;
import com.dorvelia.beans.SearchResultDetailBean;
import com.dorvelia.network.PicassoRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.network.StringConverter;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.CountUtil;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.Executors;

import retrofit.RestAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The public helpers that no screen calls yet.
 */
public class HelpersTest extends AppTest {

    @Test
    public void countsAreShortenedWithTheirSuffix() {
        // Values arrive as int, String and long, and all come back shortened the same way, with
        // one decimal kept only where it is not zero: 1500 gives "1.5k", 2000000 gives "2m" and
        // 1234567890 gives "1.2b".
        assertEquals("999", CountUtil.getFormattedCount(999));
        assertEquals("1.5k", CountUtil.getFormattedCount("1500"));
        assertEquals("2m", CountUtil.getFormattedCount(2000000L));
        assertEquals("1.2b", CountUtil.getFormattedCount(1234567890L));
    }

    @Test
    public void aParcelledSearchBeanComesBackWithTheSameLoad() throws Exception {
        // The file holds the value of the "data" field, so it is wrapped in a "data" object to
        // match SearchResultContainer; index 1 is the load whose id is "2".
        String loads = new String(Files.readAllBytes(Paths.get("stubs/server/data/loads.json")), "UTF-8");
        SearchResultDetailBean load = new Gson().fromJson("{\"data\":" + loads + "}", SearchResultContainer.class)
                .getSearchResultDetailBeans().get(1);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(ParcelSearchBean.create(load), 0);
        // Rewinding to the start is needed, or readParcelable would begin after the bytes just
        // written and find nothing.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the parcel can find ParcelSearchBean's class when
        // it rebuilds the bean.
        SearchResultDetailBean back = ((ParcelSearchBean) parcel.readParcelable(getClass().getClassLoader())).mSearchResultDetailBean();
        assertEquals("2", back.getId());
        assertEquals("Atlanta", back.getSearchAttributes().getDestinationBean().getCity());
        assertEquals("3100.5", back.getSearchAttributes().getRate());
        assertEquals("Tom Baker", back.getSearchAttributes().getContactInfo().getContact_name());
    }

    @Test
    public void getLocationAsksThePlacesApiForAnAddress() {
        // StringConverter hands back the raw response body, so the answers below can be searched
        // as text.
        RestApi places = new RestAdapter.Builder().setEndpoint(Constants.placeApi).setConverter(new StringConverter())
                .build().create(RestApi.class);
        // toBlocking().first() waits on the observable for its first item, so the HTTP call
        // finishes before the asserts.
        String answer = places.getLocation(Collections.singletonMap("address", "Denver, CO")).toBlocking().first();
        assertTrue(answer, answer.contains("\"location\":{\"lat\":39.7392,\"lng\":-104.9903}"));
        String none = places.getLocation(Collections.singletonMap("address", "Atlantis")).toBlocking().first();
        // An unknown place still answers normally, with a ZERO_RESULTS status in the body instead
        // of an error.
        assertTrue(none.contains("ZERO_RESULTS"));
    }

    @Test
    public void picassoDownloadsThroughItsOkHttpClient() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/search.png"));
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        images.start();
        try {
            String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/search.png";
            com.squareup.picasso.Picasso picasso = new PicassoRequest().getInstance(RuntimeEnvironment.getApplication());
            assertTrue(picasso.areIndicatorsEnabled());
            // Picasso's synchronous get() refuses to run on the main thread, so it runs on a
            // separate executor and the test blocks on the returned Future.
            Bitmap bitmap = Executors.newSingleThreadExecutor().submit(() -> picasso.load(url).get()).get();
            assertEquals(48, bitmap.getWidth());
        } finally {
            // stop(0) ends the server at once, even when an assert above has failed.
            images.stop(0);
        }
    }
}
