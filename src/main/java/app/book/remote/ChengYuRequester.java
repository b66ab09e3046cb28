/*
 * Sends each ChengYu request in the ChengYuListener contract to its own endpoint and reports the
 * outcome to a ChengYuView. Every method builds a TreeMap of string parameters, posts it with the
 * caller's tag, and parses the reply into a RequestResult. Only code 1 counts as success. Any
 * other code shows the server's msg, and parse exceptions and transport errors show the exception
 * message. Single lookups end in showChengYu or openChengYuDetail and paged lists end in showList.
 * loadThemes first folds the flat reply into a two-level tree and then calls showThemes.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.ChengYuListener;
import app.mvp.view.ChengYuView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChengYuRequester implements ChengYuListener {

    /**
     * Used only to resolve endpoint URLs from string resources.
     */
    private Context context;
    /**
     * Receives every success and error callback from all seven request methods.
     */
    private ChengYuView view;

    public ChengYuRequester(Context context, ChengYuView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadChengYu(String tag, int chengyuId) {
        Map<String, String> params = new TreeMap<>();
        params.put("chengyuId", "" + chengyuId);
        ApiClient.postWithParams(context.getString(R.string.api_to_getChengYu), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    // Code 1 is the only success value. A code of 0 or 2, for example, stops here
                    // and shows the server's msg.
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    TextBookChengYu chengyu = JsonUtil.parseObject(result.getData(), TextBookChengYu.class);
                    view.showChengYu(chengyu);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown while parsing, including one from a data field of the
                    // wrong shape, is reported with its message, and that message may be null.
                    view.showError(e.getMessage());
                }
            }
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void loadChengYuPage(String tag, int themeId, int pageIndex, int pageSize) {
        // A TreeMap keeps its keys sorted, so this map iterates pageIndex, pageSize, themeId
        // whatever order the puts use.
        Map<String, String> params = new TreeMap<>();
        params.put("themeId", "" + themeId);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        ApiClient.postWithParams(context.getString(R.string.api_chengyu_page), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    List<TextBookChengYu> chengyus = JsonUtil.parseList(result.getData(), TextBookChengYu.class);
                    view.showList(chengyus);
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

    @Override
    public void findChengYu(String tag, String word) {
        Map<String, String> params = new TreeMap<>();
        // A null word is stored in the map as a null value, since TreeMap allows null values.
        params.put("chengyu", word);
        ApiClient.postWithParams(context.getString(R.string.api_chengyu_find), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    TextBookChengYu chengyu = JsonUtil.parseObject(result.getData(), TextBookChengYu.class);
                    // Unlike the list methods, a single match goes to openChengYuDetail.
                    view.openChengYuDetail(chengyu);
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

    @Override
    public void loadUserChengYus(String tag, int userId, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("userId", "" + userId);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        // Uses the favorites endpoint but reports through the same showList as theme paging
        // and search.
        ApiClient.postWithParams(context.getString(R.string.api_chengyu_favorites), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    List<TextBookChengYu> chengyus = JsonUtil.parseList(result.getData(), TextBookChengYu.class);
                    view.showList(chengyus);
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

    @Override
    public void loadThemes(String tag, int type) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", "" + type);
        ApiClient.postWithParams(context.getString(R.string.api_chengyu_theme), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    List<CommonTheme> themes = JsonUtil.parseList(result.getData(), CommonTheme.class);
                    // top-level themes, each with its child themes attached
                    List<CommonTheme> topThemes = new ArrayList<>();
                    // A theme whose parentId is 0 is top-level. The reply's order is kept, so top
                    // themes appear in the order the server sent them.
                    for (CommonTheme theme : themes) {
                        if(theme.getParentId() == 0) {
                            topThemes.add(theme);
                        }
                    }
                    // Each top theme scans the whole list for its children. For example, A(id 1,
                    // parent 0), B(id 2, parent 1) and C(id 3, parent 2) give [A] with A's list
                    // [B]. C is a grandchild, so it lands in no list and never reaches the view.
                    for (CommonTheme topTheme : topThemes) {
                        List<CommonTheme> children = new ArrayList<>();
                        for (CommonTheme theme : themes) {
                            if (theme.getParentId() == topTheme.getId()) {
                                children.add(theme);
                            }
                        }
                        // Replaces any list the parsed theme already carried. A top theme with no
                        // children therefore gets an empty list, not null.
                        topTheme.setList(children);
                    }
                    // Only the top themes are passed on, and children reach the view only through
                    // each top theme's list.
                    view.showThemes(topThemes);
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

    @Override
    public void searchChengYuPage(String tag, String chengyu, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("chengyu", chengyu);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        ApiClient.postWithParams(context.getString(R.string.api_chengyu_search), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    List<TextBookChengYu> chengyus = JsonUtil.parseList(result.getData(), TextBookChengYu.class);
                    view.showList(chengyus);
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

    @Override
    public void searchChengYuByFourWords(String tag, String keywords1, String keywords2, String keywords3, String keywords4, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("chengyu_1", keywords1);
        params.put("chengyu_2", keywords2);
        params.put("chengyu_3", keywords3);
        params.put("chengyu_4", keywords4);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        ApiClient.postWithParams(context.getString(R.string.api_chengyu_search_word), params, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(content);
                    if(result.getCode() != 1) {
                        view.showError(result.getMsg());
                        return;
                    }
                    List<TextBookChengYu> chengyus = JsonUtil.parseList(result.getData(), TextBookChengYu.class);
                    view.showList(chengyus);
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
