/*
 * Shows one CommonTheme name per row. WordCategoryParentAdapter uses it as the nested grid in each
 * category, and LoadMoreModule lets it take part in the library's load-more paging.
 */
package com.lanretec.du.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.CommonTheme;
import com.lanretec.du.R;

import java.util.List;

public class WordCategoryChildAdapter extends BaseQuickAdapter<CommonTheme, BaseViewHolder> implements LoadMoreModule {

    public WordCategoryChildAdapter(int layoutResId, List<CommonTheme> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTheme item) {
        helper.setText(R.id.titleText, item.getName());
    }
}
