/*
 * Renders a detail screen for one ShiWen as a list of sections, where the caller's itemTypes list
 * decides which sections appear and in what order. getItemViewType hands each entry of that list
 * to onCreateViewHolder, which picks a holder class for it. onBindViewHolder then dispatches on
 * the holder's class and fills it from the single shared ShiWen. Types 2 to 5 give the reason,
 * author, video and comment-list rows, and any other value gives a translation row. Rich text
 * fields go through AppUtils.fromHtmlWithBreaks, and tapping the video cover starts
 * ShiWenVideoActivity.
 */
package com.lanretec.du.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretec.bean.ShiWen;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ShiWenVideoActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class ShiWenDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ShiWen shiWen;
    /**
     * Holds one view type per row, so its size is the row count; for example [3, 4] yields an
     * author row and then a video row, and a repeated value repeats that section.
     */
    List<Integer> itemTypes;

    public ShiWenDetailAdapter(Activity activity, ShiWen shiWen, List<Integer> itemTypes) {
        this.activity = activity;
        this.shiWen = shiWen;
        this.itemTypes = itemTypes;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored value unchanged, so the numbers the caller puts in itemTypes must
        // match the cases in onCreateViewHolder.
        return itemTypes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position; it relies on onCreateViewHolder
        // having built the matching holder for each view type.
        if (holder instanceof ReasonHolder) {
            ReasonHolder reasonHolder = (ReasonHolder) holder;
            reasonHolder.reasonText.setText(AppUtils.fromHtmlWithBreaks(shiWen.getReason(), false));
        } else if (holder instanceof AuthorHolder) {
            AuthorHolder authorHolder = (AuthorHolder) holder;
            authorHolder.authorMoreText.setText(AppUtils.fromHtmlWithBreaks(shiWen.getAuthorMore(), false));

            // The image view is only ever made visible here; with an empty URL its visibility is
            // left as the layout or an earlier bind set it.
            if (!TextUtils.isEmpty(shiWen.getAuthorImage())) {
                authorHolder.authorImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity, shiWen.getAuthorImage(), authorHolder.authorImage);
            }
            authorHolder.authorName.setText(shiWen.getAuthor());
            authorHolder.authorPinYin.setText(shiWen.getAuthorPinYin());
            authorHolder.authorDescribe.setText(shiWen.getAuthorDescribe());
            // The describe line is hidden when the value is null or empty, so no blank gap is left
            // under the name.
            authorHolder.authorDescribe.setVisibility(TextUtils.isEmpty(shiWen.getAuthorDescribe()) ? View.GONE : View.VISIBLE);
        } else if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.appreciateText.setText(AppUtils.fromHtmlWithBreaks(shiWen.getAppreciate(), false));
            // The play icon shows only when there is a vod file id, but the cover click below is
            // attached in either case.
            videoHolder.playIcon.setVisibility(TextUtils.isEmpty(shiWen.getVodFileId()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(shiWen.getVideoCover())) {
                ImageLoader.loadImage(activity, shiWen.getVideoCover(), videoHolder.coverImage);
            }
            videoHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener reads shiWen when the cover is tapped, not at bind
                    // time, and passes title, fileId and url in the bundle under those keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", shiWen.getTitle());
                    bundle.putString("fileId", shiWen.getVodFileId());
                    bundle.putString("url", shiWen.getVodVideoUrl());
                    AppUtils.startActivityWithBundle(activity, ShiWenVideoActivity.class, bundle);
                }
            });
        } else if (holder instanceof CommentListHolder) {
            CommentListHolder commentHolder = (CommentListHolder) holder;

            // A new comment adapter and a vertical layout manager are created on every bind of
            // this row.
            ShiWenCommentAdapter adapter = new ShiWenCommentAdapter(R.layout.item_shi_wen_comment, shiWen.getCommentList());
            commentHolder.commentList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            commentHolder.commentList.setAdapter(adapter);
        } else {
            // Reached for every view type outside 2 to 5, which onCreateViewHolder maps to
            // TranslationHolder, so the cast holds.
            TranslationHolder translationHolder = (TranslationHolder) holder;
            translationHolder.translationText.setText(AppUtils.fromHtmlWithBreaks(shiWen.getTranslation(), false));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, type 4 inflates item_shi_wen_video into a VideoHolder, and any type outside
        // 2 to 5 falls through to the translation layout.
        switch (viewType) {
            case 2:
                return new ReasonHolder(LayoutInflater.from(activity).inflate(R.layout.item_shi_wen_reason, null));
            case 3:
                return new AuthorHolder(LayoutInflater.from(activity).inflate(R.layout.item_shi_wen_author, null));
            case 4:
                return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_shi_wen_video, null));
            case 5:
                return new CommentListHolder(LayoutInflater.from(activity).inflate(R.layout.item_shi_wen_comments, null));
            default:
                return new TranslationHolder(LayoutInflater.from(activity).inflate(R.layout.item_shi_wen_translation, null));
        }
    }

    /**
     * 解释
     */
    static class ReasonHolder extends RecyclerView.ViewHolder {
        TextView reasonText;

        public ReasonHolder(@NonNull View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.reasonText);
        }
    }

    /**
     * 作者
     */
    static class AuthorHolder extends RecyclerView.ViewHolder {

        ImageView authorImage;
        TextView titleText, authorName, authorPinYin, authorDescribe, authorMoreText;

        public AuthorHolder(@NonNull View itemView) {
            super(itemView);
            authorImage = itemView.findViewById(R.id.authorImage);
            titleText = itemView.findViewById(R.id.authorTitleText);
            authorName = itemView.findViewById(R.id.authorName);
            authorPinYin = itemView.findViewById(R.id.authorPinYin);
            authorDescribe = itemView.findViewById(R.id.authorDescribe);
            authorMoreText = itemView.findViewById(R.id.authorMoreText);
        }
    }

    /**
     * 赏析-视频
     */
    static class VideoHolder extends RecyclerView.ViewHolder {

        TextView appreciateText;
        ImageView coverImage;
        /**
         * Kept as a plain View because only its visibility is changed.
         */
        View playIcon;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.playIcon);
            coverImage = itemView.findViewById(R.id.coverImage);
            appreciateText = itemView.findViewById(R.id.appreciateText);
        }
    }

    /**
     * 留言列表
     */
    static class CommentListHolder extends RecyclerView.ViewHolder {

        RecyclerView commentList;

        public CommentListHolder(@NonNull View itemView) {
            super(itemView);
            // The nested list inside the comments row; each bind gives it a fresh
            // ShiWenCommentAdapter.
            commentList = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 翻译
     */
    static class TranslationHolder extends RecyclerView.ViewHolder {

        TextView translationText;

        public TranslationHolder(@NonNull View itemView) {
            super(itemView);
            translationText = itemView.findViewById(R.id.translationText);
        }
    }
}
