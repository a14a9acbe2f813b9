/*
 * Turns the app's three remote calls (configuration, video list and video update) into Retrofit
 * requests through the shared RequestorClient, and turns each outcome into a success or a
 * NetworkError on the DataSource callback. Every failure is mapped the same way: a RetrofitError
 * of kind NETWORK becomes NO_CONNECTION, and any other kind becomes GENERIC. The rules for success
 * differ by call: the configuration needs a non-null body, the video list needs a non-empty one,
 * and an update succeeds on any response. The callbacks are raw, so the type of value each one
 * receives is fixed only by which method was called.
 */
package alrito.aprenderacantar.domain.repository.remote;

import android.support.annotation.NonNull;

import alrito.aprenderacantar.domain.model.Configuration;
import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.domain.repository.DataSource.NetworkError;
import alrito.aprenderacantar.domain.repository.remote.requestor.RequestorClient;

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
                        // NETWORK is Retrofit's kind for an I/O failure while talking to the
                        // server, such as no connection or a timeout. HTTP error statuses and
                        // conversion errors have other kinds, so they land in the GENERIC branch.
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
                        // A null body and an empty list both become NO_VIDEOS, so an empty JSON
                        // array from the server reaches the caller as an error, not as a success
                        // with zero items. NO_VIDEOS is produced only here.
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
                        // With a Response type, Retrofit passes the raw HTTP response as the body
                        // too, so both arguments describe the same reply. The first one is
                        // forwarded with no check of its status or body.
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
