/*
 * Detail page for one charity project, passed in the launching intent under the "welfare" key. The
 * title and three labelled fields are filled from that object. Its id chooses which fixed set of
 * drawables fills the eight image slots. Ids 1, 2 and 3 match the three projects built by
 * WelfareListActivity.
 */
package com.lanretec.du.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Welfare;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;

/**
 * 公益项目详情
 */
public class WelfareActivity extends BaseActivity {
    @BindView(R.id.text_title)//公益标题
            TextView mTextTitle;
    @BindView(R.id.text_ling_yu)//项目领域：
            TextView mTextLingYu;
    @BindView(R.id.text_fang_xiang)//项目方向：
            TextView mTextFangXiang;
    @BindView(R.id.text_dui_xiang)//项目对象
            TextView mTextDuiXiang;
    @BindView(R.id.image_one)//项目 详情图
            ImageView mImageOne;
    @BindView(R.id.image_two)//项目 详情图
            ImageView mImageTwo;
    @BindView(R.id.image_three)//项目 详情图
            ImageView mImageThree;
    @BindView(R.id.image_four)//项目 详情图
            ImageView mImageFour;
    @BindView(R.id.image_five)//项目 详情图
            ImageView mImageFive;
    @BindView(R.id.image_six)//项目 详情图
            ImageView mImageSix;
    @BindView(R.id.image_seven)//项目 详情图
            ImageView mImageSeven;
    @BindView(R.id.image_eight)//项目 详情图
            ImageView mImageEight;

    @Override
    public void setupUi() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

        Bundle bundle = getIntent().getExtras();
        // Read under the same key that WelfareListActivity uses for the tapped project.
        Welfare welfare = (Welfare) bundle.getSerializable("welfare");
        // A null project closes the screen at once, before any view is touched.
        if (welfare == null) {
            finish();
            return;
        }
        initStatusBar();
        setTitleText("项目详情");
        mTextTitle.setText(welfare.getTitle());
        // Each label is built by putting the field's name in front of its value.
        mTextLingYu.setText("项目领域：" + welfare.getLingYu());
        mTextFangXiang.setText("项目方向：" + welfare.getFangXiang());
        mTextDuiXiang.setText("项目对象：" + welfare.getDuiXiang());

        // Id 1 fills all eight slots. Id 2 fills six and hides the last two, and id 3 fills five
        // and hides the last three. Hidden slots use GONE, so they take no space in the layout.
        // Any other id leaves every slot as the layout defines it.
        if (welfare.getId() == 1) {
            mImageOne.setImageResource(R.drawable.welfare1_1);
            mImageTwo.setImageResource(R.drawable.welfare1_2);
            mImageThree.setImageResource(R.drawable.welfare1_3);
            mImageFour.setImageResource(R.drawable.welfare1_4);
            mImageFive.setImageResource(R.drawable.welfare1_5);
            mImageSix.setImageResource(R.drawable.welfare1_6);
            mImageSeven.setImageResource(R.drawable.welfare1_7);
            mImageEight.setImageResource(R.drawable.welfare1_8);
        } else if (welfare.getId() == 2) {
            mImageOne.setImageResource(R.drawable.welfare2_1);
            mImageTwo.setImageResource(R.drawable.welfare2_2);
            mImageThree.setImageResource(R.drawable.welfare2_3);
            mImageFour.setImageResource(R.drawable.welfare2_4);
            mImageFive.setImageResource(R.drawable.welfare2_5);
            mImageSix.setImageResource(R.drawable.welfare2_6);
            mImageSeven.setVisibility(View.GONE);
            mImageEight.setVisibility(View.GONE);
        } else if (welfare.getId() == 3) {
            mImageOne.setImageResource(R.drawable.welfare3_1);
            mImageTwo.setImageResource(R.drawable.welfare3_2);
            mImageThree.setImageResource(R.drawable.welfare3_3);
            mImageFour.setImageResource(R.drawable.welfare3_4);
            mImageFive.setImageResource(R.drawable.welfare3_5);
            mImageSix.setVisibility(View.GONE);
            mImageSeven.setVisibility(View.GONE);
            mImageEight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {

    }


    /**
     * The binder routes both the apply and the support buttons here with no view argument, so the
     * two cannot be told apart inside.
     */
    @OnClick({R.id.text_btn_apply, R.id.text_btn_support})
    void onClicks() {


    }
}
