/*
 * Singleton repository that forwards video list requests and video updates to RemoteDataSource and
 * passes each success or NetworkError straight through to the caller's callback. The first
 * RemoteDataSource handed to getInstance is kept until destroyInstance resets the static instance,
 * after which a new repository is built on the next call.
 */
package talsatix.oldiesmusicplayer.domain.repository;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.domain.repository.remote.RemoteDataSource;

import java.util.List;

import retrofit.client.Response;

public class VideoRepository implements DataSource {

    private static VideoRepository INSTANCE = null;

    private final RemoteDataSource mRemoteDataSource;

    private VideoRepository(@NonNull RemoteDataSource remoteDataSource) {
        mRemoteDataSource = $Gson$Preconditions.checkNotNull(remoteDataSource);
    }

    /**
     * Later calls ignore their argument and return the instance created first.
     */
    public static VideoRepository getInstance(RemoteDataSource remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new VideoRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The list given to onSuccess is never empty, because RemoteDataSource reports a null or empty
     * list as NO_VIDEOS instead.
     */
    public void getVideoList(@NonNull String category, @NonNull final Callback callback) {
        $Gson$Preconditions.checkNotNull(callback);
        // We call the remote data source for the video list
        mRemoteDataSource.getVideoList(category, new Callback<List<Video>, NetworkError>() {
            @Override
            public void onSuccess(List<Video> items) {
                callback.onSuccess(items);
            }

            @Override
            public void onError(NetworkError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Sends an action for one video; success hands over the raw Retrofit Response, and since the
     * callback is raw-typed the caller must expect a Response.
     */
    public void updateVideo(@NonNull String video, @NonNull String action, @NonNull final Callback callback) {
        // A null callback throws NullPointerException at once, so no request is sent without a
        // receiver.
        $Gson$Preconditions.checkNotNull(callback);
        // We call the remote data source to update the video
        mRemoteDataSource.updateVideo(video, action, new Callback<Response, NetworkError>() {
            @Override
            public void onSuccess(Response items) {
                callback.onSuccess(items);
            }

            @Override
            public void onError(NetworkError error) {
                callback.onError(error);
            }
        });
    }
}
