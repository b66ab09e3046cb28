package com.lanretec.du.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.Toaster;

/**
 * 反馈页面
 */
public class ReportActivity extends BaseActivity {
    @BindView(2131296490)
    EditText mEditContent;


    @Override
    public void setupUi() {
    }

    @Override
    public int getLayoutId() {
        return 2131492910;
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        initStatusBar();
        setTitleText(getString(2131755143));
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Only the submit id is bound here, and mEditContent is never read.
     */
    @OnClick({2131297001})
    void onClicks(View view) {
        switch (view.getId()) {
            case 2131297001:{
                //只提示提交成功并关闭页面，输入内容不上传
                Toaster.show(MyApplication.getInstance(), getString(2131755142));
                finish();
                break;
            }

        }
    }
}
