/*
 * Fetches a list of books from a server URL held in string resources and hands the outcome to a
 * PictureBookView. loadBooks posts the top count with the caller's token. The response callback
 * parses the result, treats code 1 as success and sends the parsed Book list to showBooks. Any
 * other code, a thrown exception or a transport failure goes to showError instead.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.Book;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.PictureBookListener;
import app.mvp.view.PictureBookView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BookRemoteSource implements PictureBookListener {

    private Context context;
    private PictureBookView view;

    public BookRemoteSource(Context context, PictureBookView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadBooks(String token, int top) {
        Map<String, String> params = new TreeMap<>();
        // The int becomes its decimal text, so a top of 20 is sent as "20". Zero or negative
        // values are not checked here and go out as given.
        params.put("top", top + "");
        ApiClient.postWithParams(this.context.getString(R.string.get_picture_book_list_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<Book> books = JsonUtil.parseList(result.getData(), Book.class);
                        view.showBooks(books);
                    }
                } catch (Exception e) {
                    // The catch also covers an exception thrown by showBooks itself, which is then
                    // reported through showError on the same view.
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                // Throwable.getMessage can return null, and that null reaches showError unchanged.
                view.showError(error.getMessage());
            }

        });
    }
}
