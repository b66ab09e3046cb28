/*
 * Request to load picture books, passing a caller tag and a top value.
 */
package app.listener;

public interface PictureBookListener {

    void loadBooks(String tag, int top);
}
