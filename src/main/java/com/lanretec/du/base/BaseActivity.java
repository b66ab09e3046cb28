/*
 * Serves as the base for screens. onCreate sets the layout from getLayoutId unless it is 0, binds
 * ButterKnife, pushes the activity onto ActivityStack and looks up the shared toolbar views. It
 * then calls setupUi and initData, reads the screen size and finally calls initEvents. onStart
 * wires the back button, and onDestroy dismisses the loading dialog, pops the activity from the
 * stack and cancels ApiClient requests under its simple class name. It also provides a reusable
 * loading dialog, navigation helpers and status-bar font control.
 */
package com.lanretec.du.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.MyImageBtnView;
import com.lanretec.utils.ActivityStack;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.LoadingDialog;

/**
 * onMessage and onClick are not implemented here, so each concrete subclass supplies them;
 * showError relies on onMessage.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnMessageListener, View.OnClickListener {

    /**
     * 取自所在的Activity名
     */
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Null when the layout has no R.id.toolbar view.
     */
    public View toolbar;
    /**
     * Width and height in pixels of the whole display, from getRealMetrics; both are 0 until
     * onCreate reaches readScreenSize.
     */
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    private MyImageBtnView backButton;
    private TextView titleView, subtitleView;
    private ImageView leftIcon, rightIcon;
    private LoadingDialog loadingDialog;

    /**
     * Does nothing if the layout lacks rootId.
     */
    protected void setHideKeyboardOnTouch(int rootId) {
        if (findViewById(rootId) != null) {
            View viewRoot = findViewById(rootId);
            viewRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //点击任意地方隐藏键盘
                        AppUtils.hideSoftInputForActivity(BaseActivity.this);
                    }
                    // Returning false leaves the touch unconsumed, so the views under it still
                    // handle it after the keyboard is hidden.
                    return false;
                }
            });

        }
    }

    /**
     * Any of these may be null when the layout lacks the id; setTitleText and onStart check for
     * null before use.
     */
    private void bindViews() {
        toolbar = findView(R.id.toolbar);
        backButton = findView(R.id.back_button);
        titleView = findView(R.id.toolbar_title);
        subtitleView = findView(R.id.subtitle);
        leftIcon = findView(R.id.left_icon);
        rightIcon = findView(R.id.right_icon);
    }

    @SuppressLint("InlinedApi")
    private void readScreenSize() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 子类可以重写此方法，来取消返回按钮的点击监听
     */
    protected boolean isBackClickEnabled() {

        return true;
    }

    /**
     * Routes through onBackPressed, so subclass overrides of that method also apply to the toolbar
     * button.
     */
    protected void onBackButtonClick() {
        onBackPressed();
    }

    protected void setTitleText(String titleText) {
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    /**
     * Called from each onStart, so the listener is set again whenever the screen restarts.
     */
    private void setBackClickListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick();
            }
        });
    }

    public void showLoading() {
        showLoadingWithMessage(getString(R.string.loading));
    }

    /**
     * Shows nothing while the activity is finishing or the network is down. The dialog is created
     * once and reused, and the message is updated on every call, so a second call with new text
     * changes the shown text.
     */
    public void showLoadingWithMessage(String message) {
        if (!isFinishing() && AppUtils.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, message);
                loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            //点击返回，关闭dialog，并且关闭Activity
                            loadingDialog.dismiss();
                            // Back on the dialog closes the whole screen, not only the dialog.
                            finish();
                            return true;
                        }
                        return false;
                    }
                });


            }
            loadingDialog.show();
            loadingDialog.updateMessage(message);
        }
    }

    /**
     * A request's error reaches the screen's own message handler.
     */
    public void showError(String message) {
        onMessage(message);
    }

    public void dismissLoading() {

        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * The activity argument only serves as the Intent's context; this activity performs the start.
     */
    public void navigateTo(Activity activity, Class<?> targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        startActivity(intent);
    }

    public void navigateWithBundle(Activity activity, Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(activity, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is used.
     */
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    protected void initStatusBar() {
        setStatusBarDarkFont(true);
    }

    /**
     * 设置状态栏字体颜色深或浅
     */
    protected void setStatusBarDarkFont(boolean isDarkFont) {
        // When dark status-bar font is unsupported, the argument is ignored and ImmersionBar is
        // asked for dark font with 0.2f as its second argument.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(isDarkFont).init();
        } else ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = this.getLayoutId();
        // A layout id of 0 lets a subclass set its own content; binding and view lookup then find
        // nothing.
        if (layoutId != 0) this.setContentView(layoutId);
        // Must follow setContentView so ButterKnife can find the bound views; with no layout there
        // are none to bind.
        if (layoutId != 0) ButterKnife.bind(this);
        //压进stack
        ActivityStack.getInstance().add(this);
        bindViews();
        // setupUi and initData run before readScreenSize, so screenWidth and screenHeight are
        // still 0 inside them; they hold real values from initEvents onward.
        setupUi();
        initData();
        //初始化屏幕尺寸
        readScreenSize();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        //从堆栈取出
        ActivityStack.getInstance().remove(this);
        // Requests registered under this screen's tag are cancelled as the screen dies.
        ApiClient.cancelRequests(tag);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is shared by every screen. When one screen opens another, the old one pauses
        // before the new one resumes, so the flag ends up true.
        MyApplication.IS_RUN_FRONT = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.IS_RUN_FRONT = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set only when the subclass allows back clicks and the layout has a
        // back_button.
        if (isBackClickEnabled() && backButton != null) setBackClickListener();
    }

    /**
     * 初始化布局控件
     */
    public abstract void setupUi();

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initEvents();
}
