package app.book.remote;

import android.content.Context;

import app.listener.NoteUpdateListener;
import app.mvp.view.WordDetailView;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Word requests for a WordDetailView, following the same pattern as the font source. Both calls
 * report one TextBookWord through onWordLoaded on success.
 */
public class WordRemoteSource2 implements NoteUpdateListener {
    private Context context;
    private WordDetailView view;

    public WordRemoteSource2(Context context, WordDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadWordByText(String token, String id) {
        Map<String, String> map = new TreeMap<>();
        // Concatenating with "" turns a null id into the text "null", so a null word is sent as
        // that string rather than left out.
        map.put("word", id + "");
        ApiClient.postWithParams(context.getString(2131755322), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        TextBookWord textBookWord = JsonUtil.parseObject(requestResult.getData(), TextBookWord.class);
                        view.onWordLoaded(textBookWord);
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
    public void loadWord(String token, int id) {
        Map<String, String> map = new TreeMap<>();
        map.put("wordId", id + "");
        // Appending the current time in milliseconds as "v" makes every call use a different URL.
        // A cached reply to an earlier call cannot match it.
        ApiClient.postWithParams(context.getString(2131755323) + "?v" + "=" + System.currentTimeMillis(), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // Only code 1 counts as success. Other codes show the server's message, and
                    // parse errors or exceptions from onWordLoaded fall to the catch below.
                    if (requestResult.getCode() == 1) {
                        TextBookWord textBookWord = JsonUtil.parseObject(requestResult.getData(), TextBookWord.class);
                        view.onWordLoaded(textBookWord);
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
}
