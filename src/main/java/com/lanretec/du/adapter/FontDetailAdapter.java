/*
 * Renders the detail page of one character (a TextBookFont) as a vertical list of sections. The
 * integer at each position of the viewTypes list picks that row's section. onCreateViewHolder maps
 * a type to one of three holders, and onBindViewHolder then branches on the holder's class to fill
 * it from the single shared font object. The three sections are a word section with three
 * three-column grids, an extended section with two text notes and five six-column grids, and an
 * explanation text. Every grid gets a fresh nested adapter and click listener on each bind, and a
 * tap opens another detail activity with the tapped item in a Bundle.
 */
package com.lanretec.du.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.bean.TextBookFont;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ChengYuDetailActivity;
import com.lanretec.du.activity.study.FontDetailActivity;
import com.lanretec.du.activity.study.WordDetailActivity;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class FontDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity; it supplies string resources, the inflater context, the grid layout managers'
     * context and the context for starting detail activities.
     */
    Activity activity;
    /**
     * The one character every section reads from; all rows bind from this same object, so showing
     * a different character needs a new adapter or a full refresh.
     */
    TextBookFont font;
    /**
     * One entry per row, in display order; each value is that row's view type, so [1, 2, 3] gives
     * explanation, words, then extended.
     */
    List<Integer> viewTypes;

    /**
     * The list is stored by reference, so later changes to it change the row count that
     * getItemCount reports.
     */
    public FontDetailAdapter(Activity activity, TextBookFont font, List<Integer> viewTypes) {

        this.activity = activity;
        this.font = font;
        this.viewTypes = viewTypes;
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of types, so an empty list shows an empty page.
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The stored integer is returned as is; onCreateViewHolder decides which holder it means.
        return viewTypes.get(position);
    }

    /**
     * Dispatch is by holder class rather than by position, so a row shows whichever section
     * onCreateViewHolder built its holder for.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FontDetailAdapter.WordViewHolder) {

            FontDetailAdapter.WordViewHolder viewHolder = (FontDetailAdapter.WordViewHolder) holder;
            // The format string gets the character's name as its one argument; the same pattern
            // repeats for the end and idiom titles.
            viewHolder.beginTitle.setText(String.format(activity.getString(R.string.act_text_book_font_begin_text), font.getHzName()));
            // A new adapter is built on every bind, so a word row scrolled back into view gets a
            // new adapter and listener in place of the old ones.
            BaseQuickAdapter<TextBookWord, BaseViewHolder> adapter1 = new TextBookWordGroupAdapter(R.layout.item_text_book_group, font.getBeginCiYuList(), font.getHzName());
            // Three columns per grid row; a list of 7 words lays out as rows of 3, 3 and 1.
            viewHolder.beginWordList.setLayoutManager(new GridLayoutManager(activity, 3));
            viewHolder.beginWordList.setAdapter(adapter1);
            // The title and grid are hidden together when the list is null or empty, so no heading
            // appears above an empty grid; the null check comes first, so a null list never
            // reaches size().
            viewHolder.beginTitle.setVisibility(font.getBeginCiYuList() != null && font.getBeginCiYuList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.beginWordList.setVisibility(font.getBeginCiYuList() != null && font.getBeginCiYuList().size() != 0 ? View.VISIBLE : View.GONE);
            // A tap is resolved against the font's own list at the position the nested adapter
            // reports, and that word is passed as a serializable extra under "textBookWord" to
            // WordDetailActivity.
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookWord textBookWord = font.getBeginCiYuList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookWord", textBookWord);
                    AppUtils.startActivityWithBundle(activity, WordDetailActivity.class, bundle);
                }
            });

            // Same as the begin section but over the end-word list; the tap handler below reads
            // that same list, so positions line up with what adapter2 shows.
            viewHolder.endTitle.setText(String.format(activity.getString(R.string.act_text_book_font_end_text), font.getHzName()));
            BaseQuickAdapter<TextBookWord, BaseViewHolder> adapter2 = new TextBookWordGroupAdapter(R.layout.item_text_book_group, font.getEndCiYuList(), font.getHzName());
            viewHolder.endWordList.setLayoutManager(new GridLayoutManager(activity, 3));
            viewHolder.endWordList.setAdapter(adapter2);
            viewHolder.endTitle.setVisibility(font.getEndCiYuList() != null && font.getEndCiYuList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.endWordList.setVisibility(font.getEndCiYuList() != null && font.getEndCiYuList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookWord textBookWord = font.getEndCiYuList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookWord", textBookWord);
                    AppUtils.startActivityWithBundle(activity, WordDetailActivity.class, bundle);
                }
            });

            // Idioms use their own item adapter, and a tap opens ChengYuDetailActivity with the
            // key "textBookChengYu" instead of the word screen.
            viewHolder.chengYuTitle.setText(String.format(activity.getString(R.string.act_text_book_font_cheng_yu_text), font.getHzName()));
            BaseQuickAdapter<TextBookChengYu, BaseViewHolder> adapter3 = new TextBookChengYuGroupAdapter(R.layout.item_text_book_group, font.getChengYuList(), font.getHzName());
            viewHolder.chengYuList.setLayoutManager(new GridLayoutManager(activity, 3));
            viewHolder.chengYuList.setAdapter(adapter3);
            viewHolder.chengYuTitle.setVisibility(font.getChengYuList() != null && font.getChengYuList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.chengYuList.setVisibility(font.getChengYuList() != null && font.getChengYuList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter3.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookChengYu textBookChengYu = font.getChengYuList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookChengYu", textBookChengYu);
                    AppUtils.startActivityWithBundle(activity, ChengYuDetailActivity.class, bundle);
                }
            });
        }
        else if(holder instanceof FontDetailAdapter.ExtendViewHolder){

            // Extended section: two optional text notes followed by five grids of related
            // characters.
            FontDetailAdapter.ExtendViewHolder viewHolder = (FontDetailAdapter.ExtendViewHolder) holder;

            // The text is set even when empty; the label and value are then hidden together
            // whenever TextUtils.isEmpty reports the note as null or "".
            viewHolder.easyReadError.setText(font.getEasyReadError());
            viewHolder.easyReadLabel.setVisibility(TextUtils.isEmpty(font.getEasyReadError()) ? View.GONE : View.VISIBLE);
            viewHolder.easyReadError.setVisibility(TextUtils.isEmpty(font.getEasyReadError()) ? View.GONE : View.VISIBLE);
            viewHolder.easyWriteError.setText(font.getEasyWriteError());
            viewHolder.easyWriteLabel.setVisibility(TextUtils.isEmpty(font.getEasyWriteError()) ? View.GONE : View.VISIBLE);
            viewHolder.easyWriteError.setVisibility(TextUtils.isEmpty(font.getEasyWriteError()) ? View.GONE : View.VISIBLE);

            // All five related-character grids use FontDetailExtendAdapter with
            // item_font_detail_extend, so each cell shows only a character's name.
            BaseQuickAdapter<TextBookFont, BaseViewHolder> adapter1 = new FontDetailExtendAdapter(R.layout.item_font_detail_extend, font.getTongYinList());
            // Six columns, since these cells hold a single character; 13 entries give rows of 6, 6
            // and 1.
            viewHolder.tongYinList.setLayoutManager(new GridLayoutManager(activity, 6));
            viewHolder.tongYinList.setAdapter(adapter1);
            // The label and grid share one visibility test, hiding both when the list is null or
            // empty.
            viewHolder.tongYinLabel.setVisibility(font.getTongYinList() != null && font.getTongYinList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.tongYinList.setVisibility(font.getTongYinList() != null && font.getTongYinList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // The local named font shadows the field, so the outer object is reached
                    // through FontDetailAdapter.this; the tapped character opens another
                    // FontDetailActivity under the key "textBookFont", letting the user walk from
                    // character to character.
                    TextBookFont font = FontDetailAdapter.this.font.getTongYinList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookFont", font);
                    AppUtils.startActivityWithBundle(activity, FontDetailActivity.class, bundle);
                }
            });

            // Same wiring as the grid above, over the font's tong bu list.
            BaseQuickAdapter<TextBookFont, BaseViewHolder> adapter2 = new FontDetailExtendAdapter(R.layout.item_font_detail_extend, font.getTongBuList());
            viewHolder.tongBuList.setLayoutManager(new GridLayoutManager(activity, 6));
            viewHolder.tongBuList.setAdapter(adapter2);
            viewHolder.tongBuLabel.setVisibility(font.getTongBuList() != null && font.getTongBuList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.tongBuList.setVisibility(font.getTongBuList() != null && font.getTongBuList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookFont font = FontDetailAdapter.this.font.getTongBuList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookFont", font);
                    AppUtils.startActivityWithBundle(activity, FontDetailActivity.class, bundle);
                }
            });

            // Same wiring over the xing jin list.
            BaseQuickAdapter<TextBookFont, BaseViewHolder> adapter3 = new FontDetailExtendAdapter(R.layout.item_font_detail_extend, font.getXingJinList());
            viewHolder.xingJinList.setLayoutManager(new GridLayoutManager(activity, 6));
            viewHolder.xingJinList.setAdapter(adapter3);
            viewHolder.xingJinLabel.setVisibility(font.getXingJinList() != null && font.getXingJinList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.xingJinList.setVisibility(font.getXingJinList() != null && font.getXingJinList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter3.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookFont font = FontDetailAdapter.this.font.getXingJinList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookFont", font);
                    AppUtils.startActivityWithBundle(activity, FontDetailActivity.class, bundle);
                }
            });

            // Same wiring over the synonyms list.
            BaseQuickAdapter<TextBookFont, BaseViewHolder> adapter4 = new FontDetailExtendAdapter(R.layout.item_font_detail_extend, font.getSynonymsList());
            viewHolder.synonymsList.setLayoutManager(new GridLayoutManager(activity, 6));
            viewHolder.synonymsList.setAdapter(adapter4);
            viewHolder.synonymsLabel.setVisibility(font.getSynonymsList() != null && font.getSynonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.synonymsList.setVisibility(font.getSynonymsList() != null && font.getSynonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter4.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookFont font = FontDetailAdapter.this.font.getSynonymsList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookFont", font);
                    AppUtils.startActivityWithBundle(activity, FontDetailActivity.class, bundle);
                }
            });

            // Same wiring over the antonyms list; as with the other four, a tap opens the detail
            // screen for the tapped character.
            BaseQuickAdapter<TextBookFont, BaseViewHolder> adapter5 = new FontDetailExtendAdapter(R.layout.item_font_detail_extend, font.getAntonymsList());
            viewHolder.antonymsList.setLayoutManager(new GridLayoutManager(activity, 6));
            viewHolder.antonymsList.setAdapter(adapter5);
            viewHolder.antonymsLabel.setVisibility(font.getAntonymsList() != null && font.getAntonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            viewHolder.antonymsList.setVisibility(font.getAntonymsList() != null && font.getAntonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            adapter5.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    TextBookFont font = FontDetailAdapter.this.font.getAntonymsList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("textBookFont", font);
                    AppUtils.startActivityWithBundle(activity, FontDetailActivity.class, bundle);
                }
            });
        }
        else{

            // Any holder that is neither a WordViewHolder nor an ExtendViewHolder is treated as
            // the explanation holder, matching the default case of onCreateViewHolder.
            FontDetailAdapter.ExplainViewHolder viewHolder = (FontDetailAdapter.ExplainViewHolder) holder;
            // The explanation string goes through AppUtils.fromHtml, so it is handled as HTML
            // markup rather than plain text.
            viewHolder.explanation.setText(AppUtils.fromHtml(font.getJieshi()));
        }
    }

    /**
     * Inflates with the parent but attachToRoot false, so the RecyclerView sizes and attaches the
     * row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 2: word lists, 3: related fonts, anything else: explanation
        switch (viewType){

            case 2:
                return new FontDetailAdapter.WordViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_font_detail_word, parent, false));

            case 3:
                return new FontDetailAdapter.ExtendViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_font_detail_extend, parent, false));

            // The default catches every other value, including 0 and negatives, so any type other
            // than 2 or 3 yields an explanation row.
            default:
                return new FontDetailAdapter.ExplainViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_font_detail_explain, parent, false));
        }
    }

    /**
     * Holds the single text view of the explanation section.
     */
    static class ExplainViewHolder extends RecyclerView.ViewHolder {

        TextView explanation;

        public ExplainViewHolder(@NonNull View itemView) {
            super(itemView);

            explanation = itemView.findViewById(R.id.explanation);
        }
    }

    /**
     * Holds the title and grid for each of the three word sections: begin words, end words and
     * idioms.
     */
    static class WordViewHolder extends RecyclerView.ViewHolder {

        TextView beginTitle;
        TextView endTitle;
        TextView chengYuTitle;

        RecyclerView beginWordList;
        RecyclerView endWordList;
        RecyclerView chengYuList;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);

            beginTitle = itemView.findViewById(R.id.text_begin);
            endTitle = itemView.findViewById(R.id.text_end);
            chengYuTitle = itemView.findViewById(R.id.text_cheng_yu);

            beginWordList = itemView.findViewById(R.id.recycler_begin);
            endWordList = itemView.findViewById(R.id.recycler_end);
            chengYuList = itemView.findViewById(R.id.recycler_cheng_yu);
        }
    }

    /**
     * Holds the two note labels with their values, and the label and grid of each of the five
     * related-character lists.
     */
    static class ExtendViewHolder extends RecyclerView.ViewHolder {

        TextView easyReadLabel;
        TextView easyReadError;
        TextView easyWriteLabel;
        TextView easyWriteError;

        TextView tongYinLabel;
        TextView tongBuLabel;
        TextView xingJinLabel;
        TextView synonymsLabel;
        TextView antonymsLabel;
        RecyclerView tongYinList;
        RecyclerView tongBuList;
        RecyclerView xingJinList;
        RecyclerView synonymsList;
        RecyclerView antonymsList;

        /**
         * Each view is looked up once here, so binds reuse these references instead of searching
         * the view tree again.
         */
        public ExtendViewHolder(@NonNull View itemView) {
            super(itemView);

            easyReadLabel = itemView.findViewById(R.id.text_easy_read_label);
            easyReadError = itemView.findViewById(R.id.text_easy_read_error);
            easyWriteLabel = itemView.findViewById(R.id.text_easy_write_label);
            easyWriteError = itemView.findViewById(R.id.text_easy_write_error);

            tongYinLabel = itemView.findViewById(R.id.text_tong_yin);
            tongBuLabel = itemView.findViewById(R.id.text_tong_bu);
            xingJinLabel = itemView.findViewById(R.id.text_xing_jin);
            synonymsLabel = itemView.findViewById(R.id.synonyms_label);
            antonymsLabel = itemView.findViewById(R.id.antonyms_label);
            tongYinList = itemView.findViewById(R.id.recycler_tong_yin);
            tongBuList = itemView.findViewById(R.id.recycler_tong_bu);
            xingJinList = itemView.findViewById(R.id.recycler_xing_jin);
            synonymsList = itemView.findViewById(R.id.synonyms_list);
            antonymsList = itemView.findViewById(R.id.antonyms_list);
        }
    }
}
