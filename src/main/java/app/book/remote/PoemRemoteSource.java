/*
 * Fetches lists of poem records (ShiWen) from server endpoints and passes every result to a
 * PoemView. Each method builds a string parameter map and posts it through ApiClient with the
 * caller's tag. The callback then unwraps the reply with AppUtils.parseRequestResult and sends its
 * data to the view, or sends an error message instead. The context is used only to look up
 * endpoint URLs from string resources. Outcomes arrive later through the view, never as return
 * values.
 */
package app.book.remote;

import android.content.Context;

import app.listener.ContentListener;
import app.mvp.view.PoemView;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.ShiWen;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PoemRemoteSource implements ContentListener {
    /**
     * Read only through getString to turn R.string URL ids into endpoint addresses.
     */
    private Context context;
    /**
     * Receives every success and error from all requests. It is set once in the constructor and
     * never replaced or cleared.
     */
    private PoemView view;

    public PoemRemoteSource(Context context, PoemView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadTextBookShiWens(String tag, int bookId, int pageIndex, int pageSize) {
        // A TreeMap keeps keys sorted by name, so iterating it yields bookId, pageIndex, pageSize
        // in that order, whatever order the puts happen in.
        Map<String, String> map = new TreeMap<>();
        // Concatenating with an empty string turns the int into its decimal text; for example,
        // bookId 42 becomes "42" and -1 becomes "-1".
        map.put("bookId", bookId + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // The tag is passed to ApiClient unchanged together with the URL and parameters; this
        // method does nothing else with it.
        ApiClient.postWithParams(context.getString(R.string.get_text_book_shi_wen_list_url), map, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // Throwable.getMessage may return null, so showError can receive null here.
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A reply that cannot be parsed throws, and the catch below reports it like
                    // any other failure.
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // Only code 1 counts as success. A reply with code 0, or any other value,
                    // sends its msg to showError and never reaches showShiWenList.
                    if (requestResult.getCode() == 1) {
                        // The envelope's data field is parsed as a list of ShiWen.
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    // The try also covers view.showShiWenList, so an exception thrown inside the
                    // view lands here too. The view can then get showError right after a list.
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Same request-and-dispatch flow as loadTextBookShiWens against another endpoint. The title is
     * put into the map as given, and success also ends in showShiWenList.
     */
    @Override
    public void searchShiWens(String tag, String title, int pageIndex, int pageSize) {
        Map<String, String> map = new TreeMap<>();
        // A TreeMap accepts null values, so a null title is stored here rather than rejected.
        map.put("title", title);
        // Paging values are converted to decimal text the same way as in loadTextBookShiWens; for
        // example, pageIndex 1 becomes "1".
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        ApiClient.postWithParams(context.getString(R.string.search_shi_wen_list_url), map, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // As in the other methods, any code other than 1 reports the server's msg as
                    // an error.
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

    @Override
    public void loadGuessYouLikeShiWens(String tag, int userId, int pageIndex, int pageSize) {
        Map<String, String> map = new TreeMap<>();
        // The user id selects the list, in place of a book id; the paging pair is sent the same
        // way as in the other list requests.
        map.put("userId", userId + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        ApiClient.postWithParams(context.getString(R.string.get_guess_you_like_shi_wen_list_url), map, tag, new ApiClient.ResponseCallback() {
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
                        // Results from this endpoint reach the same showShiWenList as every other
                        // list request, so the view cannot tell from the call which request
                        // produced the list.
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

    @Override
    public void loadThemeShiWens(String tag, int themeId, int pageIndex, int pageSize) {
        Map<String, String> map = new TreeMap<>();
        // The theme id is converted to decimal text; for example, themeId 7 becomes "7".
        map.put("themeId", themeId + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        ApiClient.postWithParams(context.getString(R.string.get_shi_wen_list_by_theme_id_url), map, tag, new ApiClient.ResponseCallback() {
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
                    // A parse failure here reaches the view through the same showError as a
                    // network error.
                    view.showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadShiWensByAuthorOrYear(String tag, String author, String year, int pageIndex, int pageSize) {
        Map<String, String> map = new TreeMap<>();
        // Both author and year are always put in the map, even when only one is meant to filter;
        // either may be null or empty as given.
        map.put("author", author);
        map.put("year", year);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // Paging applies here as in the other list methods, with parameters sorted as author,
        // pageIndex, pageSize, year.
        ApiClient.postWithParams(context.getString(R.string.get_shi_wen_list_by_author_or_year_url), map, tag, new ApiClient.ResponseCallback() {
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
    public void loadShiWen(String tag, int userId, int shiId) {
        Map<String, String> map = new TreeMap<>();
        map.put("userId", userId + "");
        // Both ids are sent as decimal text, with no paging parameters, since this request asks
        // for a single record.
        map.put("shiId", shiId + "");
        ApiClient.postWithParams(context.getString(R.string.get_shi_wen_model_url), map, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        // parseObject is used instead of parseList, since the data field here
                        // holds one record, not an array.
                        ShiWen shiWen = JsonUtil.parseObject(requestResult.getData(), ShiWen.class);
                        // This is the only success path that calls showShiWenDetail rather than
                        // showShiWenList.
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

    @Override
    public void loadLessonShiWens(String tag, int lessonId) {
        Map<String, String> map = new TreeMap<>();
        // Only lessonId is sent. Unlike the other list requests, no pageIndex or pageSize is
        // included.
        map.put("lessonId", lessonId + "");
        ApiClient.postWithParams(context.getString(R.string.get_lesson_shi_wen_list_url), map, tag, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        // Success ends in showShiWenList, as for the paged lists, so the view
                        // handles a lesson's list the same way.
                        List<ShiWen> list = JsonUtil.parseList(requestResult.getData(), ShiWen.class);
                        view.showShiWenList(list);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    // The stack trace goes to standard error, and the view still gets the
                    // exception message, which may be null.
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
