package app.mvp.view;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookWord;

import java.util.List;

public interface WordListView {

    void showError(String msg);

    void onWordsLoaded(List<TextBookWord> words);

    void onThemesLoaded(List<CommonTheme> themes, int type);
}
