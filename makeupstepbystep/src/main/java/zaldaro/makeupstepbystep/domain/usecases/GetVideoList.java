/*
 * Use case that takes a category from its RequestValues and loads that category's videos through
 * VideoRepository. A list is wrapped in a ResponseValue before it reaches the use case callback,
 * and a NetworkError is forwarded unchanged. The load is asynchronous, so results arrive after
 * executeUseCase has returned.
 */
package zaldaro.makeupstepbystep.domain.usecases;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import zaldaro.makeupstepbystep.domain.model.Video;
import zaldaro.makeupstepbystep.domain.repository.DataSource;
import zaldaro.makeupstepbystep.domain.repository.VideoRepository;
import zaldaro.makeupstepbystep.util.usecase.UseCase;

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
        // Throws on a null repository at construction time.
        mVideoRepository = $Gson$Preconditions.checkNotNull(videoRepository);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        // Never null, because RequestValues checks it in its constructor.
        String category = requestValues.getCategory();

        mVideoRepository.getVideoList(category, new DataSource.Callback<List<Video>, DataSource.NetworkError>() {
            @Override
            public void onSuccess(List<Video> videos) {

                // The remote source delivers only lists that are non-null and non-empty, so this
                // ResponseValue always holds at least one video. A null or empty result arrives in
                // onError as NO_VIDEOS.
                ResponseValue responseValue = new ResponseValue(videos);
                getUseCaseCallback().onSuccess(responseValue);

            }

            @Override
            public void onError(DataSource.NetworkError error) {

                // NO_VIDEOS, NO_CONNECTION and GENERIC all reach the caller unchanged.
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
            // Throws at construction if category is null.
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
            // Throws on a null list. The list is stored as given, not copied.
            mVideos = $Gson$Preconditions.checkNotNull(videos);
        }

        public List<Video> getVideos() {
            return mVideos;
        }

    }

}
