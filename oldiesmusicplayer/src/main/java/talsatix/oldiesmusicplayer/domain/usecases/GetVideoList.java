/*
 * Loads the video list for one category from the repository and relays it to the use case's
 * callback. The category travels in RequestValues, and executeUseCase hands it to the repository
 * with an anonymous DataSource.Callback. The answer comes back either as a ResponseValue holding
 * the list or as the repository's NetworkError. Null checks in the constructors reject bad input
 * up front.
 */
package talsatix.oldiesmusicplayer.domain.usecases;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.domain.repository.DataSource;
import talsatix.oldiesmusicplayer.domain.repository.VideoRepository;
import talsatix.oldiesmusicplayer.util.usecase.UseCase;

import java.util.List;

/**
 * Get a List of {@link Video} from {@link VideoRepository}
 */

public class GetVideoList extends UseCase<GetVideoList.RequestValues, GetVideoList.ResponseValue> {

    private final VideoRepository mVideoRepository;

    /**
     * Default constructor of the class
     *
     * @param videoRepository repository to get the videos from
     */
    public GetVideoList(@NonNull VideoRepository videoRepository) {
        mVideoRepository = $Gson$Preconditions.checkNotNull(videoRepository);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        //Get variables from the request
        String category = requestValues.getCategory();

        //Get the list from the repository
        mVideoRepository.getVideoList(category, new DataSource.Callback<List<Video>, DataSource.NetworkError>() {
            @Override
            public void onSuccess(List<Video> videos) {

                //Wrap the list in the response
                ResponseValue responseValue = new ResponseValue(videos);
                //Send the list to the presenter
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

        private final String mCategory;

        public RequestValues(@NonNull String category) {
            // A null category throws here, so the repository always receives a category.
            mCategory = $Gson$Preconditions.checkNotNull(category);
        }

        public String getCategory() {
            return mCategory;
        }

    }

    /**
     * Response variables
     */
    public final static class ResponseValue implements UseCase.ResponseValue {

        private List<Video> mVideos;

        public ResponseValue(@NonNull List<Video> videos) {
            mVideos = $Gson$Preconditions.checkNotNull(videos);
        }

        public List<Video> getVideos() {
            return mVideos;
        }

    }

}
