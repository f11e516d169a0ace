/*
 * Retrofit service with generic endpoints. The full URL is supplied on each call through @Url, and
 * most responses arrive as raw String Observables that callers such as BaseObserver parse
 * themselves.
 */
package com.zalvitor.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiServer {

    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sends the map entries as form-encoded fields.
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends a caller-built body as is, with its own media type.
     */
    @POST
    Observable<String> post(@Url String url, @Body RequestBody body);

    @Multipart
    @POST
    Observable<String> uploadFile(@Url String url, @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST
    Observable<String> uploadFile(@Url String url, @Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * Returns a Call rather than an Observable, so the caller executes it and reads the
     * ResponseBody stream directly.
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

}
