/*
 * Requests one book by id from the card endpoint and shows it on a BookDetailView. loadBook posts
 * bookId and isPoint, unwraps the RequestResult and parses its data as a single Book. A code other
 * than 1 or a parse exception goes to showError with a message.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.Book;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.BookListener;
import app.mvp.view.BookDetailView;

import java.util.Map;
import java.util.TreeMap;

public class BookRequester implements BookListener {

    private Context context;
    private BookDetailView view;

    public BookRequester(Context context, BookDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadBook(String tag, int bookId, int type, boolean isPoint) {
        Map<String, String> params = new TreeMap<>();
        params.put("bookId", "" + bookId);
        // The boolean is sent in its string form, "true" or "false".
        params.put("isPoint", "" + isPoint);
        ApiClient.postWithParams(context.getString(R.string.api_rcard), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    Book r = JsonUtil.parseObject(result.getData(), Book.class);
                    view.showBook(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }
            // Transport errors stop here, and the view gets neither showBook nor showError. The
            // ChengYuRequester callbacks, by contrast, report such errors through showError.
            @Override
            public void onError(Exception e) {

            }
        });
    }
}
