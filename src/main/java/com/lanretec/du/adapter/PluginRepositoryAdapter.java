/*
 * Fills a list of published items with the publisher's avatar, a cover, the publisher's name, a
 * formatted read count, a category and a title, with load-more paging from LoadMoreModule.
 */
package com.lanretec.du.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.PluginRepository;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class PluginRepositoryAdapter extends BaseQuickAdapter<PluginRepository, BaseViewHolder> implements LoadMoreModule {

    /**
     * Checked in convert to set the category label's visibility.
     */
    int categoryCount;

    public PluginRepositoryAdapter(int layoutResId, List<PluginRepository> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PluginRepository item) {

        ImageView publisherUserImg = helper.getView(R.id.image_publisher_user_img);
        // The app logo is the placeholder avatar.
        ImageLoader.loadAvatar(getContext(), item.getPublisherUserImg(), publisherUserImg, R.drawable.ic_logo);

        ImageView newCover = helper.getView(R.id.image_new_cover);
        // The placeholder depends on the item type: video items get the video cover default, all
        // others the article one.
        ImageLoader.loadImage(getContext(), item.getNewCover(), newCover, item.isVideo() ? R.drawable.cover_video_default : R.drawable.cover_article_default);

        helper.setText(R.id.text_publisher, item.getPublisher());
        // The raw count passes through AppUtils.formatPlayCount before display.
        helper.setText(R.id.text_read_count, AppUtils.formatPlayCount(item.getReadCount()));
        helper.setText(R.id.text_category, item.getCategoryTitle());
        helper.setGone(R.id.text_category, categoryCount > 0);
        helper.setText(R.id.text_title, item.getTitle());
    }
}
