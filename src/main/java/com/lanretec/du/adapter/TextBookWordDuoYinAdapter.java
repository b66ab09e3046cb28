/*
 * Lists the pinyin readings of TextBookWord items and marks each row's text view as selected when
 * its item is checked.
 */
package com.lanretec.du.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;

public class TextBookWordDuoYinAdapter extends BaseQuickAdapter<TextBookWord, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TextBookWord item) {
        helper.setText(R.id.pinyinItemText, item.getPinyin());
        // The selected state is set on every bind, so a recycled view drops the state of its
        // previous row.
        helper.getView(R.id.pinyinItemText).setSelected(item.isChecked());
    }

    protected TextBookWordDuoYinAdapter() {
        super(0);
    }
}
