/*
 * Pairs the view and presenter interfaces of the player screen. The presenter pushes the video
 * into the view, and the view reports user actions back through updateVideo.
 */
package brirorio.freemusicalgreetings.presentation.videoplayer;

import brirorio.freemusicalgreetings.domain.model.Video;
import brirorio.freemusicalgreetings.util.BasePresenter;
import brirorio.freemusicalgreetings.util.BaseView;

public class VideoPlayerContract {

    /**
     * Through BaseView's type bound, setPresenter only accepts this screen's Presenter.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Set the data parsed from the previous screen
         *
         * @param currentVideo Video parsedIntent
         */
        void setVideo(Video currentVideo);

        /**
         * Play the video in the YouTube player
         */
        void playVideo();

        /**
         * Handle back press: leave full screen if active, otherwise go back to the video list.
         */
        void backPressed();

        /**
         * Show a Snackbar when the YouTube App is not installed on the Device.
         */
        void showErrorUi();

        /**
         * Share the currently playing video with friends and family
         */
        void shareVideo();

        /**
         * User can download the YouTube App from PlayStore
         */
        void showGooglePlayApp();

        /**
         * To go back to the video List
         */
        void showVideoListUi();

    }

    /**
     * start, inherited from BasePresenter, delivers the video. The action passed to updateVideo is
     * a string the view takes from a resource, such as the view action.
     */
    interface Presenter extends BasePresenter {

        /**
         * Update the video stats for the given action
         *
         * @param action Action to record
         */
        void updateVideo(String action);

    }
}
