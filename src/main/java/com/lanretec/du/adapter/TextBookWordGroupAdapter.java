package com.lanretec.du.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class TextBookWordGroupAdapter extends BaseQuickAdapter<TextBookWord, BaseViewHolder> {

    String keyword;

    public TextBookWordGroupAdapter(int layoutResId, @Nullable List<TextBookWord> data, String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookWord item) {
        // A null or empty keyword shows plain text. Otherwise matches are wrapped in red font
        // markup and parsed as HTML; keyword is matched as plain text.
        if (TextUtils.isEmpty(keyword))
            helper.setText(R.id.titleText, item.getCiYu());
        else
            helper.setText(R.id.titleText, AppUtils.fromHtml(item.getCiYu().replace(keyword, AppUtils.wrapRedFont(keyword))));
    }
}
