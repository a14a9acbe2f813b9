/*
 * Use case that sends one action for one video through VideoRepository and reports only whether
 * the request went through. Success yields an empty ResponseValue; failure yields the NetworkError
 * unchanged. The video and the action are fixed when RequestValues is built and are read once per
 * execution.
 */
package alrito.aprenderacantar.domain.usecases;

import android.support.annotation.NonNull;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.domain.repository.VideoRepository;
import alrito.aprenderacantar.util.usecase.UseCase;

import retrofit.client.Response;

public class UpdateVideo extends UseCase<UpdateVideo.RequestValues, UpdateVideo.ResponseValue> {

    private final VideoRepository mVideoRepository;

    public UpdateVideo(@NonNull VideoRepository videoRepository) {
        mVideoRepository = checkNotNull(videoRepository);
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        String video = values.getVideo(), action = values.getAction();

        mVideoRepository.updateVideo(video, action, new DataSource.Callback<Response, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Response response) {
                // The HTTP Response is dropped, so callers learn only that Retrofit reported no
                // failure, with no status code or body.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(DataSource.NetworkError networkError) {
                // Only NO_CONNECTION or GENERIC can come back here; the remote source never
                // reports NO_VIDEOS for an update.
                getUseCaseCallback().onError(networkError);
            }
        });
    }

    /**
     * Video and action are both required; if either is null the constructor throws, before any
     * request is made.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String mVideo, mAction;

        public RequestValues(@NonNull String video, @NonNull String action) {
            mVideo = checkNotNull(video);
            mAction = checkNotNull(action);
        }

        public String getVideo() {
            return mVideo;
        }

        public String getAction() {
            return mAction;
        }
    }

    /**
     * Carries no data: being delivered to onSuccess is the whole result.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
