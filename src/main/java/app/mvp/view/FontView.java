/*
 * Character screens receive themes, pages of characters, one syllable's characters, or a single
 * character. Only showError is abstract, so any result whose method a screen leaves at its empty
 * default is dropped without notice.
 */
package app.mvp.view;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookFont;

import java.util.List;

/**
 * Each screen takes only the answers to the calls it makes.
 */
public interface FontView {

    void showError(String msg);

    default void showThemes(List<CommonTheme> themes) {
    }

    /**
     * A page of characters, or the characters of one radical.
     */
    default void showFonts(List<TextBookFont> fonts) {
    }

    /**
     * The characters of one pinyin syllable.
     */
    default void showFontList(List<TextBookFont> fonts) {
    }

    /**
     * One character, looked up by its text or by its id.
     */
    default void showFont(TextBookFont font) {
    }
}
