/*
 * Renders the detail page for one idiom as a short list of sections. The caller's list of integers
 * decides which sections appear and in what order. onCreateViewHolder maps each integer to a
 * section layout and holder, and onBindViewHolder fills that holder from the single shared idiom
 * object. Each label-and-text pair is hidden when its field is empty. The related section nests
 * two three-column grids of synonyms and antonyms, and tapping an entry asks the activity's
 * presenter to look that idiom up by its text.
 */
package com.lanretec.du.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ChengYuDetailActivity;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class ChengYuDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ChengYuDetailActivity activity;
    TextBookChengYu chengYu;
    /**
     * Each entry is a view type: 2 is the related section, 3 the ChengYuPinyinViewHolder section,
     * 4 the DianGuViewHolder section, and any other value the main detail section. The item count
     * equals this list's size, so a repeated value renders that section twice.
     */
    List<Integer> itemTypes;

    public ChengYuDetailAdapter(ChengYuDetailActivity activity, TextBookChengYu chengYu, List<Integer> itemTypes) {
        this.activity = activity;
        this.chengYu = chengYu;
        this.itemTypes = itemTypes;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class rather than the view type, so it relies on
        // onCreateViewHolder having built the matching holder for each type.
        if (holder instanceof ChengYuRelatedViewHolder) {
            ChengYuRelatedViewHolder relatedHolder = (ChengYuRelatedViewHolder) holder;
            // A new child adapter and layout manager are created on every bind, so a recycled
            // holder gets this idiom's lists rather than the ones it showed before.
            BaseQuickAdapter<TextBookChengYu, BaseViewHolder> synonymAdapter =
                    new ChengYuDetailExtendAdapter(R.layout.item_chengyu_detail_extend, chengYu.getSynonymsList());
            relatedHolder.synonymsList.setLayoutManager(new GridLayoutManager(activity, 3));
            relatedHolder.synonymsList.setAdapter(synonymAdapter);
            // The label and grid are hidden together when the list is null or empty. For example,
            // an idiom with no synonyms but two antonyms shows only the antonym half.
            relatedHolder.synonymsLabel.setVisibility(chengYu.getSynonymsList() == null || chengYu.getSynonymsList().size() == 0 ? View.GONE : View.VISIBLE);
            relatedHolder.synonymsList.setVisibility(chengYu.getSynonymsList() == null || chengYu.getSynonymsList().size() == 0 ? View.GONE : View.VISIBLE);
            synonymAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // This local variable shadows the field. It is read from the field's synonym
                    // list by the tapped grid position, so position 1 maps to the second synonym.
                    TextBookChengYu chengYu = ChengYuDetailAdapter.this.chengYu.getSynonymsList().get(position);
                    // Hands the lookup to the activity's presenter along with the activity's class
                    // name, instead of opening a screen here.
                    activity.presenter.findChengYu(activity.getClass().getName(), chengYu.getChengYu());
                }
            });
            BaseQuickAdapter<TextBookChengYu, BaseViewHolder> antonymAdapter =
                    new ChengYuDetailExtendAdapter(R.layout.item_chengyu_detail_extend, chengYu.getAntonymsList());
            relatedHolder.antonymsList.setLayoutManager(new GridLayoutManager(activity, 3));
            relatedHolder.antonymsList.setAdapter(antonymAdapter);
            relatedHolder.antonymsLabel.setVisibility(chengYu.getAntonymsList() == null || chengYu.getAntonymsList().size() == 0 ? View.GONE : View.VISIBLE);
            relatedHolder.antonymsList.setVisibility(chengYu.getAntonymsList() == null || chengYu.getAntonymsList().size() == 0 ? View.GONE : View.VISIBLE);
            antonymAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    TextBookChengYu chengYu = ChengYuDetailAdapter.this.chengYu.getAntonymsList().get(position);
                    activity.presenter.findChengYu(activity.getClass().getName(), chengYu.getChengYu());
                }
            });
        } else if (holder instanceof ChengYuPinyinViewHolder) {
            ChengYuPinyinViewHolder pinyinHolder = (ChengYuPinyinViewHolder) holder;
            // fromHtml renders markup in the field, but visibility is tested on the raw string, so
            // a value holding only tags still counts as present.
            pinyinHolder.zhengYin.setText(AppUtils.fromHtml(chengYu.getZhengYin()));
            pinyinHolder.zhengYinLabel.setVisibility(TextUtils.isEmpty(chengYu.getZhengYin()) ? View.GONE : View.VISIBLE);
            pinyinHolder.zhengYin.setVisibility(TextUtils.isEmpty(chengYu.getZhengYin()) ? View.GONE : View.VISIBLE);
            pinyinHolder.bianXing.setText(AppUtils.fromHtml(chengYu.getBianXing()));
            pinyinHolder.bianXingLabel.setVisibility(TextUtils.isEmpty(chengYu.getBianXing()) ? View.GONE : View.VISIBLE);
            pinyinHolder.bianXing.setVisibility(TextUtils.isEmpty(chengYu.getBianXing()) ? View.GONE : View.VISIBLE);
            pinyinHolder.bianXi.setText(AppUtils.fromHtml(chengYu.getBianXi()));
            pinyinHolder.bianXiLabel.setVisibility(TextUtils.isEmpty(chengYu.getBianXi()) ? View.GONE : View.VISIBLE);
            pinyinHolder.bianXi.setVisibility(TextUtils.isEmpty(chengYu.getBianXi()) ? View.GONE : View.VISIBLE);
        } else if (holder instanceof DianGuViewHolder) {
            DianGuViewHolder dianGuHolder = (DianGuViewHolder) holder;
            dianGuHolder.content.setText(AppUtils.fromHtml(chengYu.getDianGu()));
            dianGuHolder.label.setVisibility(TextUtils.isEmpty(chengYu.getDianGu()) ? View.GONE : View.VISIBLE);
            dianGuHolder.content.setVisibility(TextUtils.isEmpty(chengYu.getDianGu()) ? View.GONE : View.VISIBLE);
        } else {
            // This cast is unconditional; it holds because onCreateViewHolder returns this holder
            // for every type other than 2, 3 and 4, so the two methods must keep the same mapping.
            ChengYuDetailViewHolder detailHolder = (ChengYuDetailViewHolder) holder;
            detailHolder.jieShi.setText(AppUtils.fromHtml(chengYu.getJieShi()));
            detailHolder.jieShiLabel.setVisibility(TextUtils.isEmpty(chengYu.getJieShi()) ? View.GONE : View.VISIBLE);
            detailHolder.jieShi.setVisibility(TextUtils.isEmpty(chengYu.getJieShi()) ? View.GONE : View.VISIBLE);
            detailHolder.chuChu.setText(AppUtils.fromHtml(chengYu.getChuChu()));
            detailHolder.chuChuLabel.setVisibility(TextUtils.isEmpty(chengYu.getChuChu()) ? View.GONE : View.VISIBLE);
            detailHolder.chuChu.setVisibility(TextUtils.isEmpty(chengYu.getChuChu()) ? View.GONE : View.VISIBLE);
            detailHolder.zuiMiaoShu.setText(AppUtils.fromHtml(chengYu.getZuiMiaoShu()));
            detailHolder.zuiMiaoShuLabel.setVisibility(TextUtils.isEmpty(chengYu.getZuiMiaoShu()) ? View.GONE : View.VISIBLE);
            detailHolder.zuiMiaoShu.setVisibility(TextUtils.isEmpty(chengYu.getZuiMiaoShu()) ? View.GONE : View.VISIBLE);
            detailHolder.yongFa.setText(AppUtils.fromHtml(chengYu.getYongFa()));
            detailHolder.yongFaLabel.setVisibility(TextUtils.isEmpty(chengYu.getYongFa()) ? View.GONE : View.VISIBLE);
            detailHolder.yongFa.setVisibility(TextUtils.isEmpty(chengYu.getYongFa()) ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's XML layout attributes are not turned into
        // RecyclerView layout params, so defaults apply instead.
        if (viewType == 2) {
            return new ChengYuRelatedViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_chengyu_detail_related, null));
        } else if (viewType == 3) {
            return new ChengYuPinyinViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_chengyu_detail_pinyin, null));
        } else if (viewType == 4) {
            // Type 4 reuses layout_ciyu_detail_dian_gu, and DianGuViewHolder expects the
            // diangu_label and diangu ids to exist in it.
            return new DianGuViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_ciyu_detail_dian_gu, null));
        }
        return new ChengYuDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_chengyu_detail, null));
    }

    /**
     * Holds four label-and-text pairs for the main section. Each lookup runs once when the holder
     * is created, not on every bind.
     */
    static class ChengYuDetailViewHolder extends RecyclerView.ViewHolder {

        TextView jieShiLabel;
        TextView jieShi;
        TextView chuChuLabel;
        TextView chuChu;
        TextView zuiMiaoShuLabel;
        TextView zuiMiaoShu;
        TextView yongFaLabel;
        TextView yongFa;

        public ChengYuDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            jieShiLabel = itemView.findViewById(R.id.jieshi_label);
            jieShi = itemView.findViewById(R.id.detail_jieshi);
            chuChuLabel = itemView.findViewById(R.id.chuchu_label);
            chuChu = itemView.findViewById(R.id.chuchu);
            zuiMiaoShuLabel = itemView.findViewById(R.id.zuimiaoshu_label);
            zuiMiaoShu = itemView.findViewById(R.id.zuimiaoshu);
            yongFaLabel = itemView.findViewById(R.id.yongfa_label);
            yongFa = itemView.findViewById(R.id.yongfa);
        }
    }

    static class ChengYuPinyinViewHolder extends RecyclerView.ViewHolder {

        TextView zhengYinLabel;
        TextView zhengYin;
        TextView bianXingLabel;
        TextView bianXing;
        TextView bianXiLabel;
        TextView bianXi;

        public ChengYuPinyinViewHolder(@NonNull View itemView) {
            super(itemView);
            zhengYinLabel = itemView.findViewById(R.id.zhengyin_label);
            zhengYin = itemView.findViewById(R.id.zhengyin);
            bianXingLabel = itemView.findViewById(R.id.bianxing_label);
            bianXing = itemView.findViewById(R.id.bianxing);
            bianXiLabel = itemView.findViewById(R.id.bianxi_label);
            bianXi = itemView.findViewById(R.id.bianxi);
        }
    }

    /**
     * Two labels and two nested RecyclerViews; the grids' adapters are replaced on every bind.
     */
    static class ChengYuRelatedViewHolder extends RecyclerView.ViewHolder {

        TextView synonymsLabel;
        TextView antonymsLabel;
        RecyclerView synonymsList;
        RecyclerView antonymsList;

        public ChengYuRelatedViewHolder(@NonNull View itemView) {
            super(itemView);
            synonymsLabel = itemView.findViewById(R.id.synonyms_label);
            antonymsLabel = itemView.findViewById(R.id.antonyms_label);
            synonymsList = itemView.findViewById(R.id.synonyms_list);
            antonymsList = itemView.findViewById(R.id.antonyms_list);
        }

    }

    static class DianGuViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        TextView content;

        public DianGuViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.diangu_label);
            content = itemView.findViewById(R.id.diangu);
        }
    }
}
