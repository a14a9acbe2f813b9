/*
 * Hands video list and video update requests to one shared RemoteDataSource and forwards each
 * success or NetworkError unchanged to the caller's callback. The first getInstance call builds
 * the single instance, and later calls return it. destroyInstance clears it so the next call
 * builds afresh.
 */
package alrito.aprenderacantar.domain.repository;

import android.support.annotation.NonNull;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.domain.repository.remote.RemoteDataSource;

import java.util.List;

import retrofit.client.Response;

public class VideoRepository implements DataSource {

    private static VideoRepository INSTANCE = null;
    private final RemoteDataSource mRemoteDataSource;

    private VideoRepository(@NonNull RemoteDataSource remoteDataSource) {
        // checkNotNull throws NullPointerException here, so a null source fails when the singleton
        // is first built, not at the first request.
        mRemoteDataSource = checkNotNull(remoteDataSource);
    }

    /**
     * After the first call the argument is ignored, so a different source takes effect only after
     * destroyInstance.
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

    public void getVideoList(@NonNull String category, @NonNull final DataSource.Callback callback) {
        checkNotNull(callback);
        mRemoteDataSource.getVideoList(category, new Callback<List<Video>, NetworkError>() {
            @Override
            public void onSuccess(List<Video> listResult) {
                callback.onSuccess(listResult);
            }

            @Override
            public void onError(NetworkError networkError) {
                callback.onError(networkError);
            }
        });
    }

    public void updateVideo(@NonNull String video, @NonNull String action, @NonNull final DataSource.Callback callback) {
        checkNotNull(callback);
        // On success the Retrofit Response itself is passed on, and callers receive it as the
        // success value.
        mRemoteDataSource.updateVideo(video, action, new Callback<Response, NetworkError>() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(NetworkError networkError) {
                callback.onError(networkError);
            }
        });
    }
}
