/*
 * Serves as the base for fragments. onCreateView inflates getLayoutId without attaching it, binds
 * ButterKnife to the inflated view, then calls initViews, initData and initEvents in that order,
 * so each later step can use views bound earlier. onDestroy cancels ApiClient requests registered
 * under the fragment's simple class name.
 */
package com.lanretec.du.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lanretec.utils.ApiClient;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected final String tag = this.getClass().getSimpleName();

    /**
     * The fragment itself starts the Intent, so it must be attached; the activity argument only
     * serves as context.
     */
    public void navigateWithBundle(Activity activity, Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(activity, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        //通过注解绑定控件
        ButterKnife.bind(this, view);
        //初始化控件
        initViews(view);


        initData();
        initEvents();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiClient.cancelRequests(tag);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initData();

    public abstract void initViews(View rootView);

    //设置布局
    public abstract int getLayoutId();

    public abstract void initEvents();
}
