package app.book.remote;

import android.content.Context;

import com.lanretec.bean.RequestResult;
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
    public void saveSetting(String token, String fileId) {
        Map<String, String> params = new TreeMap<>();
        params.put("fileId", fileId);
        ApiClient.postWithParams(this.context.getString(2131755303), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    // Here only code 0 counts as a failure. Any other code, such as 1, 2 or -1,
                    // passes the data on.
                    if (state == 0) {
                        view.showError(result.getMsg());
                    } else {
                        view.onSignReceived(result.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
            }

        });
    }
}
