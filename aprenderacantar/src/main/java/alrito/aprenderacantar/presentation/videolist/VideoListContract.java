/*
 * Pairs the video list screen's View and Presenter interfaces. The presenter loads the
 * configuration and then the videos for it, and the view renders the list, ads, rating and privacy
 * prompts, and errors.
 */
package alrito.aprenderacantar.presentation.videolist;

import com.google.android.gms.ads.AdListener;

import java.util.List;

import alrito.aprenderacantar.domain.model.Configuration;
import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.util.BasePresenter;
import alrito.aprenderacantar.util.BaseView;

public class VideoListContract {

    interface View extends BaseView<Presenter> {
        void showVideoList();
        void showVideoPlayerUi(Video video);
        void updateFragmentView();

        void loadBannerAd();
        void showBannerAd();

        void updateViewInformation(Configuration configuration, List<Video> videoList);

        void showErrorUi(Configuration configuration);
        void showPrivacyPolicyDialog();
        void showPrivacyPolicy();

        void showRateDialog();
        void showRateAppUI();
        /**
         * Takes a Video, which matches what Configuration.getCrossPromotionApp builds for a
         * promoted app.
         */
        void showGooglePlayApp(Video app);

        void loadInterstitialAd();
        void showInterstitialAd(AdListener adListener);

        void onInformationLoaded();
        void onBackPressed();
        void hideLoadingImage();
    }

    interface Presenter extends BasePresenter {
        void getConfiguration();
        /**
         * Needs a Configuration, so it runs after getConfiguration has produced one.
         */
        void getVideoList(Configuration configuration);
    }
}
