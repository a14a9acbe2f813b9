package talsatix.oldiesmusicplayer.presentation.videolist;

import com.google.android.gms.ads.AdListener;

import talsatix.oldiesmusicplayer.domain.model.Configuration;
import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.util.BasePresenter;
import talsatix.oldiesmusicplayer.util.BaseView;

import java.util.List;

/**
 * Specifies the contract between the view and the presenter defines messages between the View and the Presenter
 */

public class VideoListContract {

    /**
     * Interface that specify the methods of the Activity or Fragment that are used by the presenter.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Update the view related with the Video loaded.
         *
         * @param configuration  Saved information to be load
         * @param videos Saved information to be load
         */
        void updateViewInformation(Configuration configuration, List<Video> videos);

        /**
         * Show the UI needed when the information is loaded
         */
        void showVideoList();

        /**
         * Open a VideoPlayerActivity to display a video in a full screen mode.
         *
         * @param video  The Video to display in the VideoPlayerActivity
         */
        void showVideoPlayerUi(Video video);

        /**
         * Show the UI needed when an error in loading information occurs
         * @param configuration  The Configuration containing the resources to be shown
         */
        void showErrorUi(Configuration configuration);

        /**
         * Handle the back button press
         */
        void onBackPressed();

        /**
         * Update all the layout necessary to show the videos list
         */
        void updateFragmentView();

        /**
         * Show the UI to rate the application according with the remote configuration
         */
        void showRateAppUI();

        /**
         * Send the user to the Privacy Policy web page
         */
        void showPrivacyPolicy();

        /**
         * Show a dialog in which the user could send feedback of the application
         */
        void showRateDialog();

        /**
         * Show a dialog to the user to read Privacy Policy of the application
         */
        void showPrivacyPolicyDialog();

        /**
         * Display an interstitial ad in the Fragment using Admob service
         *
         * @param adListener {@link AdListener} wrapper for responding to ad events
         */
        void showInterstitialAd(AdListener adListener);

        /**
         * Show the Google Play app related to the given Video
         *
         * @param video  The Video related to the Google Play app
         */
        void showGooglePlayApp(Video video);

        /**
         * Load a Banner ad
         */
        void loadBannerAd();

        /**
         * Load an Interstitial ad
         */
        void loadInterstitialAd();

        /**
         * Display a Banner ad in the Fragment using Admob service
         */
        void showBannerAd();

        /**
         * Hide the ProgressBar in the Fragment
         */
        void hideLoadingImage();

        /**
         * Update all the layout necessary to show the Information loaded
         */
        void onInformationLoaded();
    }

    /**
     * Interface that specify the methods of the Presenter that are used by the activity or fragment.
     */
    interface Presenter extends BasePresenter {

        /**
         * Get the corresponding Video List according with the Configuration remote loaded
         *
         * @param configuration  Configuration container of Videos categories
         */
        void getVideoList(Configuration configuration);

        /**
         * Get the app configuration data from the remote source
         */
        void getConfiguration();

    }
}
