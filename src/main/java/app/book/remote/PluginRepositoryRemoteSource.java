/*
 * Loads plugin repositories for a PluginRepositoryView. It fetches either one repository by user
 * and repository id, or a page of repositories together with a province string. Both methods post
 * to URLs from string resources with the caller's tag. Each treats code 1 as success and sends
 * other codes, parse exceptions and transport errors to showError. The two methods share only the
 * Context and the view, and neither keeps anything between calls.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.PluginRepository;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.PluginRepositoryListener;
import app.book.view.PluginRepositoryView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class PluginRepositoryRemoteSource implements PluginRepositoryListener {

    private Context context;
    private PluginRepositoryView view;

    public PluginRepositoryRemoteSource(Context context, PluginRepositoryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadRepository(String tag, int userId, int repositoryId) {
        Map<String, String> params = new TreeMap<>();
        // "" + userId and repositoryId + "" yield the same decimal text, so userId 3 and
        // repositoryId 15 are sent as "3" and "15".
        params.put("userId", "" + userId);
        params.put("repositoryId", repositoryId + "");
        // The tag argument is passed where other sources pass a token.
        ApiClient.postWithParams(this.context.getString(R.string.get_repository_model_url), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int status = result.getCode();
                    if (status == 1) {
                        // The data is parsed as one object and handed straight to
                        // onPluginRepositoryLoaded. An exception from that handler is also caught
                        // below.
                        PluginRepository repository = JsonUtil.parseObject(result.getData(), PluginRepository.class);
                        view.onPluginRepositoryLoaded(repository);
                    } else {
                        // Any code other than 1 shows the server message instead of loading
                        // anything.
                        view.showError(result.getMsg());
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

    @Override
    public void loadRepositoryPage(String tag, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        // No range check is done, so a pageIndex of 0 or a negative pageSize is sent as its text.
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.get_repository_list_url), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int status = result.getCode();
                    if (status == 1) {
                        // The data must be a JSON object holding both province and repositoryList.
                        // A data string that is not an object throws here.
                        JSONObject jo = new JSONObject(result.getData());
                        // org.json getString throws when "province" is absent, so that response
                        // reaches the view as an error. "repositoryList" is read through
                        // JsonUtil instead.
                        String province = jo.getString("province");
                        List<PluginRepository> list = JsonUtil.parseList(JsonUtil.getString(jo, "repositoryList"), PluginRepository.class);
                        // province and the list are delivered together in one onListLoaded call,
                        // so the view receives both or neither.
                        view.onListLoaded(province, list);
                    } else {
                        view.showError(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                // Transport failures reach the view only as the exception message, which can be
                // null.
                view.showError(error.getMessage());
            }

        });
    }
}
