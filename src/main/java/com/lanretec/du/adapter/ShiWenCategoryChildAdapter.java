/*
 * Lists CommonTheme entries, writing each entry's name into text_title of the row layout;
 * LoadMoreModule lets the list be extended page by page.
 */
package com.lanretec.du.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.CommonTheme;
import com.lanretec.du.R;

import java.util.List;

public class ShiWenCategoryChildAdapter extends BaseQuickAdapter<CommonTheme, BaseViewHolder> implements LoadMoreModule {

    public ShiWenCategoryChildAdapter(int layoutResId, List<CommonTheme> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTheme item) {

        helper.setText(R.id.text_title, item.getName());
    }
}
