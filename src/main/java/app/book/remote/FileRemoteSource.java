/*
 * Posts one file id to a URL read from string resources and reports to a TextBookFileView, with
 * either the response data on success or an error message. The caller's tag is passed to ApiClient
 * in the position that the other sources fill with a token. The Context and the view set by the
 * constructor are the only state, and nothing is kept between calls.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;

import app.listener.SettingListener;
import app.book.view.TextBookFileView;

import java.util.Map;
import java.util.TreeMap;

/**
 * Sends a fileId and passes the raw data string to onSignReceived without parsing it.
 */
public class FileRemoteSource implements SettingListener {

    private Context context;
    private TextBookFileView view;

    public FileRemoteSource(Context context, TextBookFileView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadVideoSign(String tag, String fileId) {
        Map<String, String> params = new TreeMap<>();
        params.put("fileId", fileId);
        // The URL is looked up from resources on every call, through the Context kept by the
        // constructor, so no URL is cached in this object.
        ApiClient.postWithParams(this.context.getString(R.string.get_free_vod_video_player_url), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    // Only code 1 passes the data on. Any other code, such as 0, 2 or -1, is a
                    // failure.
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        view.onSignReceived(result.getData());
                    }
                } catch (Exception e) {
                    // This catch also takes exceptions thrown from onSignReceived, so a failing
                    // view handler ends in showError on the same view.
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                // Throwable.getMessage can be null, and that null is passed to showError as it is.
                view.showError(error.getMessage());
            }

        });
    }
}
