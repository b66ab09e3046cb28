/*
 * Lists CommonTheme categories, and each row holds the category name. When the category has
 * children, the row also holds a nested three-column grid driven by a fresh
 * WordCategoryChildAdapter. Tapping a child opens WordCategoryWordListActivity with that child and
 * a type flag in the bundle.
 */
package com.lanretec.du.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.CommonTheme;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.WordCategoryWordListActivity;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class WordCategoryParentAdapter extends BaseQuickAdapter<CommonTheme, BaseViewHolder> implements LoadMoreModule {

    public WordCategoryParentAdapter(int layoutResId, List<CommonTheme> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTheme item) {
        helper.setText(R.id.titleText, item.getName());

        // A null child list skips the nested setup, so no adapter or layout manager is set on that
        // row's list.
        if (item.getList() != null) {
            WordCategoryChildAdapter adapter = new WordCategoryChildAdapter(R.layout.item_number_text, item.getList());
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // Three columns, so 7 children lay out as rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The click position indexes the same list given to the child adapter, so it picks
                // the tapped child.
                CommonTheme child = item.getList().get(position);
                Bundle bundle = new Bundle();
                // putSerializable compiles here because CommonTheme is Serializable; the child
                // goes under "commonTheme" and the type is 1.
                bundle.putSerializable("commonTheme", child);
                bundle.putInt("type", 1);
                AppUtils.startActivityWithBundle(getContext(), WordCategoryWordListActivity.class, bundle);
            });
        }
    }
}
