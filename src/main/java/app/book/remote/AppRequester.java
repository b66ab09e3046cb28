/*
 * Fetches the app config from a fixed URL with a GET and passes the parsed App to an AppView.
 * Without a network the method returns before any request is made. A transport error or a parse
 * failure does not reach the view either, so the view only hears of success.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.App;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.AppListener;
import app.mvp.view.AppView;

public class AppRequester implements AppListener {

    private Context context;
    private AppView view;

    public AppRequester(Context context, AppView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadApp(String tag) {
        if(!AppUtils.isNetworkAvailable(context)) {
            return;
        }
        // timestamp parameter keeps the response from being cached
        String timeStr = System.currentTimeMillis() + "";
        String url = context.getString(R.string.default_config_url) + "?v=" + timeStr;
        ApiClient.get(url, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    App app = JsonUtil.parseObject(content, App.class);
                    view.onAppLoaded(app);
                } catch (Exception e) {
                    // A reply that does not parse as App is only printed, and onAppLoaded is not
                    // called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
