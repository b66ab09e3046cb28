package app.book.remote;

import android.content.Context;

import app.listener.ContentListener;
import app.mvp.view.PoemView;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.ShiWen;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Issues the poem requests for a PoemView. Every call posts asynchronously and answers only
 * through the view: parsed ShiWen data on success, an error text otherwise. Nothing is returned to
 * the caller.
 */
public class PoemRemoteSource implements ContentListener {
    private Context context;
    private PoemView view;

    public PoemRemoteSource(Context context, PoemView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadChapters(String userToken, int userId, int type, int chapterId) {
        // TreeMap sends the parameters in key order, whatever order they are put in. Every request
        // in these classes builds its map the same way.
        Map<String, String> map = new TreeMap<>();
        map.put("bookId", userId + "");
        map.put("pageIndex", type + "");
        map.put("pageSize", chapterId + "");
        ApiClient.postWithParams(context.getString(2131755321), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // A transport failure goes straight to the view. No retry is made.
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // The whole handler sits inside this try, including the view call. A parse failure
                // or an exception thrown by showShiWenList is therefore reported through showError
                // and does not escape the callback.
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // Only code 1 counts as success. Any other code shows whatever message the
                    // server sent.
                    if (requestResult.getCode() == 1) {
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage() is null for exceptions built without a message, so showError
                    // must accept a null text.
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Same request-and-dispatch flow as loadChapters against another endpoint. The title is put
     * into the map as given, and success also ends in showShiWenList.
     */
    @Override
    public void loadComments(String userToken, String title, int type, int typeId) {
        Map<String, String> map = new TreeMap<>();
        map.put("title", title);
        map.put("pageIndex", type + "");
        map.put("pageSize", typeId + "");
        ApiClient.postWithParams(context.getString(2131755413), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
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

    /**
     * Follows the same flow. Success delivers a ShiWen list through showShiWenList.
     */
    @Override
    public void loadFavorites(String userToken, int type, int userId, int typeId) {
        Map<String, String> map = new TreeMap<>();
        map.put("userId", type + "");
        map.put("pageIndex", userId + "");
        map.put("pageSize", typeId + "");
        ApiClient.postWithParams(context.getString(2131755306), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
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

    /**
     * Follows the same flow with a third numeric key. The result is again a ShiWen list.
     */
    @Override
    public void loadHistory(String userToken, int type, int typeId, int userId) {
        Map<String, String> map = new TreeMap<>();
        map.put("themeId", type + "");
        map.put("pageIndex", typeId + "");
        map.put("pageSize", userId + "");
        ApiClient.postWithParams(context.getString(2131755316), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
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

    /**
     * Sends the two strings alongside the paging values. Success is reported as a ShiWen list
     * through showShiWenList, the same path as the list loaders, not as a separate confirmation.
     */
    @Override
    public void submitComment(String userToken, String title, String content, int type, int typeId) {
        Map<String, String> map = new TreeMap<>();
        map.put("author", title);
        map.put("year", content);
        map.put("pageIndex", type + "");
        map.put("pageSize", typeId + "");
        ApiClient.postWithParams(context.getString(2131755315), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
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

    /**
     * This is the only method here that parses a single ShiWen object. It reports it through
     * showShiWenDetail, so the view must handle whatever JsonUtil.parseObject yields for the data field.
     */
    @Override
    public void loadRecommend(String userToken, int theme, int id) {
        Map<String, String> map = new TreeMap<>();
        map.put("userId", theme + "");
        map.put("shiId", id + "");
        ApiClient.postWithParams(context.getString(2131755317), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        ShiWen shiWen = JsonUtil.parseObject(requestResult.getData(), ShiWen.class);
                        view.showShiWenDetail(shiWen);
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

    /**
     * Sends just the lessonId, yet still expects a list and delivers it through showShiWenList.
     */
    @Override
    public void loadDetail(String userToken, int lessonId) {
        Map<String, String> map = new TreeMap<>();
        map.put("lessonId", lessonId + "");
        ApiClient.postWithParams(context.getString(2131755308), map, userToken, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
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
