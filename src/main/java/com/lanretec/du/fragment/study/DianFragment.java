package com.lanretec.du.fragment.study;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanretec.bean.PageDian;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.DianActivity;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.du.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture page of a book, with its touch points over the picture.
 */
public class DianFragment extends BaseFragment {

    @BindView(R.id.layout_main_view)
    public FrameLayout mLayoutMainView;
    @BindView(R.id.image_dian)
    ImageView imageDianView;
    @BindView(R.id.layout_border)
    public View mLayoutBorder;

    public String imageUrl;
    public String audioUrl;
    public List<PageDian> pageDians;
    public FrameLayout currentHighlight;

    /**
     * Greater than zero stretches the image to fill the view. Zero or less fits it centred.
     */
    int fitMode = 0;

    /**
     * Set when the image arrives: size from the drawable bounds, and top and left from the view's
     * position. Hotspot positions are computed from them.
     */
    int imageWidth;
    int imageHeight;
    int imageLeft;
    int imageTop;

    /**
     * Ids of the added hotspot views. They mark hotspots among the layout's children, and a
     * non-empty list means they were added.
     */
    List<Integer> highlightIds = new ArrayList<>();

    public DianFragment() {}

    @SuppressLint("ValidFragment")
    public DianFragment(String imageUrl, String audioUrl, ArrayList<PageDian> pageDians, int fitMode) {
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.pageDians = pageDians;
        this.fitMode = fitMode;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData() {
        mLayoutMainView.setOnClickListener(this);
    }

    @Override
    public void initEvents() {
        // Skipped when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        if (fitMode > 0) {
            imageDianView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageDianView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dian;
    }

    @Override
    public void onClick(View v) {

    }


    public void animateBorderTo(PageDian dian) {
        // The previously targeted hotspot is made visible again only while the host's showBorder
        // is set.
        if (currentHighlight != null && ((DianActivity) getActivity()).showBorder) {
            currentHighlight.setVisibility(View.VISIBLE);
        }
        if (mLayoutBorder == null) {
            return;
        }
        // The hotspot is found by the point's id, which addPageHotspots used as the view id.
        // Before the hotspots exist, this leaves currentHighlight null.
        FrameLayout targetHighlight = mLayoutMainView.findViewById(dian.getId());
        currentHighlight = targetHighlight;
        if (targetHighlight == null) {
            return;
        }
        // The border's old bounds are captured before layout moves it.
        float startY = mLayoutBorder.getTop();
        float startX = mLayoutBorder.getLeft();
        float startWidth = mLayoutBorder.getWidth();
        float startHeight = mLayoutBorder.getHeight();
        // The border jumps to the target at once. The animation then draws it from its old place
        // and size.
        mLayoutBorder.layout(targetHighlight.getLeft(), targetHighlight.getTop(), targetHighlight.getRight(), targetHighlight.getBottom());
        AnimationSet animationSet = new AnimationSet(true);
        // For example, an old width of 200 and a new width of 100 give a scale from 2 down to 1.
        // An old left of 50 and a new left of 150 start the translate at -100.
        float sx = startWidth / mLayoutBorder.getWidth();
        float sy = startHeight / mLayoutBorder.getHeight();
        animationSet.addAnimation(new ScaleAnimation(sx, 1, sy, 1));
        float toX = mLayoutBorder.getLeft();
        float toY = mLayoutBorder.getTop();
        TranslateAnimation a = new TranslateAnimation(startX - toX, 0, startY - toY, 0);
        // Scale and translate share one 500 ms timing.
        animationSet.setDuration(500);
        animationSet.addAnimation(a);
        mLayoutBorder.setVisibility(View.VISIBLE);
        mLayoutBorder.startAnimation(animationSet);
    }


    public void setHighlighted(boolean isHighlighted) {
        // The first call with points adds the hotspots instead of toggling them. Later calls change
        // the backgrounds of hotspot views only.
        if (pageDians.size() > 0 && highlightIds.size() == 0) {
            addPageHotspots();
        } else if (mLayoutMainView != null && mLayoutMainView.getChildCount() != 0) {
            for (int i = 0; i < mLayoutMainView.getChildCount(); i++) {
                View child = mLayoutMainView.getChildAt(i);
                // Only hotspot children change background. The image and border are left alone.
                if (highlightIds.contains(child.getId())) {
                    child.setBackgroundResource(isHighlighted ? R.drawable.shape_rect_red_retcangle : R.color.bg_transparent);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void addPageHotspots() {
        if (pageDians == null) {
            return;
        }
        // Each load lays the points out again, in place of the views an earlier one added.
        highlightIds.clear();
        for (final PageDian p : pageDians) {
            highlightIds.add(p.getId());
            // 根据宽高百分比计算实际位置
            int mTop = (int) (p.getTopPosition() * imageHeight) + imageTop;
            int mLeft = (int) (p.getLeftPosition() * imageWidth) + imageLeft;
            int mWidth = (int) (imageWidth * (p.getWidthPosition() - p.getLeftPosition()));
            int mHeight = (int) (imageHeight * (p.getHeightPosition() - p.getTopPosition()));
            FrameLayout view = new FrameLayout(MyApplication.getInstance());
            //判断是否显示边框
            if (getActivity() != null && ((DianActivity) getActivity()).showBorder) {
                view.setBackgroundResource(R.drawable.shape_rect_red_retcangle);
            }else{
                view.setBackgroundResource(R.color.bg_transparent);
            }

            // The point's id is both the view id and the key the click uses to find the point
            // again.
            final int pageId = p.getId();
            view.setId(pageId);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At click time, the list is searched for the point with this id.
                    for (final PageDian p : pageDians) {
                        if (p.getId() != pageId) {
                            continue;
                        }
                        // In range-repeat mode, a click plays the point while playing and
                        // otherwise marks it as a repeat point. Outside that mode, it plays the
                        // point, and continuous mode also sets the host to playing.
                        if (((DianActivity) getActivity()).rangeRepeatMode) {
                            if (((DianActivity) getActivity()).playing) {
                                ((DianActivity) getActivity()).playPage(p);
                            } else {
                                ((DianActivity) getActivity()).markRepeatPoint(p);
                            }
                        } else {
                            ((DianActivity) getActivity()).playPage(p);
                            if (((DianActivity) getActivity()).continuousMode) {
                                ((DianActivity) getActivity()).playing = true;
                                ((DianActivity) getActivity()).resumeIndex = -1;
                            }
                        }
                        break;
                    }
                }
            });

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight);
            layoutParams.topMargin = mTop;
            layoutParams.leftMargin = mLeft;
            if (mLayoutMainView != null) {
                // Any view already holding this id is removed first, so reloading replaces
                // hotspots instead of stacking them. Each new view goes in at index 1, just after
                // the first child.
                mLayoutMainView.removeView(mLayoutMainView.findViewById(pageId));
                mLayoutMainView.addView(view, 1, layoutParams);
            }
        }
    }

    @OnClick
    void onClicks(View view) {
        int id = view.getId();
        // Only a click on the page image toggles the host's controls.
        if (id == R.id.image_dian) {
            ((DianActivity) getActivity()).toggleControls(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // The memory cache is skipped, so every resume loads the image again.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).fitCenter();
            // URLs containing "storage", in any case, take this branch.
            if (imageUrl.toLowerCase().contains("storage")) {
                Glide.with(this).load(imageUrl).apply(options).into(new DrawableImageViewTarget(imageDianView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // onDestroyView nulls the view, so a callback after teardown stops here.
                        if (imageDianView == null) {
                            return;
                        }
                        // The view is resized to the drawable's bounds, so hotspot fractions map
                        // onto the drawn image.
                        imageWidth = resource.getBounds().width();
                        imageHeight = resource.getBounds().height();
                        ViewGroup.LayoutParams params = imageDianView.getLayoutParams();
                        params.width = imageWidth;
                        params.height = imageHeight;
                        imageDianView.setLayoutParams(params);
                        // Top and left are read inside the runnable, after the new size is set,
                        // and then the hotspots are placed from them.
                        MyApplication.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (imageDianView != null) {
                                    imageTop = imageDianView.getTop();
                                    imageLeft = imageDianView.getLeft();
                                    addPageHotspots();
                                }
                            }
                        });
                    }
                });
            } else {
                Glide.with(this).load(imageUrl).apply(options).into(new DrawableImageViewTarget(imageDianView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (imageDianView == null) {
                            return;
                        }
                        imageWidth = resource.getBounds().width();
                        imageHeight = resource.getBounds().height();
                        ViewGroup.LayoutParams params = imageDianView.getLayoutParams();
                        params.width = imageWidth;
                        params.height = imageHeight;
                        imageDianView.setLayoutParams(params);
                        MyApplication.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (imageDianView != null) {
                                    imageTop = imageDianView.getTop();
                                    imageLeft = imageDianView.getLeft();
                                    addPageHotspots();
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending load is cancelled before the view reference is dropped, so late callbacks
        // find it null.
        Glide.with(this).clear(imageDianView);
        imageDianView = null;
    }

}
