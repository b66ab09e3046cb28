/*
 * Lists TextBookLiJu rows with a running number, the title with keyword matches marked in red, and
 * a source line only for items whose source type is 1. LoadMoreModule enables the library's
 * load-more paging.
 */
package com.lanretec.du.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookLiJu;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class TextBookWordLiJuAdapter extends BaseQuickAdapter<TextBookLiJu, BaseViewHolder> implements LoadMoreModule {

    private String keyword;

    public TextBookWordLiJuAdapter(int layoutResId, List<TextBookLiJu> data, String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookLiJu item) {
        // Evaluated left to right, so position 0 gives 0 + 1 = 1 before concatenation, producing
        // "1、" rather than "01、".
        helper.setText(R.id.tvIndex, helper.getLayoutPosition() + 1 + "、");
        // String.replace marks every literal occurrence; for example, the title "春风春雨" with
        // keyword "春" wraps both characters.
        if (TextUtils.isEmpty(keyword))
            helper.setText(R.id.titleText, item.getTitle());
        else
            helper.setText(R.id.titleText, AppUtils.fromHtml(item.getTitle().replace(keyword, AppUtils.wrapRedFont(keyword))));
        // setGone(id, false) shows the view and true hides it. It is set in both branches so a
        // recycled row does not keep the other state.
        if (item.getSourceType() == 1) {
            helper.setGone(R.id.tvFrom, false);
            helper.setText(R.id.tvFrom, "—" + item.getSource());
        } else {
            helper.setGone(R.id.tvFrom, true);
        }
    }
}
