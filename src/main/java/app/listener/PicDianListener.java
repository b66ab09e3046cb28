/*
 * Request to load one book's PicDian items from the given API, under a caller tag.
 */
package app.listener;

public interface PicDianListener {

    void loadPicDians(String tag, String api, int bookId, int bookType);
}
