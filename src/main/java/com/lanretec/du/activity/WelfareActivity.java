package com.lanretec.du.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Welfare;
import com.lanretec.du.base.BaseActivity;

/**
 * 公益项目详情
 */
public class WelfareActivity extends BaseActivity {
    @BindView(2131297064)//公益标题
            TextView mTextTitle;
    @BindView(2131297043)//项目领域：
            TextView mTextLingYu;
    @BindView(2131297031)//项目方向：
            TextView mTextFangXiang;
    @BindView(2131297023)//项目对象
            TextView mTextDuiXiang;
    @BindView(2131296574)//项目 详情图
            ImageView mImageOne;
    @BindView(2131296584)//项目 详情图
            ImageView mImageTwo;
    @BindView(2131296580)//项目 详情图
            ImageView mImageThree;
    @BindView(2131296570)//项目 详情图
            ImageView mImageFour;
    @BindView(2131296568)//项目 详情图
            ImageView mImageFive;
    @BindView(2131296579)//项目 详情图
            ImageView mImageSix;
    @BindView(2131296578)//项目 详情图
            ImageView mImageSeven;
    @BindView(2131296567)//项目 详情图
            ImageView mImageEight;

    @Override
    public void setupUi() {


    }

    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    /**
     * Expects a Welfare under "welfare". A null value closes the page before any view is filled.
     */
    @Override
    public void initEvents() {

        Bundle bundle = getIntent().getExtras();
        Welfare welfare = (Welfare) bundle.getSerializable("welfare");
        if (welfare == null) {
            finish();
            return;
        }
        initStatusBar();
        // Each label gets its hard-coded prefix here; the Welfare fields hold only the bare
        // values.
        setTitleText("项目详情");
        mTextTitle.setText(welfare.getTitle());
        mTextLingYu.setText("项目领域：" + welfare.getLingYu());
        mTextFangXiang.setText("项目方向：" + welfare.getFangXiang());
        mTextDuiXiang.setText("项目对象：" + welfare.getDuiXiang());

        // Each id has its own fixed image set. Id 1 fills all eight views, id 2 fills six and
        // hides two, and id 3 fills five and hides three. Any other id leaves all eight views as
        // the layout defines them.
        if (welfare.getId() == 1) {
            mImageOne.setImageResource(2131230963);
            mImageTwo.setImageResource(2131230964);
            mImageThree.setImageResource(2131230965);
            mImageFour.setImageResource(2131230966);
            mImageFive.setImageResource(2131230967);
            mImageSix.setImageResource(2131230968);
            mImageSeven.setImageResource(2131230969);
            mImageEight.setImageResource(2131230970);
        } else if (welfare.getId() == 2) {
            mImageOne.setImageResource(2131230996);
            mImageTwo.setImageResource(2131230997);
            mImageThree.setImageResource(2131230998);
            mImageFour.setImageResource(2131230999);
            mImageFive.setImageResource(2131231000);
            mImageSix.setImageResource(2131231001);
            mImageSeven.setVisibility(View.GONE);
            mImageEight.setVisibility(View.GONE);
        } else if (welfare.getId() == 3) {
            mImageOne.setImageResource(2131230896);
            mImageTwo.setImageResource(2131230897);
            mImageThree.setImageResource(2131230898);
            mImageFour.setImageResource(2131230899);
            mImageFive.setImageResource(2131230900);
            mImageSix.setVisibility(View.GONE);
            mImageSeven.setVisibility(View.GONE);
            mImageEight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {

    }


    @OnClick({2131296979, 2131297006})
    void onClicks() {


    }
}
