package app.listener;

/**
 * Every action takes a request tag first; paging uses pageIndex with pageSize.
 */
public interface ChengYuActionListener {

    void fetchFavorites(String tag);

    void fetchPage(String tag, int themeId, int pageIndex, int pageSize);

    void fetchByWord(String tag, String chengyu);

    void fetchPageByWord(String tag, String chengyu, int pageIndex, int pageSize);

    void submitAnswer(String tag, String chengyu);

    void deleteItem(String tag);
}
