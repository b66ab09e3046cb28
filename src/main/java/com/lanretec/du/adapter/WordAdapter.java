/*
 * Shows TextBookWord rows as boxed characters in a bundled font, with pinyin, an explanation and a
 * voice icon. The typeface is loaded once in the constructor and shared by every row, so convert
 * only passes it to AppUtils.addCharBoxes along with the word.
 */
package com.lanretec.du.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class WordAdapter extends BaseQuickAdapter<TextBookWord, BaseViewHolder> implements LoadMoreModule {

    AssetManager assetManager;
    Typeface typeface;

    public WordAdapter(int layoutResId, List<TextBookWord> data) {
        super(layoutResId, data);
        assetManager = MyApplication.getInstance().getAssets();
        // createFromAsset throws if the font asset cannot be loaded, so a missing file makes
        // constructing the adapter fail.
        typeface = Typeface.createFromAsset(assetManager, "fonts/simkai.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookWord item) {
        LinearLayout layout = helper.getView(R.id.actionLayout);
        AppUtils.addCharBoxes(layout, item.getCiYu(), typeface);
        helper.setText(R.id.pinyinText, item.getPinyin());
        helper.setText(R.id.zuCi, item.getJieShi());
        // The voice icon is hidden when the audio value is null or empty, and shown otherwise.
        helper.setGone(R.id.ivVoice, TextUtils.isEmpty(item.getAudio()));
    }
}
