/*
 * Callbacks for a book detail screen: the loaded book, or an error message.
 */
package app.mvp.view;

import com.lanretec.bean.Book;

public interface BookDetailView {

    void showError(String msg);

    void showBook(Book book);
}
