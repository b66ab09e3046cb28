/*
 * Declares the ShiWen requests, each led by a caller tag. Most return paged lists by book, title
 * search, guess-you-like, theme, or author and year. loadShiWen fetches one item for a user, and
 * loadLessonShiWens returns an unpaged lesson list.
 */
package app.listener;

/**
 * Poem requests; PoemRemoteSource answers each through its PoemView.
 */
public interface ContentListener {

    void loadTextBookShiWens(String tag, int bookId, int pageIndex, int pageSize);

    void searchShiWens(String tag, String title, int pageIndex, int pageSize);

    void loadGuessYouLikeShiWens(String tag, int userId, int pageIndex, int pageSize);

    void loadThemeShiWens(String tag, int themeId, int pageIndex, int pageSize);

    void loadShiWensByAuthorOrYear(String tag, String author, String year, int pageIndex, int pageSize);

    void loadShiWen(String tag, int userId, int shiId);

    void loadLessonShiWens(String tag, int lessonId);
}
