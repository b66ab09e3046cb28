/*
 * Contract for requesting one book by id, type and isPoint.
 */
package app.listener;

public interface BookListener {

    void loadBook(String tag, int bookId, int type, boolean isPoint);
}
