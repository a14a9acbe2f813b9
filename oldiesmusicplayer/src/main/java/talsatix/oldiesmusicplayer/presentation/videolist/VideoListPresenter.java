/*
 * Drives the video list screen by fetching a configuration and then the videos for this app's
 * category through the use-case handler, and passes the results to the view. The configuration
 * step always moves on to the video list and falls back to a default Configuration when it fails.
 * On success the view receives the data, then the banner request, then the privacy dialog. On
 * failure it gets an error with retry. The constructor registers itself with the view, so the
 * view's later start call reaches this presenter.
 */
package talsatix.oldiesmusicplayer.presentation.videolist;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import talsatix.oldiesmusicplayer.domain.model.Configuration;
import talsatix.oldiesmusicplayer.domain.repository.DataSource;
import talsatix.oldiesmusicplayer.domain.usecases.GetConfiguration;
import talsatix.oldiesmusicplayer.domain.usecases.GetVideoList;
import talsatix.oldiesmusicplayer.util.usecase.UseCase;
import talsatix.oldiesmusicplayer.util.usecase.UseCaseHandler;

public class VideoListPresenter implements VideoListContract.Presenter {

    private final GetVideoList mGetVideoList;
    private final GetConfiguration mGetConfiguration;
    private final VideoListContract.View mVideoListView;
    private final UseCaseHandler mUseCaseHandler;
    private final String mAppName;
    private final String mAppCategory;

    public VideoListPresenter(@NonNull UseCaseHandler useCaseHandler,
            @NonNull VideoListContract.View videoListView,
            @NonNull GetConfiguration getConfiguration,
            @NonNull GetVideoList getVideoList,
                              @NonNull String appName,
                              @NonNull String appCategory) {
        mUseCaseHandler = $Gson$Preconditions.checkNotNull(useCaseHandler);
        mVideoListView = $Gson$Preconditions.checkNotNull(videoListView);
        mGetConfiguration = $Gson$Preconditions.checkNotNull(getConfiguration);
        mGetVideoList = $Gson$Preconditions.checkNotNull(getVideoList);
        mAppName = $Gson$Preconditions.checkNotNull(appName);
        // Every dependency is null-checked and throws immediately, so a missing argument fails
        // during wiring.
        mAppCategory = $Gson$Preconditions.checkNotNull(appCategory);

        // Registering here gives the view its presenter before onResume calls start.
        mVideoListView.setPresenter(this);
    }

    @Override
    public void start() {
        getConfiguration();
        // The interstitial is requested whatever the configuration result; the view checks the
        // splash flag only later, when the list is ready.
        mVideoListView.loadInterstitialAd();
    }

    @Override
    public void getConfiguration() {
        GetConfiguration.RequestValues requestValues
                = new GetConfiguration.RequestValues(mAppName);
        mUseCaseHandler.execute(mGetConfiguration, requestValues,
                new UseCase.UseCaseCallback<GetConfiguration.ResponseValue>() {
                    @Override
                    public void onSuccess(GetConfiguration.ResponseValue response) {
                        getVideoList(response.getConfiguration());
                    }

                    @Override public void onError(DataSource.NetworkError error) {
                        // A failed configuration fetch still loads the videos, using a default
                        // Configuration instead of stopping the screen.
                        getVideoList(new Configuration());
                    }
                });
    }

    @Override
    public void getVideoList(final Configuration configuration) {
        GetVideoList.RequestValues requestValues
                = new GetVideoList.RequestValues(mAppCategory);

        mUseCaseHandler.execute(mGetVideoList, requestValues,
                new UseCase.UseCaseCallback<GetVideoList.ResponseValue>() {
                    @Override public void onSuccess(GetVideoList.ResponseValue response) {
                        // Order matters: the view must store the configuration before loadBannerAd
                        // and the dialog path read it.
                        mVideoListView.updateViewInformation(configuration, response.getVideos());
                        mVideoListView.loadBannerAd();
                        mVideoListView.showPrivacyPolicyDialog();
                    }

                    @Override public void onError(DataSource.NetworkError error) {
                        // The same configuration goes to the error UI, so its retry button can
                        // call getVideoList again without fetching the configuration.
                        mVideoListView.showErrorUi(configuration);
                    }
                });
    }
}
