/*
 * Callbacks that deliver a list of picture books, or an error message.
 */
package app.mvp.view;

import com.lanretec.bean.Book;

import java.util.List;

public interface PictureBookView {

    void showError(String msg);

    void showBooks(List<Book> books);
}
