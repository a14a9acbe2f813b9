/*
 * Declares the paired view and presenter interfaces for the video player screen: the view shows,
 * plays and shares a video, and the presenter records actions on it.
 */
package alrito.aprenderacantar.presentation.videoplayer;

import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.util.BasePresenter;
import alrito.aprenderacantar.util.BaseView;

public class VideoPlayerContract {

    interface View extends BaseView<Presenter> {
        void setVideo(Video video);
        void playVideo();
        void backPressed();
        void showErrorUi();
        void shareVideo();
        void showGooglePlayApp();
        void showVideoListUi();
    }

    interface Presenter extends BasePresenter {
        void updateVideo(String action);
    }
}
