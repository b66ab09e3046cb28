/*
 * Plays one video in full screen, identified by a file id from the intent, after first fetching a
 * playback signature for that id. initEvents checks the extras and the network and finishes the
 * screen if either check fails. It then prepares the window and player and asks the remote source
 * for the signature. onSignReceived builds the player model from the file id and the signature and
 * starts playback. The paused flag, set in onPause and cleared in onResume, lets onPlayBegin pause
 * a stream that starts while the screen is in the background. Either return button closes the
 * screen, and onDestroy releases the player.
 */
package com.lanretec.du.activity.study;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperXhzPlayerView;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import app.listener.SettingListener;
import app.book.remote.FileRemoteSource;
import app.book.view.TextBookFileView;

public class ShiWenVideoActivity extends BaseActivity implements
        TextBookFileView,
        SuperXhzPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.super_player_view)
    SuperXhzPlayerView mSuperPlayerView;

    /**
     * Read from the intent extras "title", "fileId" and "url" in initEvents.
     */
    String videoTitle, videoUrl, fileId;
    /**
     * True from onPause until the next onResume.
     */
    boolean paused;
    SettingListener videoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.play_layout_top_area_poetry;
    }

    @Override
    public void initEvents() {
        videoTitle = getIntent().getStringExtra("title");
        fileId = getIntent().getStringExtra("fileId");
        videoUrl = getIntent().getStringExtra("url");

        //检查传入的参数是否合法
        if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(videoUrl)) {
            Toaster.show(this, getString(R.string.error_init_video_view));
            finish();
            return;
        }

        //检查网络连接
        if (!AppUtils.isNetworkAvailable(this)) {
            Toaster.show(this, getString(R.string.no_available_network));
            finish();
            return;
        }

        // Keeps the screen on while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //这个是为了适配安卓 P 刘海屏的，
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On P and later the window is laid out into the short-edge display cutout, with a
            // translucent status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        //关掉投屏
        mSuperPlayerView.hideTvView();
        //关掉分享
        mSuperPlayerView.hideShareView();

        //初始化事件监听器
        videoPresenter = new FileRemoteSource(this, this);

        //开始播放
        startPlayback(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Playback starts indirectly: this only requests the signature, and onSignReceived does the
     * rest.
     */
    private void startPlayback(boolean isRequireAuth) {
        videoPresenter.loadVideoSign(tag, fileId);
    }

    @Override
    public void onSignReceived(String sign) {
        SuperPlayerModel model = new SuperPlayerModel();
        // Tencent Cloud VOD application id
        model.appId = 0;
        model.title = videoTitle;
        // The video is identified by fileId together with the received signature, passed as pSign.
        SuperPlayerVideoId vid = new SuperPlayerVideoId();
        model.videoId = vid;
        vid.fileId = fileId;
        vid.pSign = sign;

        // The callback is registered before play so that play-begin and return-button events reach
        // this activity.
        mSuperPlayerView.setPlayerViewCallback(this);
        mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        mSuperPlayerView.playWithModel(model);
    }

    @Override
    public void onMessage(String msg) {
        // A message from the signature request is not shown here.
    }

    @Override
    public void onBuy(View v) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onTv() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onPlayBegin(String playUrl) {
        // The signature can arrive after the user has left the screen. In that case, playback that
        // begins in the background is paused at once.
        if (paused) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    public void onPlayProgress(long current, long duration) {

    }

    @Override
    public void onSeek(int position) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {
        //直接显示上次的界面
        finish();
    }

    @Override
    public void onClickFullScreenReturnBtn() {
        finish();
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;

        //如果是全屏，在显示区域把系统导航栏隐藏
        if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                systemUiVisibility = 8;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    @Override
    public void onPlaying() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        paused  = true;

        // Playback in the floating window continues while the activity is paused, and every other
        // mode is paused.
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and then reset only while the view field is still set.
        if (null != mSuperPlayerView) {
            mSuperPlayerView.release();
            mSuperPlayerView.resetPlayer();
        }
    }
}
