/*
 * Binds each ad in a banner carousel to an image view by loading its picture with a placeholder.
 * Where the platform supports it, the image is also clipped to rounded corners.
 */
package com.lanretec.du.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lanretec.bean.Ad;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.ImageLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class MyBannerAdapter extends BannerImageAdapter<Ad> {

    public MyBannerAdapter(List<Ad> ads) {
        super(ads);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Ad data, int position, int size) {
        // The application context is used for loading, and banner_default is given as the
        // placeholder image.
        ImageLoader.loadBannerImage(MyApplication.getInstance(), data.getPic(), holder.imageView, R.drawable.banner_default);
        // Outline providers and outline clipping exist only from API 21, so older devices show
        // square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.imageView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is computed from the view's size when it is requested, giving a
                    // 20 px corner radius at any banner width.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            // Without this the outline only shapes shadows; this makes drawing clip to the rounded
            // rectangle.
            holder.imageView.setClipToOutline(true);
        }
    }
}
