/*
 * Feedback screen with one text box and a submit button. Submitting shows a success toast and
 * closes the screen.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.Toaster;

/**
 * 反馈页面
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText mEditContent;


    @Override
    public void setupUi() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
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
        setTitleText(getString(R.string.act_report_title));
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * The binder wires this to the submit button. A view with any other id would fall through the
     * switch with no effect.
     */
    @OnClick({R.id.text_btn_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_btn_submit:{
                //只提示提交成功并关闭页面，输入内容不上传
                Toaster.show(MyApplication.getInstance(), getString(R.string.act_report_submit_success));
                finish();
                break;
            }

        }
    }
}
