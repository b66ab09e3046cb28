/*
 * Fetches the ads for one location from the ads endpoint and hands them to an AdListView. loadAds
 * posts the location and parses the reply into a RequestResult. It then either reports the
 * server's message or parses the data as a list of Ad. Parse exceptions and transport errors both
 * end in showError with the exception message.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.Ad;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.AdListener;
import app.mvp.view.AdListView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AdRequester implements AdListener {

    private Context context;
    private AdListView view;

    public AdRequester(Context context, AdListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadAds(String tag, int location) {
        Map<String, String> params = new TreeMap<>();
        params.put("location", "" + location);
        ApiClient.postWithParams(context.getString(R.string.api_ads), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    // Only a code of 0 counts as failure here. Any other code, for example 1 or 2,
                    // goes on to parse the data as ads.
                    if(result.getCode() == 0) {
                        view.showError(result.getMsg());
                        return;
                    }
                    List<Ad> ads = JsonUtil.parseList(result.getData(), Ad.class);
                    view.onAdsLoaded(ads);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }
        });
    }
}
