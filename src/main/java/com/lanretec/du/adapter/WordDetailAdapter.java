/*
 * Shows one word's details as a RecyclerView whose rows come from a list of integer view types.
 * Type 2 is a synonym/antonym row, types 3 and 4 are example-sentence rows, and any other value is
 * the explanation row. Each bind builds fresh nested adapters from the TextBookWord's lists.
 * Tapping a synonym or antonym asks the WordRemoteSource to load that word by text. The adapter
 * receives the result itself through WordView and opens WordDetailActivity with it.
 */
package com.lanretec.du.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.WordDetailActivity;
import com.lanretec.du.common.AppUtils;

import app.listener.NoteUpdateListener;
import app.book.remote.WordRemoteSource;
import app.mvp.view.WordView;

import java.util.List;

/**
 * 单词详情的adapter
 * 词义，例句，近义词，反义词
 */
public class WordDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WordView {

    /**
     * Serves as context for inflating rows, reading strings, building layout managers and starting
     * the next screen; its class name also tags each lookup.
     */
    Activity activity;
    TextBookWord textBookWord;
    /**
     * One entry per row: the list's size is the item count and each value is that row's view type,
     * so order here is row order. For example, [1, 2, 3, 4] gives the explanation row, the
     * synonym/antonym row, then the two example rows.
     */
    List<Integer> itemTypes;
    /**
     * Held through the NoteUpdateListener type, but it is the WordRemoteSource built in the
     * constructor, whose results come back to onWordLoaded and showError here.
     */
    NoteUpdateListener presenter;

    /**
     * itemTypes must not be null, since getItemCount and getItemViewType read it directly.
     */
    public WordDetailAdapter(Activity activity, TextBookWord textBookWord, List<Integer> itemTypes) {
        this.activity = activity;
        this.textBookWord = textBookWord;
        this.itemTypes = itemTypes;
        // The adapter hands itself to WordRemoteSource as its WordView.
        presenter = new WordRemoteSource(activity, this);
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
        // Dispatches on the holder's class rather than the view type; onCreateViewHolder maps each
        // type to exactly one holder class, so the two agree.
        if (holder instanceof SynonymAntonymViewHolder) {
            SynonymAntonymViewHolder vm = (SynonymAntonymViewHolder) holder;
            // A new nested adapter is built on every bind, so a recycled holder always shows the
            // current word's list.
            WordDetailExtendAdapter synonymsAdapter = new WordDetailExtendAdapter(R.layout.item_word_detail_extend, textBookWord.getSynonymsList());
            // Synonyms are laid out three to a row.
            vm.synonymsList.setLayoutManager(new GridLayoutManager(activity, 3));
            vm.synonymsList.setAdapter(synonymsAdapter);
            // Title and list are hidden together when the list is null or empty, so an empty
            // section takes no space.
            vm.synonymsTitle.setVisibility(textBookWord.getSynonymsList() != null && textBookWord.getSynonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            vm.synonymsList.setVisibility(textBookWord.getSynonymsList() != null && textBookWord.getSynonymsList().size() != 0 ? View.VISIBLE : View.GONE);

            synonymsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes the synonyms list as shown. The tap loads the word by its
                    // CiYu, tagged with the activity class name.
                    TextBookWord item = textBookWord.getSynonymsList().get(position);
                    presenter.loadWordByText(activity.getClass().getName(), item.getCiYu());
                }
            });

