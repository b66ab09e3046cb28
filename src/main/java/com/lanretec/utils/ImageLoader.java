/*
 * All loads go through Glide, bound to the given context. With an activity context the request
 * follows that activity's lifecycle; with the application context it lasts as long as the app.
 * Several methods just forward to loadImage, with or without a placeholder.
 */
package com.lanretec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.lanretec.du.R;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // With no placeholder, the view is cleared while loading and stays empty if the load
        // fails.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while loading and again if the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Same as the four-argument loadImage.
     */
    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    /**
     * Plain forwarding with a placeholder; no banner-specific options are applied.
     */
    public static void loadBannerImage(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    /**
     * Plain forwarding without a placeholder; the image is loaded as is.
     */
    public static void loadStrokeImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, int placeholder) {
        // The circle crop applies only to the loaded image; the placeholder and error drawables
        // are shown uncropped.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * The user has no picture of their own, so the head shows the default one.
     */
    public static void loadHeadImg(Context context, ImageView imageView) {
        // Loads a bundled drawable resource, cropped to a circle like loadAvatar.
        Glide.with(context).load(R.drawable.default_head).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCover(Context context, int drawable, ImageView imageView) {
        // Loads the resource id through Glide, so decoding happens off the main thread.
        Glide.with(context).load(drawable).into(imageView);
    }

    public static void loadDrawable(Context context, int drawable, ImageView imageView) {
        // Same as loadCover: a resource id decoded by Glide off the main thread.
        Glide.with(context).load(drawable).into(imageView);
    }

    /**
     * An animated GIF, played loopCount times (-1: for ever).
     */
    public static void loadGif(Context context, String url, ImageView imageView, int loopCount) {
        // asGif makes the load fail on data that is not a GIF rather than show a still image.
        Glide.with(context).asGif().load(url).into(new ImageViewTarget<GifDrawable>(imageView) {
            @Override
            protected void setResource(GifDrawable resource) {
                // setResource is also called with null when the target is cleared, hence the
                // check; the view is then emptied.
                if (resource != null) {
                    // The loop count is set before the drawable is attached, so it applies from
                    // the first play.
                    resource.setLoopCount(loopCount);
                }
                view.setImageDrawable(resource);
            }
        });
    }
}
