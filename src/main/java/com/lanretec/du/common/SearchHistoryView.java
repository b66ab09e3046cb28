/*
 * Shows the stored search history entries of one type as a wrapping row of chips above a clear
 * button. It keeps a single list that both the store queries and the adapter share. createView
 * must run before saveHistory or the clear dialog, because both use the views and adapter it sets
 * up. Saving removes duplicates by title and type. Clearing deletes every entry of that type and
 * hides the section.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lanretec.bean.SearchHistory;
import com.lanretec.du.R;
import com.lanretec.du.adapter.SearchHistoryAdapter;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.ConfirmDialogUtil;

import app.search.SearchHistoryStore;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryView {

    public interface OnHistoryClickListener {
        void onHistoryClick(SearchHistory history);
    }

    SearchHistoryStore<SearchHistory> dao;
    /**
     * Changed only in place with clear and addAll, so the adapter, which holds this same list,
     * sees every change after notifyDataSetChanged.
     */
    List<SearchHistory> histories = new ArrayList<>();
    SearchHistoryAdapter historyAdapter;

    /**
     * Acts as the history header. It is shown or hidden together with the list.
     */
    View emptyView;
    RecyclerView recyclerView;
    Context context;
    ConfirmDialogUtil clearDialog;

    public SearchHistoryView(Context context) {
        this.context = context;
        this.dao = new SearchHistoryStore<>(context);
    }

    private void reloadHistories(int type) {
        // A null result leaves the previous entries. An empty list clears them.
        List<SearchHistory> list = dao.listByType(type);
        if (list != null) {
            histories.clear();
            histories.addAll(list);
        }
    }

    private void showClearDialog(int type) {
        // The dialog is built once, so its confirm action keeps the type from the first call.
        // Later calls only show it again.
        if (clearDialog == null) {

            clearDialog = new ConfirmDialogUtil(context,
                    SpannableString.valueOf(MyApplication.getInstance().getString(R.string.str_clear_his)),
                    MyApplication.getInstance().getString(R.string.str_cancel),
                    MyApplication.getInstance().getString(R.string.str_confirm));
            // The first listener only dismisses. The second deletes entries of the type, empties
            // the list and hides both header and list.
            clearDialog.setButtonListeners(new ConfirmDialogUtil.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            clearDialog.dismiss();
                        }
                    },
                    new ConfirmDialogUtil.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dao.deleteByType(type);
                            histories.clear();
                            historyAdapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            clearDialog.dismiss();
                        }
                    });
        }
        clearDialog.show();
    }

    public void saveHistory(SearchHistory history) {
        // A null history or an empty title is ignored.
        if (history == null || TextUtils.isEmpty(history.getTitle())) {
            return;
        }
        // Title and type together identify an entry. A match gets the new date instead of a second
        // row.
        SearchHistory saved = dao.findByTitleAndType(history.getTitle(), history.getType());
        if (saved == null) {
            dao.insert(history);
        } else {
            saved.setDate(history.getDate());
            dao.update(saved);
        }
        // The list is reloaded from the store, so its order follows the store's query.
        reloadHistories(history.getType());
        historyAdapter.notifyDataSetChanged();
        // A saved entry shows the header and the list again, which an empty start or a clear hid.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

    }


    public View createView(int type, OnHistoryClickListener listener) {
        // Loaded before the adapter exists, so the first layout already shows the stored entries.
        reloadHistories(type);
        final View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_search_history, null);

        emptyView = view.findViewById(R.id.empty_view);
        ImageView clearButton = view.findViewById(R.id.img_clear_history);
        recyclerView = view.findViewById(R.id.recycler_hot_words);

        // Only the header is hidden when there are no entries. The list view's visibility is left
        // unchanged here.
        emptyView.setVisibility(histories.size() <= 0 ? View.GONE : View.VISIBLE);

        historyAdapter = new SearchHistoryAdapter(R.layout.item_hot_word, histories);
        // Chips run left to right and wrap to new lines, each line packed to the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(MyApplication.getInstance());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the shared list the adapter displays.
                SearchHistory history = histories.get(position);
                listener.onHistoryClick(history);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog(type);
            }
        });

        return view;
    }


}
