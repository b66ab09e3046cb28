package app.book.remote;

import android.content.Context;

import app.listener.ReportListener;
import app.mvp.view.ShiWenCategoryView;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads theme lists for a ShiWenCategoryView. Each list is handed back together with its type,
 * so the view can tell which category the themes belong to.
 */
public class ThemeRemoteSource implements ReportListener {
    private Context context;
    private ShiWenCategoryView view;

    public ThemeRemoteSource(Context context, ShiWenCategoryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadThemes(String tag, int type, int pageIndex, int pageSize) {
        Map<String, String> map = new TreeMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // each category type has its own endpoint
        String url = type == 1 ? context.getString(R.string.get_shi_wen_author_list_url)
                : (type == 2 ? context.getString(R.string.get_shi_wen_year_list_url)
                : (type == 3 ? context.getString(R.string.get_shi_wen_text_book_list_url)
                : context.getString(R.string.get_shi_wen_theme_list_url)));
        // type 1, 2 and 3 each select their own endpoint. Any other value, including 0 or a
        // negative one, falls through to the fourth.
        ApiClient.postWithParams(url, map, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // Only code 1 yields a list. Any other code, or a parse failure, ends in
                    // showError with no themes shown.
                    if (requestResult.getCode() == 1) {
                        List<CommonTheme> list = JsonUtil.parseList(requestResult.getData(), CommonTheme.class);
                        view.showThemes(type, list);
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
