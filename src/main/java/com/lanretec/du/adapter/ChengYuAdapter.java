/*
 * Binds each idiom record into one list row. The idiom text is drawn as per-character boxes in the
 * bundled fonts/simkai.ttf font, with its pinyin and explanation shown beneath. A video tag is
 * hidden when the record has no video file id. Implementing LoadMoreModule lets the base adapter
 * add paged loading.
 */
package com.lanretec.du.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class ChengYuAdapter extends BaseQuickAdapter<TextBookChengYu, BaseViewHolder> implements LoadMoreModule {

    AssetManager assets = MyApplication.getInstance().getAssets();
    /**
     * Field initializers run before the constructor body, so the application singleton must
     * already exist when the adapter is built. The typeface is loaded once per adapter and reused
     * for every row.
     */
    Typeface typeface = Typeface.createFromAsset(assets, "fonts/simkai.ttf");

    public ChengYuAdapter(int layoutResId, List<TextBookChengYu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookChengYu item) {
        LinearLayout boxes = helper.getView(R.id.boxes);
        AppUtils.addCharBoxes(boxes, item.getChengYu(), typeface);
        helper.setText(R.id.pinyin, item.getPinyin());
        helper.setText(R.id.jieshi, item.getJieShi());
        // Passing true to setGone hides the tag, so a row whose video file id is null or empty
        // shows no video marker.
        helper.setGone(R.id.tag_video, TextUtils.isEmpty(item.getVodFileId()));
    }
}
