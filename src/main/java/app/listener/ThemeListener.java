package app.listener;

/**
 * Every call takes a tag first; themes are addressed by int ids.
 */
public interface ThemeListener {

    void loadTheme(String tag, int themeId, int pageIndex, int pageSize);

    void loadThemeItems(String tag, String chengyu, int pageIndex, int pageSize);

    void searchThemes(String tag, String keywords, int pageIndex, int pageSize);

    void deleteTheme(String tag, int themeId);

    void updateTheme(String tag, int id, int status, int sort);
}
