/*
 * Binds each ShiWen entry to a row showing its title, text, years and author. When a search
 * keyword is set, it is highlighted in the title and text. Audio and video tags appear only when
 * the entry has the matching value. The keyword is adapter-wide state set through setKeyword.
 */
package com.lanretec.du.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.ShiWen;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class ShiWenAdapter extends BaseQuickAdapter<ShiWen, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null or empty means no highlighting; rows already bound keep their old text until they are
     * bound again.
     */
    String keyword;

    public ShiWenAdapter(int layoutResId, List<ShiWen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiWen item) {

        // The plain branch sets the strings unchanged, so no HTML conversion happens when there is
        // no keyword.
        if(TextUtils.isEmpty(getKeyword())) {
            helper.setText(R.id.text_title, item.getTitle());
            helper.setText(R.id.text_org_text, item.getOrgText());
        }
        else{

            // highlight the keyword as literal text
            helper.setText(R.id.text_title, AppUtils.fromHtml(item.getTitle().replace(getKeyword(), AppUtils.wrapRedFont(getKeyword()))));
            // String.replace matches the keyword literally and replaces every occurrence; with
            // keyword "rain", "rain on rain" gets two wrapped spans, which fromHtml then renders
            // as styled text.
            helper.setText(R.id.text_org_text, AppUtils.fromHtml(item.getOrgText().replace(getKeyword(), AppUtils.wrapRedFont(getKeyword()))));
        }
        helper.setText(R.id.textYear, item.getYears());
        helper.setText(R.id.textAuthor, item.getAuthor());

        // The audio tag is hidden when DuYin is null or empty, and the video tag on the next line
        // likewise when VodFileId is.
        helper.setGone(R.id.image_audio_tag, TextUtils.isEmpty(item.getDuYin()));
        helper.setGone(R.id.image_video_tag, TextUtils.isEmpty(item.getVodFileId()));
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
