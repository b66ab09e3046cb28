/*
 * Every request carries the caller's tag; the single lookup also takes a user id, while pages are
 * chosen by index and size.
 */
package app.listener;

/**
 * One repository by its id, or one page of the repository list.
 */
public interface PluginRepositoryListener {

    void loadRepository(String tag, int userId, int repositoryId);

    void loadRepositoryPage(String tag, int pageIndex, int pageSize);
}
