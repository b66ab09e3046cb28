/*
 * Offers an app update from an App record and carries it through download and install. update
 * dismisses this dialog, starts a FileDownloader task into the temp directory, and shows a
 * separate progress dialog whose bar and percentage the download listener updates. When the
 * download completes, that dialog is closed and the system package installer is launched on the
 * file. close puts off the next update check by three days, and the record's force-update flag
 * decides whether the close button is shown.
 */
package com.lanretec.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lanretec.bean.App;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;

import java.io.File;

public class AppUpdateDialogUtil extends AlertDialog {

    Context context;
    App appInfo;
    /**
     * Set by downloadApk and read by installApk, so the install uses the path of the last download
     * that was started.
     */
    private String apkPath;

    private SeekBar progressBar;
    private TextView progressText;
    /**
     * Created the first time it is shown and reused after that.
     */
    private AlertDialog progressDialog;

    @BindView(R.id.text_version_title)
    TextView mTextVersionTitle;
    @BindView(R.id.text_version_info)
    TextView mTextVersionInfo;
    @BindView(R.id.text_btn_update)
    TextView mTextBtnUpdate;
    @BindView(R.id.image_btn_close)
    ImageView mImageBtnClose;

    public AppUpdateDialogUtil(@NonNull Context context, App appInfo) {
        super(context);
        this.appInfo = appInfo;
        this.context = context;
    }

    @OnClick(R.id.text_btn_update)
    void update() {
        dismiss();

        downloadApk(appInfo.getApkUrl());
        showProgressDialog();
    }

    /**
     * Stores the current time plus 72 hours (259,200,000 ms) under app_check_update_time, then
     * dismisses; the code that reads that key decides when to check again.
     */
    @OnClick(R.id.image_btn_close)
    void close() {
        // 3天之后再下一次检查
        PreferenceStore.put(getContext(), "app_check_update_time", System.currentTimeMillis() + 1000 * 60 * 60 * 72L);

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog can only be left through its buttons.
        setCancelable(false);

        setContentView(R.layout.dialog_app_update);
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawableResource(R.color.bg_transparent);

        /* 设置dialog宽度 */
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 70% of the stored window width, so a width of 1080 gives 756 pixels.
        params.width = (int) (MyApplication.WINDOW_WIDTH * 0.7);
        getWindow().setAttributes(params);

        // The server version name fills the placeholder in the title string.
        mTextVersionTitle.setText(String.format(getContext().getString(R.string.common_app_update_title), appInfo.getServerVersionName()));
        mTextVersionInfo.setText(appInfo.getUpdateInfo());

        // 判断是否强制升级
        if (appInfo.getForceUpdate() == 0) {
            // A forceUpdate of 0 shows the close button with the "experience" label; any other
            // value uses the "update now" label and leaves the close button as the layout defines
            // it.
            mImageBtnClose.setVisibility(View.VISIBLE);
            mTextBtnUpdate.setText(getContext().getString(R.string.common_btn_now_experience_text));
        } else {
            mTextBtnUpdate.setText(getContext().getString(R.string.common_btn_now_update_text));
        }
    }

    /**
     * 下载apk
     *
     * @param downloadUrl apk下载地址
     */
    private void downloadApk(String downloadUrl) {
        // The file name comes from the URL through AppUtils.getFileName and is added to the temp
        // directory path.
        apkPath = TempDirUtil.getTempDir() + AppUtils.getFileName(downloadUrl);
        FileDownloader
                .getImpl()
                .create(downloadUrl)
                .setPath(apkPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Skips the update when the total size is unknown (zero or negative), so
                        // no percentage is computed from it.
                        if (totalBytes <= 0) return;
                        // The division is done in double so it is not truncated to 0: 512 of 2048
                        // bytes gives 0.25 * 100 = 25.
                        int percent = (int)((double)soFarBytes/totalBytes*100);
                        progressBar.setProgress(percent);
                        progressText.setText(percent + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismissProgressDialog();

                        // 安装apk
                        installApk();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.log("下载异常：" + e.getMessage());

                        dismissProgressDialog();

                        // The message depends on the network state at the time of the error: one
                        // text when there is no network, another for any other failure.
                        if(!AppUtils.isNetworkAvailable(context)){
                            Toaster.show(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.common_app_no_intent_msg));
                        }else {
                            Toaster.show(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.common_download_failed_text));
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * 安装apk
     */
    private void installApk() {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File apkFile = new File(apkPath);
            //兼容7.0
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, "com.lanretec.du.fileprovider", apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(new File(apkPath)),
                    "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(installIntent);
    }

    /**
     * 展示
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(context).create();
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
        Window window = progressDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.bg_transparent);
        // The content view is set again after every show, which replaces the views inside the
        // window.
        window.setContentView(R.layout.dialog_update_progress);
        /* 设置宽度 */
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (MyApplication.WINDOW_WIDTH * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // The views are looked up again on each show because setContentView has just replaced
        // them.
        progressBar = window.findViewById(R.id.seek_bar);

        progressText = window.findViewById(R.id.text_progress);

        window.findViewById(R.id.image_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the dialog; the download task is not touched, so it keeps running and
                // completion still starts the install.
                dismissProgressDialog();
            }
        });

        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch makes the SeekBar display-only, so the user cannot drag
                // it.
                return true;
            }
        });
    }

    /**
     * 关闭下载进度对话框
     */
    private void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
