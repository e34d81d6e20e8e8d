/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose relative paths are resolved
 * against the base URL of the Retrofit instance that builds it. Placeholders such as {id} are
 * filled from @Path arguments, and each @QueryMap entry is appended as a query parameter. Most
 * methods type the response as a raw String for the caller to parse, while the ad and
 * push-registration calls name model types for the converter to build. A returned Call sends
 * nothing until it is executed or enqueued.
 */
package com.solvatro.bookbreaksmobile.network;

import com.solvatro.bookbreaksmobile.models.AdModel;
import com.solvatro.bookbreaksmobile.models.PushDevice;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    String API_URL_GET_SIMILAR = "book/similar/{id}";
    String API_URL_READS_LIST = "book/readlist";
    String API_URL_AD = "ad";
    String API_URL_AD_CLICKED = "ad/{id}/click";
    String API_URL_MESSAGES_LIST = "notifications/readlist";
    String API_URL_READ = "book/read/{id}";
    String API_URL_THEME_LIST = "themelist";
    String API_URL_SUBMIT_EMAIL = "email";
    String API_URL_REGISTER_PUSH = "device/register";
    String API_URL_LOGOUT_PUSH = "device/logout";
    String API_URL_DEVICE_SETTINGS = "device/settings";

    String API_DEFAULT_THUMBNAIL_URL = "https://i.ytimg.com/vi/KEkrWRHCDQU/maxresdefault.jpg";


    //Sample Call using Simple Get With Response for get request: /book/similar/{id}
    @GET(API_URL_GET_SIMILAR)
    Call<String> getSimilarReadsList(@Path(value = "id") String id, @QueryMap HashMap<String, Object> params);

    //Sample Call using Simple Get With Response for get request: book/readlist
    @GET(API_URL_READS_LIST)
    Call<String> getReadsList(@QueryMap HashMap<String, Object> params);

    @GET(API_URL_AD)
    Call<AdModel> getAd();

    @POST(API_URL_AD_CLICKED)
    Call<String> postAdClicked(@Path(value = "id") String id);

    @GET(API_URL_MESSAGES_LIST)
    Call<String> getMessagesList(@QueryMap HashMap<String, String> params);

    @GET(API_URL_READ)
    Call<String> getRead(@Path(value = "id") String id);

    @GET(API_URL_THEME_LIST)
    Call<String> getThemeList(@QueryMap HashMap<String, String> params);

    /**
     * The parameters travel in the query string, not the request body, even though this is a POST.
     */
    @POST(API_URL_SUBMIT_EMAIL)
    Call<String> postSubmitEmail(@QueryMap HashMap<String, String> params);

    @POST(API_URL_REGISTER_PUSH)
    Call<PushDevice> postRegisterPush(@Body PushDevice body);

    /**
     * Sends neither a body nor any parameters.
     */
    @POST(API_URL_LOGOUT_PUSH)
    Call<String> postLogoutPush();

    @PUT(API_URL_DEVICE_SETTINGS)
    Call<String> saveContentHighlightSettings(@QueryMap HashMap<String, Object> params);

}
