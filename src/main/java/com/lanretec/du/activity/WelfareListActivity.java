/*
 * Lists three charity projects in a two-column grid and opens the detail screen for the one
 * tapped. The projects are built in code, not loaded from anywhere. Their ids 1 to 3 are the ones
 * WelfareActivity uses to pick images.
 */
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
     * Holds the projects in the order shown, and a tapped position is used as an index into this
     * list.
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

    @Override
    public void initEvents() {
        initStatusBar();
        setTitleText("公益捐款");
        Welfare childCare = new Welfare();
        childCare.setId(1);
        childCare.setTitle("困境儿童关爱计划");
        // Covers are drawable resource ids, not image URLs.
        childCare.setCover(R.drawable.welfare1_cover);
        childCare.setLingYu("弱势群体帮扶");
        childCare.setFangXiang("儿童关怀");
        childCare.setDuiXiang("儿童");
        Welfare dreamBooks = new Welfare();
        dreamBooks.setId(2);
        dreamBooks.setTitle("梦想图书计划");
        dreamBooks.setCover(R.drawable.welfare2_cover);
        dreamBooks.setLingYu("教育助学");
        dreamBooks.setFangXiang("素质教育与成长支持");
        dreamBooks.setDuiXiang("学生");
        Welfare medicalAid = new Welfare();
        medicalAid.setId(3);
        medicalAid.setTitle("儿童大病医疗救助");
        medicalAid.setCover(R.drawable.welfare3_cover);
        medicalAid.setLingYu("疾病/灾害救助");
        medicalAid.setFangXiang("重大疾病救助");
        medicalAid.setDuiXiang("大病儿童");
        // Adding in this order puts childCare at position 0, dreamBooks at 1 and medicalAid at 2.
        welfares.add(childCare);
        welfares.add(dreamBooks);
        welfares.add(medicalAid);
        adapter = new WelfareAdapter(R.layout.adapter_welfare, welfares);
        // With two columns, the three projects sit two on the first row and one on the second.
        mRvProject.setLayoutManager(new GridLayoutManager(this, 2));
        mRvProject.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For example, position 1 gives dreamBooks with id 2, which WelfareActivity shows
                // with six images.
                Welfare project = welfares.get(position);
                Bundle bundle = new Bundle();
                // The key must match the one WelfareActivity reads, and Welfare must be
                // Serializable for putSerializable to accept it.
                bundle.putSerializable("welfare", project);
                AppUtils.startActivityWithBundle(WelfareListActivity.this, WelfareActivity.class, bundle);
            }
        });
    }

    @Override
    public void onMessage(String message) {

    }
}
