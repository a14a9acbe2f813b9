/*
 * Defines Retrofit endpoints. Each method is asynchronous and delivers its parsed result to the
 * passed Callback instead of returning it.
 */
package alrito.aprenderacantar.domain.repository.remote.requestor;

import java.util.List;

import alrito.aprenderacantar.domain.model.Configuration;
import alrito.aprenderacantar.domain.model.Video;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RequestorInterface {

    /**
     * The server is asked for random order, so repeated calls may list the same category's videos
     * differently.
     */
    @GET("/categories/{category}?sortby=random")
    void getVideos(@Path("category") String category, Callback<List<Video>> requestCallback);

    @GET("/apps/{app}")
    void getConfiguration(@Path("app") String app, Callback<Configuration> requestCallback);

    /**
     * Both the item and the action go in the path, and the raw Response is delivered without
     * parsing a body.
     */
    @POST("/items/{video}/{action}")
    void updateVideo(@Path("video") String video, @Path("action") String action, Callback<Response> requestCallback);
}
