/*
 * Holds the one video that a player screen shows. start hands it to the view. Once the view has
 * cued it, updateVideo sends the video's id with an action label through UpdateVideo on the shared
 * handler. The video is fixed at construction, so each screen needs its own presenter.
 */
package alrito.aprenderacantar.presentation.videoplayer;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.domain.usecases.UpdateVideo;
import alrito.aprenderacantar.util.usecase.UseCase;
import alrito.aprenderacantar.util.usecase.UseCaseHandler;

public class VideoPlayerPresenter implements VideoPlayerContract.Presenter {

    private final UseCaseHandler mUseCaseHandler;
    private final VideoPlayerContract.View mVideoPlayerView;

    private final UpdateVideo mUpdateVideo;

    private final Video mCurrentVideo;

    public VideoPlayerPresenter(@NonNull UseCaseHandler useCaseHandler,
                                @NonNull VideoPlayerContract.View videoPlayerView,
                                @NonNull UpdateVideo updateVideo,
                                @NonNull Video currentVideo) {
        mUseCaseHandler = $Gson$Preconditions.checkNotNull(useCaseHandler);
        mVideoPlayerView = $Gson$Preconditions.checkNotNull(videoPlayerView);
        mUpdateVideo = $Gson$Preconditions.checkNotNull(updateVideo);
        mCurrentVideo = $Gson$Preconditions.checkNotNull(currentVideo);
        // Registering with the view lets the fragment call start on its first resume.
        mVideoPlayerView.setPresenter(this);
    }

    @Override
    public void start() {
        // start only hands the video over; playback is cued later, when the player finishes
        // initializing and the view calls playVideo.
        mVideoPlayerView.setVideo(mCurrentVideo);
    }

    @Override
    public void updateVideo(String action) {
        // Neither callback changes the view, so the screen looks the same whether the update
        // succeeds or fails.
        mUseCaseHandler.execute(mUpdateVideo,
                new UpdateVideo.RequestValues(mCurrentVideo.getId(),action),
                new UseCase.UseCaseCallback<UpdateVideo.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateVideo.ResponseValue response) {
                    }

                    @Override
                    public void onError(DataSource.NetworkError networkError) {
                    }
                });
    }

}
