/*
 * Word screens receive word lists, themes together with their type, or one word. Only showError is
 * abstract, so a screen ignores any result whose method it leaves at the empty default.
 */
package app.mvp.view;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookWord;

import java.util.List;

/**
 * Each screen takes only the answers to the calls it makes.
 */
public interface WordView {

    void showError(String msg);

    default void onWordsLoaded(List<TextBookWord> words) {
    }

    default void onThemesLoaded(List<CommonTheme> themes, int type) {
    }

    /**
     * One word, looked up by its text or by its id.
     */
    default void onWordLoaded(TextBookWord word) {
    }
}
