/*
 * Stand-in for the YouTube Android Player API's support-library fragment, which no registry
 * serves. It shows a plain black area where the video would play, and plays nothing. initialize
 * answers later on the main thread, once the fragment has resumed, as the player service does:
 * with success, wasRestored false, and a player that keeps the cued video id and tells its
 * fullscreen listener when setFullscreen changes the state.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player mPlayer = new Player();
    private YouTubePlayer.OnInitializedListener mPendingListener;

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        mPendingListener = listener;
        if (isResumed()) {
            answerInitialize();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout playerArea = new FrameLayout(inflater.getContext());
        playerArea.setBackgroundColor(Color.BLACK);
        return playerArea;
    }

    @Override
    public void onResume() {
        super.onResume();
        answerInitialize();
    }

    private void answerInitialize() {
        final YouTubePlayer.OnInitializedListener listener = mPendingListener;
        mPendingListener = null;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationSuccess(this, mPlayer, false));
        }
    }

    /**
     * The device's part: the player as the person sees it.
     */
    public Player getPlayer() {
        return mPlayer;
    }

    public static class Player implements YouTubePlayer {

        private String mCuedVideoId;
        private boolean mFullscreen = false;
        private OnFullscreenListener mOnFullscreenListener;

        @Override
        public void cueVideo(String videoId) {
            mCuedVideoId = videoId;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreen != mFullscreen) {
                mFullscreen = fullscreen;
                if (mOnFullscreenListener != null) {
                    mOnFullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            mOnFullscreenListener = listener;
        }

        public String getCuedVideoId() {
            return mCuedVideoId;
        }

        public boolean isFullscreen() {
            return mFullscreen;
        }
    }
}
