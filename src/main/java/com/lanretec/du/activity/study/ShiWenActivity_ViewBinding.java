/*
 * Connects ShiWenActivity to its layout. Four category buttons and the recycler view are looked up
 * by id and assigned to the activity's fields. The four buttons and the search layout get click
 * listeners that forward to onClicks. Those five clickable views are kept so that unbind can
 * detach their listeners; unbind then clears the fields and may run only once.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ShiWenActivity_ViewBinding implements Unbinder {
    private ShiWenActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener; searchView has no
     * matching field on the activity.
     */
    private View themeView;
    private View authorView;
    private View yearView;
    private View textBookView;
    private View searchView;

    @UiThread
    public ShiWenActivity_ViewBinding(final ShiWenActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field or method when its id is
        // missing, so the layout must contain every id bound here.
        View theme = Utils.findRequiredView(source, R.id.text_btn_theme,
                "field 'mTextBtnTheme' and method 'onClicks'");
        target.mTextBtnTheme = Utils.castView(theme, R.id.text_btn_theme,
                "field 'mTextBtnTheme'", TextView.class);
        themeView = theme;
        // The debouncing listener drops quick repeat taps before they reach onClicks, which picks
        // the action from the tapped view's id.
        themeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        View author = Utils.findRequiredView(source, R.id.text_btn_author,
                "field 'mTextBtnAuthor' and method 'onClicks'");
        target.mTextBtnAuthor = Utils.castView(author, R.id.text_btn_author,
                "field 'mTextBtnAuthor'", TextView.class);
        authorView = author;
        authorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        View year = Utils.findRequiredView(source, R.id.text_btn_year,
                "field 'mTextBtnYear' and method 'onClicks'");
        target.mTextBtnYear = Utils.castView(year, R.id.text_btn_year,
                "field 'mTextBtnYear'", TextView.class);
        yearView = year;
        yearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        View textBook = Utils.findRequiredView(source, R.id.text_btn_text_book,
                "field 'mTextBtnTextBook' and method 'onClicks'");
        target.mTextBtnTextBook = Utils.castView(textBook, R.id.text_btn_text_book,
                "field 'mTextBtnTextBook'", TextView.class);
        textBookView = textBook;
        textBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);

        // Only a click target: the activity has no field for layout_search, so the error text
        // names just the method.
        searchView = Utils.findRequiredView(source, R.id.layout_search,
                "method 'onClicks'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShiWenActivity target = this.target;
        // Throws on a second call, because target is cleared right after this check.
        if (target == null) throw new RuntimeException("Bindings already cleared.");
        this.target = null;

        target.mTextBtnTheme = null;
        target.mTextBtnAuthor = null;
        target.mTextBtnYear = null;
        target.mTextBtnTextBook = null;
        target.mRecyclerView = null;

        // Removing the listeners drops their references to the activity through the captured
        // target.
        themeView.setOnClickListener(null);
        themeView = null;
        authorView.setOnClickListener(null);
        authorView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        textBookView.setOnClickListener(null);
        textBookView = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
