/*
 * Adapts the asynchronous Retrofit calls of RequestorInterface to the app's DataSource.Callback
 * contract for configuration, video lists and video updates. Each method forwards its arguments to
 * the shared RequestorClient proxy and then translates the Retrofit outcome: usable bodies go to
 * onSuccess, while empty bodies and transport or server failures become a NetworkError passed to
 * onError. Results arrive later through the callback, never as return values, and each request
 * ends in exactly one of the two callback methods.
 */
package brirorio.freemusicalgreetings.domain.repository.remote;

import android.support.annotation.NonNull;

import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.model.Video;
import brirorio.freemusicalgreetings.domain.repository.DataSource;
import brirorio.freemusicalgreetings.domain.repository.DataSource.NetworkError;
import brirorio.freemusicalgreetings.domain.repository.remote.requestor.RequestorClient;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RemoteDataSource {

    /**
     * Lazily created by getInstance; the class holds no other state, so the single instance only
     * serves as a shared entry point.
     */
    private static RemoteDataSource INSTANCE;

    private RemoteDataSource() {
    }

    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * A successful HTTP call whose body deserialises to null is still treated as a failure and
     * reported as GENERIC.
     */
    public void getConfiguration(@NonNull String appNumber, final @NonNull DataSource.Callback callback) {
        RequestorClient.getRequestorClient()
                .getConfiguration(appNumber, new Callback<Configuration>() {
                    @Override
                    public void success(Configuration configuration, Response response) {
                        if (configuration != null) {
                            callback.onSuccess(configuration);
                        }
                        else {
                            callback.onError(NetworkError.GENERIC);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Kind NETWORK means no response was received, as with no connectivity or
                        // a timeout; HTTP, conversion and unexpected errors all collapse into
                        // GENERIC.
                        if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
                            callback.onError(NetworkError.NO_CONNECTION);
                        else
                            callback.onError(NetworkError.GENERIC);
                    }
                });
    }

    public void getVideoList(@NonNull String category, final @NonNull DataSource.Callback callback) {
        RequestorClient.getRequestorClient()
                .getVideos(category, new Callback<List<Video>>() {
                    @Override
                    public void success(List<Video> videos, Response response) {
                        // Zero videos is a distinct outcome: a null or empty list yields NO_VIDEOS
                        // rather than an empty success, so callers never receive an empty list.
                        if (videos != null && videos.size() > 0) {
                            callback.onSuccess(videos);
                        }
                        else {
                            callback.onError(NetworkError.NO_VIDEOS);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
                            callback.onError(NetworkError.NO_CONNECTION);
                        else
                            callback.onError(NetworkError.GENERIC);
                    }
                });
    }

    public void updateVideo(@NonNull String video, @NonNull String action, final @NonNull DataSource.Callback callback) {
        RequestorClient.getRequestorClient()
                .updateVideo(video, action, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        // The body carries no parsed model, so the raw Response is passed on as
                        // the success value.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
                            callback.onError(NetworkError.NO_CONNECTION);
                        else
                            callback.onError(NetworkError.GENERIC);
                    }
                });
    }
}
