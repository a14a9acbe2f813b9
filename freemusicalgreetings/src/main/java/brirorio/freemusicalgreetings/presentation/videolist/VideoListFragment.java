/*
 * Shows a shuffled list of videos in a single-column grid and holds it back until the user has
 * agreed to the privacy dialog and any splash interstitial has finished. The presenter drives it.
 * `start` runs on the first resume. Later `updateViewInformation`, `loadBannerAd` and
 * `showPrivacyPolicyDialog` arrive in that order. Once agreement is known, `onInformationLoaded`
 * either shows the splash ad through `mLoadingAdListener` or reveals the list at once.
 * Configuration flags turn the banner, splash, exit and post-video ads on or off. One shared
 * `InterstitialAd` serves all of these, and each show swaps in the listener for that moment.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;

import brirorio.freemusicalgreetings.AppPreferences;
import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.model.Video;
import brirorio.freemusicalgreetings.presentation.videoplayer.VideoPlayerActivity;
import brirorio.freemusicalgreetings.util.BaseActivity;
import brirorio.freemusicalgreetings.util.widget.PrivacyPolicyDialog;
import brirorio.freemusicalgreetings.util.widget.RateUsDialog;

import java.util.Collections;
import java.util.List;

public class VideoListFragment extends Fragment implements VideoListContract.View {

    private VideoListContract.Presenter mPresenter;

    private CoordinatorLayout mCoordinatorView;
    private ImageView mLoadingImage;
    private ProgressBar mLoadingProgress;
    private RecyclerView mRecyclerVideoList;
    private AdView mBannerAdView;
    private InterstitialAd mInterstitialAd;

    private List<Video> mVideos;
    private Configuration mConfiguration;

    /**
     * True only while a splash ad is pending; `mLoadingAdListener` clears it, which tells the
     * splash apart from later reloads that report to the same listener.
     */
    private boolean mShouldShowSplashAd = false;
    /**
     * Makes `onResume` start the presenter once per fragment instance, not again after returning
     * from the player or another app.
     */
    private boolean mIsFirstTime = true;

    /**
     * Counts every result delivered to `onActivityResult`, whatever its request code, and drives
     * the rate-dialog and post-video-ad thresholds.
     */
    private int mVideoCounter = 0;

    public VideoListFragment() {
        // Requires empty constructor
    }

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstTime) {
            mPresenter.start();
            mIsFirstTime = false;
        }
    }

    @Override
    public void setPresenter(@NonNull VideoListContract.Presenter presenter) {
        // Gson's `checkNotNull` throws `NullPointerException` on null, so a missing presenter
        // fails here rather than at `start`.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_list_fragment, container, false);

        mCoordinatorView = root.findViewById(R.id.layout_coordinator);
        mLoadingImage = root.findViewById(R.id.image_loading);
        mLoadingProgress = root.findViewById(R.id.progress_loading);
        mBannerAdView = root.findViewById(R.id.view_banner);
        // Created here without a unit id; `loadInterstitialAd` sets the id and requests the ad
        // when the presenter starts, which happens after this view exists.
        mInterstitialAd = new InterstitialAd(getActivity());
        mRecyclerVideoList = root.findViewById(R.id.recycler_video_list);
        mRecyclerVideoList.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        mRecyclerVideoList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mRecyclerVideoList.addItemDecoration(new VideoListDecorator(getActivity()));
        return root;
    }

    @Override
    public void updateViewInformation(Configuration configuration, List<Video> videos) {
        mConfiguration = configuration;
        mVideos = videos;
        // Shuffles the passed list in place, so the caller's list is reordered too; the
        // cross-promotion entry is prepended later and so is not shuffled.
        Collections.shuffle(mVideos);
    }

    @Override
    public void showPrivacyPolicyDialog() {
        // The flag is persisted, so once the user agrees, later launches skip the dialog and
        // continue straight to `onInformationLoaded`.
        boolean haveCookiesSeen = AppPreferences.getInstance(getActivity())
                .getCookiesSeen();
        if (haveCookiesSeen) {
            onInformationLoaded();
        } else {
            try {
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(getActivity());
                dialog.setViewMoreListener(view -> {
                    showPrivacyPolicy();
                });

                // Agreeing stores the flag first, then follows the same path as a user who had
                // already agreed.
                dialog.setAgreeListener(view -> {
                    AppPreferences.getInstance(getActivity())
                            .setCookiesSeen();
                    onInformationLoaded();
                });
                dialog.show();
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRateDialog() {
        RateUsDialog dialog = new RateUsDialog(getActivity());
        // Storing rate-done makes `onActivityResult` stop offering the dialog.
        dialog.setRateListener(view -> {
            AppPreferences.getInstance(getActivity()).setRateDone();
            showRateAppUI();
        });
        dialog.show();
    }

    @Override
    public void onInformationLoaded() {
        // The splash is tried only if the interstitial was not discarded by a failed first load.
        // If the ad is still loading, `show` does nothing; `onAdLoaded` in `mLoadingAdListener`
        // then shows it because `mShouldShowSplashAd` is true, and closing it reveals the list.
        if (mInterstitialAd != null && mConfiguration != null && mConfiguration.isSplashAdStatus()) {
            mShouldShowSplashAd = true;
            showInterstitialAd(mLoadingAdListener);
        } else {
            updateFragmentView();
        }
    }

    @Override
    public void updateFragmentView() {
        // Hides the loader, then shows the list, then sets the banner's visibility from the
        // configuration.
        hideLoadingImage();
        showVideoList();
        showBannerAd();
    }

    @Override
    public void hideLoadingImage() {
        mLoadingImage.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showVideoList() {

        //Show toolbar
        if (getActivity() != null && isAdded()) {
            ((BaseActivity) getActivity()).showToolbar();
        }

        // Inserted at index 0 after the shuffle, so the cross-promotion entry is always first when
        // present.
        if (mConfiguration != null) {
            Video crossPromotionApp = mConfiguration.getCrossPromotionApp();
            if (crossPromotionApp != null && mVideos != null) mVideos.add(0, crossPromotionApp);
        }

        VideoListAdapter adapter = new VideoListAdapter(getActivity(), mItemListener, mVideos);
        if (mRecyclerVideoList != null) {
            mRecyclerVideoList.setAdapter(adapter);
            mRecyclerVideoList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadBannerAd() {
        // Requests a banner only when the configuration enables it; `showBannerAd` controls
        // visibility separately.
        if (mBannerAdView != null && mConfiguration != null && mConfiguration.isBannerAdStatus()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mBannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void loadInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdUnitId(getString(R.string.id_admob_interstitial));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // This first listener only handles failure. Setting the field to null disables the
            // splash, exit and post-video paths, since each of them checks for null.
            // `showInterstitialAd` replaces this listener later.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd = null;
                }
            });
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showBannerAd() {
        if (mBannerAdView != null && mConfiguration != null && mConfiguration.isBannerAdStatus()) {
            mBannerAdView.setVisibility(View.VISIBLE);
        } else {
            mBannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInterstitialAd(AdListener adListener) {
        // Replaces whatever listener was set before, so only the current caller's callbacks fire
        // for this show.
        mInterstitialAd.setAdListener(adListener);
        mInterstitialAd.show();
    }

    @Override
    public void showVideoPlayerUi(Video video) {
        // The player receives the video as JSON under the extra `"video"`. Its result comes back
        // to `onActivityResult`, which counts it.
        String videoJson = new Gson().toJson(video);
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("video", videoJson);
        startActivityForResult(intent, 200);
    }

    @Override
    public void showGooglePlayApp(Video video) {
        // Entries that are not videos are opened by their link through an `ACTION_VIEW` intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideoLink()));
        startActivity(intent);
    }

    @Override
    public void showRateAppUI() {
        // The `rate_url` resource is a format string whose placeholder takes this app's package
        // name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getString(R.string.rate_url),
                getActivity().getPackageName())));
        startActivity(intent);
    }

    @Override
    public void showErrorUi(Configuration configuration) {
        if (getActivity() != null && isAdded()) {
            // The snackbar stays until acted on. Retrying calls `getVideoList` with the same
            // configuration, so the configuration is not fetched again.
            Snackbar.make(mCoordinatorView, R.string.videos_alert, Snackbar.LENGTH_INDEFINITE)
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.videos_alert_try_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.getVideoList(configuration);
                        }
                    })
                    .setActionTextColor(getResources().getColor(R.color.snackbar_button))
                    .show();
        }
    }

    @Override
    public void showPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(getString(R.string.privacy_policy_url)));
        startActivity(browserIntent);
    }

    @Override
    public void onBackPressed() {

        // If the exit ad is enabled and loaded, finishing the activity is left to mExitListener.
        // Nothing else closes the screen on this path.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && mConfiguration != null
                && mConfiguration.isExitAdStatus()) {
            showInterstitialAd(mExitListener);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Whether the ad is closed or fails to load, it requests a fresh ad so the next post-video
     * threshold has one ready.
     */
    AdListener mPostVideoAdListener = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    };

    /**
     * A failure finishes the activity at once. After a close, finishing is delayed 1200 ms by
     * posting through the banner view, and the activity is checked again when the delay ends.
     */
    AdListener mExitListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (getActivity() != null) getActivity().finish();
        }

        @Override
        public void onAdClosed() {
            mBannerAdView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) getActivity().finish();
                }
            }, 1200);
        }
    };

    /**
     * Handles the splash ad shown from `onInformationLoaded`. It also stays attached for the
     * reload it requests afterward, which is why each callback depends on `mShouldShowSplashAd`.
     */
    AdListener mLoadingAdListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Covers the case where the splash was requested before the ad finished loading.
            if (mShouldShowSplashAd) mInterstitialAd.show();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Only a pending splash reveals the list; a reload that fails after it changes nothing
            // and asks for no other ad.
            if (!mShouldShowSplashAd) return;
            mShouldShowSplashAd = false;
            updateFragmentView();
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(interstitialRequest);
        }

        @Override
        public void onAdClosed() {
            // Clears the flag, reveals the list, then preloads an interstitial for the exit or
            // post-video paths.
            mShouldShowSplashAd = false;
            updateFragmentView();
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(interstitialRequest);
        }
    };

    VideoItemListener mItemListener = new VideoItemListener() {

        @Override
        public void onVideoClick(Video video) {
            // `isVideo` decides between the in-app player and opening the entry's link.
            if (video.isVideo()) showVideoPlayerUi(video);
            else showGooglePlayApp(video);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For example, with a list rate count of 3 and a list ad count of 3, the third return
        // shows the rate dialog instead of an ad, if rating is not done yet. Later ads then come
        // on the sixth and ninth returns. The rate check uses equality, so it matches one count
        // only.
        ++mVideoCounter;

        if (mConfiguration != null
                && mConfiguration.isListRateStatus()
                && (mConfiguration.getListRateCount() == mVideoCounter)
                && !AppPreferences.getInstance(getActivity()).getRateDone()) showRateDialog();
        else if (mInterstitialAd != null
                && mConfiguration != null
                && mConfiguration.isListAdStatus()
                && mVideoCounter % mConfiguration.getListAdCount() == 0) showInterstitialAd(mPostVideoAdListener);
    }
    /**
     * Callback the adapter receives for item clicks; `mItemListener` implements it.
     */
    public interface VideoItemListener {

        void onVideoClick(Video video);
    }
}
