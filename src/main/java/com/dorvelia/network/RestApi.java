/*
 * Declares the Retrofit endpoints, each returning the raw response as a String. Most return an
 * Observable; suggestion instead reports through a CancelableCallback.
 */
package com.dorvelia.network;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.QueryMap;
import retrofit.mime.TypedInput;

import rx.Observable;

public interface RestApi {

    @POST("/registrations/drivers")
    Observable<String> register(
            @Body TypedInput data);

    @POST("/sessions")
    Observable<String> login(
            @Body TypedInput data);

    /**
     * These two paths equal Constants.addressApi_append and placeApi_append, which belong with
     * Constants.placeApi rather than the loads endpoint.
     */
    @GET("/geocode/json")
    Observable<String> getLocation(
            @QueryMap Map<String, String> data);

    @GET("/place/autocomplete/json")
    void suggestion(
            @QueryMap Map<String, String> data,
            CancelableCallback<String> callback);

    @GET("/loads")
    Observable<String> search(@QueryMap Map<String, String> data);

    @GET("/favorites")
    Observable<String> favorite();

    /**
     * Overloads the GET favorites call above; the body argument alone makes this one a POST.
     */
    @POST("/favorites")
    Observable<String> favorite(@Body TypedInput data);

    /**
     * The given string is substituted for {loadId} in the path.
     */
    @DELETE("/favorites/{loadId}")
    Observable<String> delete(@Path("loadId") String data);

    @GET("/users")
    Observable<String> profile();

    @PUT("/users")
    Observable<String> profileUpdate(@Body TypedInput data);


    @POST("/feedbacks")
    Observable<String> feedbacks(@Body TypedInput data);

}
