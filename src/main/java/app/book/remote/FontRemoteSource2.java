package app.book.remote;

import android.content.Context;

import app.listener.NoteListener;
import app.mvp.view.FontDetailView;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Font requests for a FontDetailView. Both methods deliver a single TextBookFont through showFont
 * on success, so a delete also ends in showFont, not in a separate removal callback.
 */
public class FontRemoteSource2 implements NoteListener {
    private Context context;
    private FontDetailView view;

    public FontRemoteSource2(Context context, FontDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadFontByText(String token, String id) {
        Map<String, String> map = new TreeMap<>();
        // The id string is sent under "font" exactly as given. It is not checked or converted
        // here.
        map.put("font", id);
        ApiClient.postWithParams(context.getString(2131755411), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        TextBookFont textBookFont = JsonUtil.parseObject(requestResult.getData(), TextBookFont.class);
                        view.showFont(textBookFont);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadFont(String token, int id) {
        Map<String, String> map = new TreeMap<>();
        map.put("fontId", id + "");
        // The "v" parameter carries System.currentTimeMillis(), so no two calls use the same URL.
        // A response cached for an earlier URL is not matched.
        ApiClient.postWithParams(context.getString(2131755298) + "?v" + "=" + System.currentTimeMillis(), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // Only code 1 counts as success. Any other code shows the server's message.
                    if (requestResult.getCode() == 1) {
                        TextBookFont textBookFont = JsonUtil.parseObject(requestResult.getData(), TextBookFont.class);
                        view.showFont(textBookFont);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions from parsing and from showFont both land here and reach the view
                    // as an error text, which may be null.
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
