/*
 * Declares the ChengYu requests that ChengYuRequester implements. They cover lookup by id or text,
 * paging by theme, user, keyword or four keywords, and the themes of one type.
 */
package app.listener;

public interface ChengYuListener {

    void loadChengYu(String tag, int chengyuId);

    void loadChengYuPage(String tag, int themeId, int pageIndex, int pageSize);

    void findChengYu(String tag, String chengyu);

    void loadUserChengYus(String tag, int userId, int pageIndex, int pageSize);

    void loadThemes(String tag, int type);

    void searchChengYuPage(String tag, String keywords, int pageIndex, int pageSize);

    void searchChengYuByFourWords(String tag, String keywords1, String keywords2, String keywords3, String keywords4, int pageIndex, int pageSize);
}
