/*
 * Declares the Retrofit endpoints: videos of a category in random order, a POST that records an
 * action on one video, and an app's remote configuration. Each call is asynchronous and returns
 * void, delivering its parsed result or failure to the Retrofit Callback passed last.
 */
package zaldaro.makeupstepbystep.domain.repository.remote.requestor;

import java.util.List;

import zaldaro.makeupstepbystep.domain.model.Configuration;
import zaldaro.makeupstepbystep.domain.model.Video;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RequestorInterface {

    /**
     * The category argument fills the path segment, and the sortby=random query is fixed in the
     * path rather than passed as a parameter.
     */
    @GET("/categories/{category}?sortby=random")
    void getVideos(@Path("category") String category,
                   Callback<List<Video>> videoListCallback);

    @POST("/items/{video}/{action}")
    void updateVideo(@Path("video") String referenceId,
                      @Path("action") String action,
                      Callback<Response> responseCallback);

    @GET("/apps/{app}")
    void getConfiguration(@Path("app") String app,
                          Callback<Configuration> configurationCallback);

}
