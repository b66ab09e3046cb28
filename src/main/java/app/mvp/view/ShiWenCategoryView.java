/*
 * Delivers a theme list together with its type number, or an error.
 */
package app.mvp.view;

import com.lanretec.bean.CommonTheme;

import java.util.List;

public interface ShiWenCategoryView {

    void showError(String msg);

    void showThemes(int type, List<CommonTheme> themes);
}
