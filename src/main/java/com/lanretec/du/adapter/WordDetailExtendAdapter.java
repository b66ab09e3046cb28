/*
 * Lists TextBookWord items with BaseQuickAdapter, writing each item's CiYu into the view with id
 * title in the given layout. WordDetailAdapter uses it for both synonyms and antonyms.
 */
package com.lanretec.du.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;

import java.util.List;

/**
 * 单词详情的近义词反义词列表
 */
public class WordDetailExtendAdapter extends BaseQuickAdapter<TextBookWord, BaseViewHolder> {
    public WordDetailExtendAdapter(int layoutResId, @Nullable List<TextBookWord> synonymsList) {
        super(layoutResId, synonymsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookWord item) {
        helper.setText(R.id.title, item.getCiYu());
    }
}
