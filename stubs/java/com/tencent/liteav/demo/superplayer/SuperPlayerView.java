package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the player module, a host this machine can't have: it plays nothing, but keeps and
 * shows the URL it is playing, stops on onPause/resetPlayer, and its full-screen control fills the
 * screen's height and calls the callback's start and stop full-screen methods; exit restores the height.
 */
public class SuperPlayerView extends FrameLayout {
    private final TextView mState;
    private final TextView mFullScreen;
    private OnSuperPlayerViewCallback mCallback;
    private String mUrl;
    private boolean mFull;
    private int mHeight;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mState = new TextView(context);
        mState.setTextColor(Color.WHITE);
        addView(mState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullScreen = new TextView(context);
        mFullScreen.setText("全屏");
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setPadding(24, 24, 24, 24);
        mFullScreen.setOnClickListener(v -> {
            mFull = !mFull;
            mFullScreen.setText(mFull ? "退出全屏" : "全屏");
            ViewGroup.LayoutParams params = getLayoutParams();
            if (mFull) mHeight = params.height;
            params.height = mFull ? getRootView().findViewById(android.R.id.content).getHeight() : mHeight;
            setLayoutParams(params);
            if (mCallback == null) return;
            if (mFull) mCallback.onStartFullScreenPlay();
            else mCallback.onStopFullScreenPlay();
        });
        addView(mFullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void play(String url) {
        mUrl = url;
        mState.setText("播放中 " + url);
    }

    /**
     * Here this only changes the shown text, while the player module's onPause pauses the video it
     * is playing.
     */
    public void onPause() {
        mState.setText(mUrl == null ? "" : "已暂停 " + mUrl);
    }

    public void resetPlayer() {
        mUrl = null;
        mState.setText("");
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mCallback = callback;
    }

    /**
     * In this stub only the two full-screen methods are ever called; the player module also calls
     * onClickSmallReturnBtn, onStartFloatWindowPlay and onClickFloatCloseBtn from its window-mode
     * back button and its floating window.
     */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }
}
