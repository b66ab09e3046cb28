/*
 * Declares word-list requests by a user's guess-you-like page, by part, by keyword search and by
 * theme, plus the themes of one type.
 */
package app.listener;

public interface ThemeListener {

    void loadGuessYouLikeWords(String tag, int userId, int pageIndex, int pageSize);

    void loadWordsByPart(String tag, String part, int pageIndex, int pageSize);

    void searchWords(String tag, String keywords, int pageIndex, int pageSize);

    void loadThemes(String tag, int type);

    void loadWordsByTheme(String tag, int themeId, int pageIndex, int pageSize);
}