            // Antonyms are wired the same way as synonyms, with their own grid and tap handler.
            WordDetailExtendAdapter antonymsAdapter = new WordDetailExtendAdapter(R.layout.item_word_detail_extend, textBookWord.getAntonymsList());
            vm.antonymsList.setLayoutManager(new GridLayoutManager(activity, 3));
            vm.antonymsList.setAdapter(antonymsAdapter);
            vm.antonymsTitle.setVisibility(textBookWord.getAntonymsList() != null && textBookWord.getAntonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            vm.antonymsList.setVisibility(textBookWord.getAntonymsList() != null && textBookWord.getAntonymsList().size() != 0 ? View.VISIBLE : View.GONE);
            antonymsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    TextBookWord item = textBookWord.getAntonymsList().get(position);
                    presenter.loadWordByText(activity.getClass().getName(), item.getCiYu());
                }
            });


        } else if (holder instanceof JcLiJuViewHolder) {
            JcLiJuViewHolder vm = (JcLiJuViewHolder) holder;
            TextBookWordLiJuAdapter liJuAdapter = new TextBookWordLiJuAdapter(R.layout.item_text_book_liju, textBookWord.getJcLiJuList(), textBookWord.getCiYu());
            // Both example holders inflate the same layout, so only this title text and the list
            // passed above tell the two sections apart.
            vm.title.setText(activity.getString(R.string.dan_ci_li_ju));
            vm.liJuList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            vm.liJuList.setAdapter(liJuAdapter);
            vm.title.setVisibility(textBookWord.getJcLiJuList() != null && textBookWord.getJcLiJuList().size() != 0 ? View.VISIBLE : View.GONE);
            vm.liJuList.setVisibility(textBookWord.getJcLiJuList() != null && textBookWord.getJcLiJuList().size() != 0 ? View.VISIBLE : View.GONE);

        } else if (holder instanceof CkLiJuViewHolder) {
            CkLiJuViewHolder vm = (CkLiJuViewHolder) holder;
            TextBookWordLiJuAdapter liJuAdapter = new TextBookWordLiJuAdapter(R.layout.item_text_book_liju, textBookWord.getCkLiJuList(), textBookWord.getCiYu());
            vm.title.setText(activity.getString(R.string.cong_shu_li_ju));
            vm.liJuList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            vm.liJuList.setAdapter(liJuAdapter);
            vm.title.setVisibility(textBookWord.getCkLiJuList() != null && textBookWord.getCkLiJuList().size() != 0 ? View.VISIBLE : View.GONE);
            vm.liJuList.setVisibility(textBookWord.getCkLiJuList() != null && textBookWord.getCkLiJuList().size() != 0 ? View.VISIBLE : View.GONE);

        } else {
            // Every holder that is not one of the three classes above is a JieShiViewHolder,
            // because onCreateViewHolder returns that class for every remaining type, so this cast
            // holds.
            JieShiViewHolder vm = (JieShiViewHolder) holder;
            // The explanation is passed through AppUtils.fromHtml, so markup in it is rendered
            // rather than shown as text.
            vm.explanation.setText(AppUtils.fromHtml(textBookWord.getJieShi()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 3 and 4 share one layout but get different holder classes. Any unlisted type, such
        // as 0, 1 or a negative value, falls to the explanation layout.
        switch (viewType) {
            case 3:
                return new JcLiJuViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_word_detail_liju, parent, false));
            case 4:
                return new CkLiJuViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_word_detail_liju, parent, false));
            case 2:
                return new SynonymAntonymViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_word_detail_syno_anton, parent, false));
            default:
                return new JieShiViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_word_detail_jieshi, parent, false));
        }
    }

    /**
     * A null result is dropped silently. Otherwise the word travels serialized in a Bundle under
     * "textBookWord", with "isNeedLoadModel" set to false, and a new WordDetailActivity is started
     * on top of the current one.
     */
    @Override
    public void onWordLoaded(TextBookWord textBookWord) {
        if (textBookWord == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("textBookWord", textBookWord);
        bundle.putBoolean("isNeedLoadModel", false);
        AppUtils.startActivityWithBundle(activity, WordDetailActivity.class, bundle);

    }

    /**
     * The error of a failed lookup is not shown by this adapter.
     */
    @Override
    public void showError(String message) {

    }

    /**
     * 阐释
     */
    static class JieShiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled from the word's JieShi on bind.
         */
        TextView explanation;

        public JieShiViewHolder(@NonNull View itemView) {
            super(itemView);
            explanation = itemView.findViewById(R.id.explanation);
        }
    }

    /**
     * Holds the section title and the nested list of example sentences from getJcLiJuList.
     */
    static class JcLiJuViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView liJuList;

        public JcLiJuViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            liJuList = itemView.findViewById(R.id.liju_list);
        }
    }

    /**
     * Has the same views as JcLiJuViewHolder; it is a separate class only so that onBindViewHolder
     * can feed it getCkLiJuList instead.
     */
    static class CkLiJuViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView liJuList;

        public CkLiJuViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            liJuList = itemView.findViewById(R.id.liju_list);
        }
    }

    /**
     * 近义词反义词
     */
    static class SynonymAntonymViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each title is hidden or shown together with its list.
         */
        TextView synonymsTitle, antonymsTitle;
        RecyclerView synonymsList, antonymsList;

        public SynonymAntonymViewHolder(@NonNull View itemView) {
            super(itemView);
            synonymsTitle = itemView.findViewById(R.id.synonyms_title);
            antonymsTitle = itemView.findViewById(R.id.antonyms_title);
            synonymsList = itemView.findViewById(R.id.synonyms_list);
            antonymsList = itemView.findViewById(R.id.antonyms_list);
        }
    }

}
