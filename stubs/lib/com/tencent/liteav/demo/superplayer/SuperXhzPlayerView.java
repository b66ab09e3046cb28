// Stand-in for Tencent's superplayer view, a video renderer that no registry serves. It renders
// no video: it shows the title and file id of what it plays, a pause mark, and a back button, and
// keeps the player mode and callbacks of the real view.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperXhzPlayerView extends FrameLayout {

    public interface OnSuperPlayerViewCallback {
        void onBuy(View v);

        void onError(int code);

        void onTv();

        void onStartFloatWindowPlay();

        void onPlayBegin(String playUrl);

        void onPlayProgress(long current, long duration);

        void onSeek(int position);

        void onPlayEnd();

        void onShare();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onClickFullScreenReturnBtn();

        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onPlaying();
    }

    private final TextView infoView;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerModel model;
    private boolean playing;

    public SuperXhzPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        infoView.setGravity(Gravity.CENTER);
        addView(infoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView backView = new TextView(context);
        backView.setText("\u2190");
        backView.setTextColor(Color.WHITE);
        backView.setTextSize(24);
        backView.setPadding(24, 24, 24, 24);
        backView.setOnClickListener(v -> onBackClick());
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onBackClick() {
        if (callback == null) {
            return;
        }
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onClickFullScreenReturnBtn();
        } else if (playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
            callback.onClickFloatCloseBtn();
        } else {
            callback.onClickSmallReturnBtn();
        }
    }

    private void showState() {
        if (model == null) {
            infoView.setText("");
            return;
        }
        String fileId = model.videoId == null ? "" : model.videoId.fileId;
        infoView.setText((playing ? "" : "\u275a\u275a\n") + model.title + "\n" + fileId);
    }

    /**
     * The stand-in has no cast button.
     */
    public void hideTvView() {
    }

    /**
     * The stand-in has no share button.
     */
    public void hideShareView() {
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == playerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = playerMode;
        playerMode = mode;
        if (callback == null) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStartFullScreenPlay();
        } else if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            callback.onStartFloatWindowPlay();
        }
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        playing = true;
        showState();
        if (callback != null) {
            callback.onPlayBegin(model.videoId == null ? null : model.videoId.fileId);
        }
    }

    public void onPause() {
        playing = false;
        showState();
    }

    public void release() {
        playing = false;
    }

    public void resetPlayer() {
        model = null;
        showState();
    }
}
