/*
 * Loads the app configuration and then the video list, and passes both to the view. `start` asks
 * for the configuration and also tells the view to load its interstitial. Whether the
 * configuration call succeeds or fails, the presenter then fetches the video list; on failure it
 * uses a freshly built `Configuration`. A successful list updates the view, loads the banner and
 * shows the privacy dialog, while a failure shows the error UI with the configuration kept for a
 * retry.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.repository.DataSource;
import brirorio.freemusicalgreetings.domain.usecases.GetConfiguration;
import brirorio.freemusicalgreetings.domain.usecases.GetVideoList;
import brirorio.freemusicalgreetings.util.usecase.UseCase;
import brirorio.freemusicalgreetings.util.usecase.UseCaseHandler;

public class VideoListPresenter implements VideoListContract.Presenter {

    private final VideoListContract.View mVideoListView;

    private final UseCaseHandler mUseCaseHandler;

    private final GetConfiguration mGetConfiguration;

    private final GetVideoList mGetVideoList;

    private final String mAppName;

    private final String mAppCategory;

    public VideoListPresenter(@NonNull UseCaseHandler useCaseHandler,
                              @NonNull VideoListContract.View videoListview,
                              @NonNull GetConfiguration getConfiguration,
                              @NonNull GetVideoList getVideoList,
                              @NonNull String appName,
                              @NonNull String appCategory) {
        // Each `checkNotNull` throws `NullPointerException` on a null argument, so the constructor
        // rejects missing dependencies before registering with the view.
        mUseCaseHandler = $Gson$Preconditions.checkNotNull(useCaseHandler);
        mVideoListView = $Gson$Preconditions.checkNotNull(videoListview);
        mGetConfiguration = $Gson$Preconditions.checkNotNull(getConfiguration);
        mGetVideoList = $Gson$Preconditions.checkNotNull(getVideoList);
        mAppName = $Gson$Preconditions.checkNotNull(appName);
        mAppCategory = $Gson$Preconditions.checkNotNull(appCategory);
        // Hands this presenter to the view, so the view can call `start` and `getVideoList` later.
        mVideoListView.setPresenter(this);
    }

    @Override
    public void start() {
        getConfiguration();
        // Called right after the configuration request is handed to `UseCaseHandler`; whether it
        // runs before the callbacks depends on how that handler runs use cases.
        mVideoListView.loadInterstitialAd();
    }

    @Override
    public void getConfiguration() {
        GetConfiguration.RequestValues requestValues = new GetConfiguration.RequestValues(mAppName);
        mUseCaseHandler.execute(mGetConfiguration, requestValues
                , new UseCase.UseCaseCallback<GetConfiguration.ResponseValue>() {

                    @Override
                    public void onSuccess(GetConfiguration.ResponseValue response) {
                        Configuration configuration = response.getConfiguration();
                        // The configuration is not stored here; it travels through the list
                        // callbacks to the view.
                        getVideoList(configuration);
                    }

                    @Override
                    public void onError(DataSource.NetworkError error) {
                        // A configuration failure still loads the list, using a
                        // default-constructed `Configuration` in place of the fetched one.
                        getVideoList(new Configuration());
                    }
                });
    }

    @Override
    public void getVideoList(Configuration configuration) {
        // The request holds only the app category; the configuration is captured by the callbacks,
        // not sent.
        GetVideoList.RequestValues requestValues = new GetVideoList.RequestValues(mAppCategory);
        mUseCaseHandler.execute(mGetVideoList, requestValues
                , new UseCase.UseCaseCallback<GetVideoList.ResponseValue>() {

                    @Override
                    public void onSuccess(GetVideoList.ResponseValue response) {
                        // The data is stored before the banner and dialog steps, since the view's
                        // banner loading and the dialog's continuation read the stored
                        // configuration and videos.
                        mVideoListView.updateViewInformation(configuration, response.getVideos());
                        mVideoListView.loadBannerAd();
                        mVideoListView.showPrivacyPolicyDialog();
                    }

                    @Override
                    public void onError(DataSource.NetworkError error) {
                        // Passing the configuration lets the view's retry action call
                        // `getVideoList` again without refetching it.
                        mVideoListView.showErrorUi(configuration);
                    }
                });
    }
}
