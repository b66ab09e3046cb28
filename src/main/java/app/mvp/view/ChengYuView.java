/*
 * Idiom screens receive one idiom, a list, a lookup result to open, or themes. showError is the
 * only method every implementer must write; the rest have empty default bodies.
 */
package app.mvp.view;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookChengYu;

import java.util.List;

/**
 * Each screen takes only the answers to the calls it makes.
 */
public interface ChengYuView {

    void showError(String msg);

    default void showChengYu(TextBookChengYu chengYu) {
    }

    default void showList(List<TextBookChengYu> list) {
    }

    /**
     * The idiom found by its text.
     */
    default void openChengYuDetail(TextBookChengYu chengYu) {
    }

    default void showThemes(List<CommonTheme> themes) {
    }
}
