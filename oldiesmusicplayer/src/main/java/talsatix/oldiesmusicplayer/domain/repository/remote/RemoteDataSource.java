/*
 * Singleton that sends HTTP calls through RequestorClient and maps Retrofit results onto
 * DataSource callbacks. Each method uses the same failure mapping: a RetrofitError of kind NETWORK
 * becomes NO_CONNECTION and every other failure becomes GENERIC. Empty payloads are also turned
 * into errors for the configuration and video list, so callers there see onSuccess only with
 * usable data, while updateVideo forwards any successful response.
 */
package talsatix.oldiesmusicplayer.domain.repository.remote;

import android.support.annotation.NonNull;

import talsatix.oldiesmusicplayer.domain.model.Configuration;
import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.domain.repository.DataSource;
import talsatix.oldiesmusicplayer.domain.repository.remote.requestor.RequestorClient;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RemoteDataSource {

    private static RemoteDataSource INSTANCE = null;

    /**
     * Creates the instance lazily; the private constructor forces all access through this method.
     */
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
                // A successful call with a null body is reported as GENERIC, so onSuccess always
                // receives a non-null Configuration.
                if(config != null) {
                    callback.onSuccess(config);
                } else {
                    callback.onError(DataSource.NetworkError.GENERIC);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit's NETWORK kind covers I/O failures such as lost connectivity or
                // timeouts; HTTP error statuses and conversion failures fall through to GENERIC.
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
                // Null and empty lists both map to NO_VIDEOS; e.g. a body of [] has size 0 and
                // reaches onError rather than onSuccess.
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
                if(error.getKind() == RetrofitError.Kind.NETWORK) {
                    callback.onError(DataSource.NetworkError.NO_CONNECTION);
                } else {
                    callback.onError(DataSource.NetworkError.GENERIC);
                }
            }
        });
    }

}
