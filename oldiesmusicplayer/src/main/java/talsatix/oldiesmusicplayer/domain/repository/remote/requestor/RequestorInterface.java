/*
 * Declares the API calls as a Retrofit interface. Each method returns nothing and delivers its
 * result asynchronously through the trailing Callback, with the path arguments substituted into
 * the URL templates.
 */
package talsatix.oldiesmusicplayer.domain.repository.remote.requestor;

import talsatix.oldiesmusicplayer.domain.model.Configuration;
import talsatix.oldiesmusicplayer.domain.model.Video;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 *  Define the client methods (GET, POST) used to access the API
 */

public interface RequestorInterface {

    @GET("/apps/{app}")
    void getConfiguration(
            @Path("app") String app,
            Callback<Configuration> callback);

    /**
     * The sort order is fixed in the query string, so each call may return the category's videos
     * in a different order.
     */
    @GET("/categories/{category}?sortby=random")
    void getVideos(@Path("category") String category, Callback<List<Video>> callback);

    /**
     * Answers with the raw HTTP response, whose body the update use case ignores.
     */
    @POST("/items/{video}/{action}")
    void updateVideo(
            @Path("video") String video,
            @Path("action") String action,
            Callback<Response> callback);

}
