/*
 * Fills one grid cell with a category name, in the bundled fonts/simsun.ttf typeface when the
 * caller asks for it.
 */
package com.lanretec.du.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.CommonTheme;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;

import java.util.List;

public class FontCategoryChildAdapter extends BaseQuickAdapter<CommonTheme, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Stays null unless the constructor received changeFont as true. convert treats null as the
     * signal to keep the layout's default typeface.
     */
    Typeface typeface;

    public FontCategoryChildAdapter(int layoutResId, List<CommonTheme> data, boolean changeFont) {
        super(layoutResId, data);
        if (changeFont) {
            AssetManager assets = MyApplication.getInstance().getAssets();
            typeface = Typeface.createFromAsset(assets, "fonts/simsun.ttf");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTheme item) {
        helper.setText(R.id.name, item.getName());
        if (typeface != null) {
            ((TextView) helper.getView(R.id.name))
                    .setTypeface(typeface);
        }
    }
}
