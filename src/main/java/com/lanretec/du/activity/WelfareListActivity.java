package com.lanretec.du.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanretec.bean.Welfare;
import com.lanretec.du.R;
import com.lanretec.du.adapter.WelfareAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公益项目列表
 */
public class WelfareListActivity extends BaseActivity {
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;

    /**
     * Created with the activity; initEvents appends to it, so each call of that method adds three
     * more entries.
     */
    List<Welfare> welfares = new ArrayList<>();
    WelfareAdapter adapter;

    @Override
    public void setupUi() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    /**
     * Builds three fixed projects in code. Ids 1 to 3 must match the image sets that
     * WelfareActivity chooses by id.
     */
    @Override
    public void initEvents() {
        initStatusBar();
        setTitleText("公益捐款");
        Welfare welfare = new Welfare();
        welfare.setId(1);
        welfare.setTitle("困境儿童关爱计划");
        welfare.setCover(R.drawable.welfare1_cover);
        welfare.setLingYu("弱势群体帮扶");
        welfare.setFangXiang("儿童关怀");
        welfare.setDuiXiang("儿童");
        Welfare welfare1 = new Welfare();
        welfare1.setId(2);
        welfare1.setTitle("梦想图书计划");
        welfare1.setCover(R.drawable.welfare2_cover);
        welfare1.setLingYu("教育助学");
        welfare1.setFangXiang("素质教育与成长支持");
        welfare1.setDuiXiang("学生");
        Welfare welfare2 = new Welfare();
        welfare2.setId(3);
        welfare2.setTitle("儿童大病医疗救助");
        welfare2.setCover(R.drawable.welfare3_cover);
        welfare2.setLingYu("疾病/灾害救助");
        welfare2.setFangXiang("重大疾病救助");
        welfare2.setDuiXiang("大病儿童");
        // The add order is the display order, and the click handler indexes this same list by
        // position.
        welfares.add(welfare);
        welfares.add(welfare1);
        welfares.add(welfare2);
        adapter = new WelfareAdapter(R.layout.adapter_welfare, welfares);
        // Two-column grid.
        mRvProject.setLayoutManager(new GridLayoutManager(this, 2));
        mRvProject.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position maps straight into welfares because the adapter was given this
                // list.
                Welfare project = welfares.get(position);
                Bundle bundle = new Bundle();
                // The key must match the "welfare" key that WelfareActivity reads back.
                bundle.putSerializable("welfare", project);
                AppUtils.startActivityWithBundle(WelfareListActivity.this, WelfareActivity.class, bundle);
            }
        });
    }

    @Override
    public void onMessage(String message) {

    }
}
