/*
 * Loads PicDian points for one book and passes them to a BookLoadView. The URL comes from the
 * caller, and bookId and bookType are posted as decimal strings with the token. The response data
 * must be a JSON object whose picData member holds the list. Code 1 leads to showPicDians, and
 * anything else, including parse failures, leads to showError.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.PicDian;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.PicDianListener;
import app.mvp.view.BookLoadView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class PicDianRemoteSource implements PicDianListener {

    private BookLoadView view;

    public PicDianRemoteSource(Context context, BookLoadView view) {
        this.view = view;
    }

    @Override
    public void loadPicDians(String token, String api, int bookId, int bookType) {
        Map<String, String> params = new TreeMap<>();
        params.put("bookId", bookId + "");
        params.put("bookType", bookType + "");
        // Unlike the other sources, the URL here is the api argument as given, not a string
        // resource.
        ApiClient.postWithParams(api, params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        // new JSONObject throws JSONException when the data text is not a JSON
                        // object, and the catch then reports that message.
                        JSONObject jo = new JSONObject(result.getData());
                        List<PicDian> points = JsonUtil.parseList(JsonUtil.getString(jo, "picData"), PicDian.class);
                        // The second argument is always false from this method.
                        view.showPicDians(points, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                // Transport failures reach the view only as the exception's message, which can be
                // null.
                view.showError(error.getMessage());
            }

        });
    }
}
