/*
 * Lists the fonts of one category as groups of ChineseFontSelect rows. initEvents reads "type" and
 * "name" from the intent extras, builds the adapter over fontSelects, and asks FontRemoteSource to
 * load by the category name. Results come back through the FontView callbacks: showFonts groups
 * consecutive fonts by getBihua, and showFontList groups them by pinyin and then sorts. Both
 * callbacks add the groups to the shared list in place and then refresh the adapter.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.book.remote.FontRemoteSource;
import app.listener.ChengYuActionListener;

import com.lanretec.bean.ChineseFontSelect;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.adapter.FontCategoryInfoParentAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import app.mvp.view.FontView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontCategoryInfoActivity extends BaseActivity implements FontView{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLayoutToolBar)
    View mLayoutToolBar;
    String categoryName;
    /**
     * The adapter holds this same list, so groups added here show after notifyDataSetChanged
     * without the list being handed over again.
     */
    List<ChineseFontSelect> fontSelects=new ArrayList<>();
    FontCategoryInfoParentAdapter adapter;
    ChengYuActionListener presenter;
    /**
     * Passed to the adapter and used to choose the load call; getInt gives 0 when the extra is
     * absent.
     */
    int fontType=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_font_category_info;
    }

    @Override
    public void initEvents() {
        Bundle bundle=this.getIntent().getExtras();
        // Without extras the activity finishes before the adapter and presenter are created, which
        // is why the callbacks return early when adapter is null.
        if (bundle==null){
            Toaster.show(this,getString(R.string.common_parameter_null_error));
            finish();
            return;
        }
        setStatusBarDarkFont(false);
        AppUtils.setTitleBar(mLayoutToolBar);
        fontType=bundle.getInt("type");
        categoryName=bundle.getString("name");
        // The category name fills the format placeholder in the title string.
        setTitleText(String.format(getString(R.string.act_font_category_info_title),categoryName));
        adapter= new FontCategoryInfoParentAdapter(R.layout.item_font_category_info,fontSelects,fontType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mRecyclerView.setAdapter(adapter);
        presenter=new FontRemoteSource(this,this);
        // fontType 1 goes through loadFontsByBuShou and every other value through
        // loadFontsByPinYin. Both use the category name.
        if (fontType==1){
            presenter.loadFontsByBuShou(tag,categoryName);
        }else presenter.loadFontsByPinYin(tag,categoryName);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }


    @Override
    public void showFonts(List<TextBookFont> fonts) {
        // Fonts are grouped in runs: each font joins the current group while its getBihua equals
        // the group's value, and a change starts a new group. Input ordered by that value gives
        // one group per value; values 3,3,5,3 give three groups: [3,3], [5] and [3]. Groups are
        // appended without clearing earlier ones and are not sorted.
        if (fonts==null) return;
        if (adapter==null) return;
        ChineseFontSelect fontSelect=new ChineseFontSelect();
        for (TextBookFont font:fonts){
            //笔画相同
            if (fontSelect.getBihua()==0) {
                fontSelect.setPinYin(font.getPinYin());
                fontSelect.setBihua(font.getBihua());
                fontSelect.setShengDiao(font.getShengDiao());
                fontSelect.getFontList().add(font);
                fontSelects.add(fontSelect);
            }
            else if (fontSelect.getBihua()==font.getBihua()){
                fontSelect.getFontList().add(font);
            }else {
                fontSelect=new ChineseFontSelect();
                fontSelect.setPinYin(font.getPinYin());
                fontSelect.setBihua(font.getBihua());
                fontSelect.setShengDiao(font.getShengDiao());
                fontSelect.getFontList().add(font);
                fontSelects.add(fontSelect);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void showFontsMore(List<TextBookFont> fonts) {

    }


    @Override
    public void showFontList(List<TextBookFont> fonts) {
        // Fonts are grouped in runs by equal pinyin compared with equals, so pinyins a, a, ba, a
        // give three groups. Unlike showFonts, the whole list is then sorted by
        // ChineseFontSelect's natural order, so groups appended by earlier calls are reordered
        // too.
        if (fonts==null) return;
        if (adapter==null) return;
        ChineseFontSelect fontSelect=new ChineseFontSelect();
        for (TextBookFont font:fonts){
            //拼音相同
            if (fontSelect.getPinYin()==null) {
                fontSelect.setPinYin(font.getPinYin());
                fontSelect.setBihua(font.getBihua());
                fontSelect.setShengDiao(font.getShengDiao());
                fontSelect.getFontList().add(font);
                fontSelects.add(fontSelect);
            }
            else if (fontSelect.getPinYin().equals(font.getPinYin())){
                fontSelect.getFontList().add(font);
            }else {
                fontSelect=new ChineseFontSelect();
                fontSelect.setPinYin(font.getPinYin());
                fontSelect.setBihua(font.getBihua());
                fontSelect.setShengDiao(font.getShengDiao());
                fontSelect.getFontList().add(font);
                fontSelects.add(fontSelect);
            }
        }
        Collections.sort(fontSelects);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        // Errors from the remote source are only shown as a toast; the list is left as it is.
        Toaster.show(this,message);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showThemes(List<CommonTheme> themes) {

    }
}
