/*
 * Use case that loads the videos of one category. executeUseCase takes the category from
 * RequestValues, asks VideoRepository for the list, and reports either a ResponseValue that holds
 * the list or the repository's NetworkError. A successful result is never empty, because the
 * remote source turns null or empty lists into NO_VIDEOS.
 */
package alrito.aprenderacantar.domain.usecases;

import android.support.annotation.NonNull;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.domain.repository.VideoRepository;
import alrito.aprenderacantar.util.usecase.UseCase;

import java.util.List;

public class GetVideoList extends UseCase<GetVideoList.RequestValues, GetVideoList.ResponseValue> {

    private final VideoRepository mVideoRepository;

    public GetVideoList(@NonNull VideoRepository videoRepository) {
        mVideoRepository = checkNotNull(videoRepository);
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        String category = values.getCategory();

        // The repository's callback is raw, so the List<Video> type here depends on the remote
        // source passing only the parsed list on success.
        mVideoRepository.getVideoList(category, new DataSource.Callback<List<Video>, DataSource.NetworkError>() {
            @Override
            public void onSuccess(List<Video> videos) {
                ResponseValue videosResponse = new ResponseValue(videos);
                getUseCaseCallback().onSuccess(videosResponse);
            }

            @Override
            public void onError(DataSource.NetworkError networkError) {
                // The error can be NO_CONNECTION, GENERIC or NO_VIDEOS. It is passed on unchanged,
                // so the caller can tell an empty category from a failed request.
                getUseCaseCallback().onError(networkError);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mCategory;

        /**
         * A null category throws NullPointerException here, before the use case can run.
         */
        public RequestValues(@NonNull String category) {
            mCategory = checkNotNull(category);
        }

        public String getCategory() {
            return mCategory;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<Video> mVideos;

        /**
         * The list is stored as given, not copied, so later changes to it by its owner are visible
         * through getVideos.
         */
        public ResponseValue(@NonNull List<Video> videos) {
            mVideos = checkNotNull(videos);
        }

        public List<Video> getVideos() {
            return mVideos;
        }
    }
}
