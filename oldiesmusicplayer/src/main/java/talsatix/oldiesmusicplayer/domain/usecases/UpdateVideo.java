/*
 * Sends an action for one video to the repository and reports only whether the call succeeded.
 * RequestValues carries the video and action strings, and executeUseCase passes both to the
 * repository. The callback turns any successful HTTP response into an empty ResponseValue or
 * forwards the NetworkError.
 */
package talsatix.oldiesmusicplayer.domain.usecases;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import talsatix.oldiesmusicplayer.domain.repository.DataSource;
import talsatix.oldiesmusicplayer.domain.repository.VideoRepository;
import talsatix.oldiesmusicplayer.util.usecase.UseCase;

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

        //Get variables from the request
        String video = requestValues.getVideo();
        // Both values were null-checked in RequestValues, so they reach the repository as given.
        String action = requestValues.getAction();

        //Send the update to the repository
        mVideoRepository.updateVideo(video, action, new DataSource.Callback<Response, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Response response) {

                //Create an empty response
                ResponseValue responseValue = new ResponseValue();
                //Send the response to the presenter
                getUseCaseCallback().onSuccess(responseValue);

            }

            @Override
            public void onError(DataSource.NetworkError error) {

                //Send the error to the presenter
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
