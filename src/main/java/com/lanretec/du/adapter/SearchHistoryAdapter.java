/*
 * Lists past search entries, writing each entry's title into text_title of the row layout given to
 * the constructor; the list may be passed as null.
 */
package com.lanretec.du.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.SearchHistory;
import com.lanretec.du.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, @Nullable List<SearchHistory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {

        helper.setText(R.id.text_title, item.getTitle());
    }
}
