/*
 * Connects ShiWenCategoryActivity to its layout: it assigns the indicator, pager and toolbar views
 * and loads the two title arrays from the context's resources. unbind clears the indicator and
 * pager and may run only once.
 */
package com.lanretec.du.activity.study;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShiWenCategoryActivity_ViewBinding implements Unbinder {
    private ShiWenCategoryActivity target;

    @UiThread
    public ShiWenCategoryActivity_ViewBinding(ShiWenCategoryActivity target, View source) {
        this.target = target;

        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,
                "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'mViewPager'", ViewPager.class);

        target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_tool_bar,
                "field 'mLayoutToolBar'");

        // The arrays come from the layout view's context, so they follow that context's current
        // configuration, such as locale.
        Resources resources = source.getContext().getResources();
        target.mTitleArr = resources.getStringArray(R.array.shi_wen_titles);
        target.mTitleNoteArr = resources.getStringArray(R.array.shi_wen_title_notes);
    }

    @Override
    public void unbind() {
        ShiWenCategoryActivity target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new RuntimeException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
