package zaldaro.makeupstepbystep.domain.usecases;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import zaldaro.makeupstepbystep.domain.repository.DataSource;
import zaldaro.makeupstepbystep.domain.repository.VideoRepository;
import zaldaro.makeupstepbystep.util.usecase.UseCase;

import retrofit.client.Response;

/**
 * Apply an action to a video through {@link VideoRepository}
 */

public class UpdateVideo extends UseCase<UpdateVideo.RequestValues, UpdateVideo.ResponseValue> {

    private final VideoRepository mVideoRepository;

    /**
     * Default constructor of the class
     *
     * @param videoRepository repository to update a Video
     */
    public UpdateVideo(@NonNull VideoRepository videoRepository) {
        mVideoRepository = $Gson$Preconditions.checkNotNull(videoRepository);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        String video = requestValues.getVideo();
        String action = requestValues.getAction();

        mVideoRepository.updateVideo(video, action, new DataSource.Callback<Response, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Response response) {

                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);

            }

            @Override
            public void onError(DataSource.NetworkError error) {

                getUseCaseCallback().onError(error);

            }
        });

    }

    /**
     * Request variables
     */
    public final static class RequestValues implements UseCase.RequestValues {

        private final String mVideo;
        private final String mAction;

        /**
         * Throws if either argument is null. The video comes first and the action second, matching
         * the order of the repository call.
         */
        public RequestValues(@NonNull String video, @NonNull String action) {
            mVideo = $Gson$Preconditions.checkNotNull(video);
            mAction = $Gson$Preconditions.checkNotNull(action);
        }

        public String getVideo() {
            return mVideo;
        }
        public String getAction() {
            return mAction;
        }

    }

    /**
     * Response variables
     */
    public final static class ResponseValue implements UseCase.ResponseValue {
    }

}
