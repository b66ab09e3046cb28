package app.listener;

/**
 * No page index is passed; only categoryId and type identify the listing.
 */
public interface PagedListener {

    void loadFirstPage(String tag, int categoryId, int type);

    void loadNextPage(String tag, int categoryId, int type);
}
