package app.listener;

/**
 * loadComments takes bookId as a String; the other methods take book ids as ints.
 */
public interface ContentListener {

    void loadChapters(String tag, int bookId, int pageIndex, int pageSize);

    void loadComments(String tag, String bookId, int chapterId, int pageIndex);

    void loadFavorites(String tag, int userId, int pageIndex, int pageSize);

    void loadHistory(String tag, int userId, int pageIndex, int pageSize);

    void submitComment(String tag, String title, String chapter, int replyTo, int position);

    void loadRecommend(String tag, int key, int categoryId);

    void loadDetail(String tag, int bookId);
}
