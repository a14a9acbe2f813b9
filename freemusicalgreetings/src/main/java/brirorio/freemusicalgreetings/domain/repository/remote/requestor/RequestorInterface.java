/*
 * Declares the REST endpoints as Retrofit asynchronous methods: each returns void and delivers its
 * result to the final Callback, with the @Path arguments substituted into the URL.
 */
package brirorio.freemusicalgreetings.domain.repository.remote.requestor;

import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.model.Video;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RequestorInterface {

    @GET("/apps/{app}")
    void getConfiguration(@Path("app") String app, Callback<Configuration> cb);

    /**
     * The query is fixed, so getVideos("x") requests /categories/x?sortby=random.
     */
    @GET("/categories/{category}?sortby=random")
    void getVideos(@Path("category") String category, Callback<List<Video>> cb);

    @POST("/items/{video}/{action}")
    void updateVideo(@Path("video") String video, @Path("action") String action, Callback<Response> cb);
}
