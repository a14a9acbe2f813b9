/*
 * Lazily created singleton that sends each request through the Retrofit interface from
 * RequestorClient and turns the Retrofit success or failure into a DataSource.Callback result.
 * Each of the three requests maps a failure of kind NETWORK to NO_CONNECTION and any other
 * RetrofitError kind to GENERIC. The success paths differ: a null configuration becomes GENERIC, a
 * null or empty video list becomes NO_VIDEOS, and an update passes on its Response unchecked.
 */
package zaldaro.makeupstepbystep.domain.repository.remote;

import android.support.annotation.NonNull;

import zaldaro.makeupstepbystep.domain.model.Configuration;
import zaldaro.makeupstepbystep.domain.model.Video;
import zaldaro.makeupstepbystep.domain.repository.DataSource;
import zaldaro.makeupstepbystep.domain.repository.remote.requestor.RequestorClient;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Turns Retrofit callbacks into DataSource callbacks and maps every failure to a NetworkError.
 */
public class RemoteDataSource {

    /**
     * Built on the first getInstance and kept for the life of the process. The constructor is
     * private, so getInstance is the only way to obtain one.
     */
    private static RemoteDataSource INSTANCE = null;

    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    private RemoteDataSource() {}

    public void getConfiguration(@NonNull String appId, @NonNull final DataSource.Callback callback) {
        RequestorClient.getRequestorClient().getConfiguration(appId, new Callback<Configuration>() {
            @Override
            public void success(Configuration config, Response response) {
                // A parsed body of null, for example an empty response, is reported as GENERIC, so
                // onSuccess never receives null.
                if(config != null) {
                    callback.onSuccess(config);
                } else {
                    callback.onError(DataSource.NetworkError.GENERIC);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only connection-level failures become NO_CONNECTION. HTTP error statuses and
                // conversion errors fall into GENERIC.
                if(error.getKind() == RetrofitError.Kind.NETWORK) {
                    callback.onError(DataSource.NetworkError.NO_CONNECTION);
                } else {
                    callback.onError(DataSource.NetworkError.GENERIC);
                }
            }
        });
    }

    public void getVideoList(@NonNull String category, @NonNull final DataSource.Callback callback) {
        RequestorClient.getRequestorClient().getVideos(category, new Callback<List<Video>>() {
            @Override
            public void success(List<Video> videos, Response response) {
                // For example, a body of [] gives NO_VIDEOS rather than an empty success, so
                // callers of onSuccess can rely on at least one video.
                if (videos != null && videos.size() > 0) {
                    callback.onSuccess(videos);
                } else {
                    callback.onError(DataSource.NetworkError.NO_VIDEOS);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(error.getKind() == RetrofitError.Kind.NETWORK) {
                    callback.onError(DataSource.NetworkError.NO_CONNECTION);
                } else {
                    callback.onError(DataSource.NetworkError.GENERIC);
                }
            }
        });
    }

    public void updateVideo(@NonNull String video, @NonNull String action, @NonNull final DataSource.Callback callback) {
        RequestorClient.getRequestorClient().updateVideo(video, action, new Callback<Response>() {
            @Override
            public void success(Response response, Response ignored) {
                callback.onSuccess(response);
            }

            @Override
            public void failure(RetrofitError error) {
                // Same failure mapping as the other two requests.
                if(error.getKind() == RetrofitError.Kind.NETWORK) {
                    callback.onError(DataSource.NetworkError.NO_CONNECTION);
                } else {
                    callback.onError(DataSource.NetworkError.GENERIC);
                }
            }
        });
    }

}
