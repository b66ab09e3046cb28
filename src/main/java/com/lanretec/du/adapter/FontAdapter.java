/*
 * Binds each character record into a list row that shows the character in the bundled
 * fonts/simkai.ttf typeface, with its pinyin and explanation. An images tag appears only when the
 * record's reading value is non-empty. LoadMoreModule enables paged loading in the base adapter.
 */
package com.lanretec.du.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;

import java.util.List;

public class FontAdapter extends BaseQuickAdapter<TextBookFont, BaseViewHolder> implements LoadMoreModule {

    AssetManager assets = MyApplication.getInstance().getAssets();
    /**
     * Built once per adapter from the application's assets, so the application singleton must
     * exist before construction. Every bound row shares this one typeface.
     */
    Typeface typeface = Typeface.createFromAsset(assets, "fonts/simkai.ttf");

    public FontAdapter(int layoutResId, List<TextBookFont> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookFont item) {
        helper.setText(R.id.hanzi, item.getHzName());
        helper.setText(R.id.pinyin, item.getPinYin());
        helper.setText(R.id.jieshi, item.getJieshi());
        // Hidden when getDuYin returns null or an empty string.
        helper.setGone(R.id.tag_images, TextUtils.isEmpty(item.getDuYin()));
        ((TextView) helper.getView(R.id.hanzi)).setTypeface(typeface);
    }
}
