package com.lanretec.du.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.PluginRepository;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ImageLoader;

import java.util.List;

/**
 * Paged list of repository entries with publisher avatar, cover, publisher name, read count,
 * category and title.
 */
public class PluginRepositoryAdapter extends BaseQuickAdapter<PluginRepository, BaseViewHolder> implements LoadMoreModule {

    int categoryCount;

    public PluginRepositoryAdapter(int layoutResId, List<PluginRepository> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PluginRepository item) {

        ImageView publisherUserImg = helper.getView(2131296571);
        ImageLoader.loadAvatar(getContext(), item.getPublisherUserImg(), publisherUserImg, 2131230933);

        ImageView newCover = helper.getView(2131296576);
        // Video entries get a different cover placeholder from other entries.
        ImageLoader.loadImage(getContext(), item.getNewCover(), newCover, item.isVideo() ? 2131230906 : 2131230905);

        helper.setText(2131297048, item.getPublisher());
        // The raw read count is passed through AppUtils.formatPlayCount before display.
        helper.setText(2131297057, AppUtils.formatPlayCount(item.getReadCount()));
        helper.setText(2131297011, item.getCategoryTitle());
        // The category label is hidden whenever categoryCount is above zero.
        helper.setGone(2131297011, categoryCount > 0);
        helper.setText(2131297064, item.getTitle());
    }
}
