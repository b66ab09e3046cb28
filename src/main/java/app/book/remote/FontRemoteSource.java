/*
 * Loads font data from a set of server URLs held in string resources and feeds the results to one
 * FontView. Two methods post only a token and return CommonTheme lists for showThemes. Four post
 * query fields and return TextBookFont lists, three of them for showFonts and one for
 * showFontList. Two return a single TextBookFont for showFont. The only state is the Context used
 * to read URLs and the view that every callback reports to, and nothing here orders, cancels or
 * stores the requests.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.ChengYuActionListener;
import app.listener.NoteListener;
import app.mvp.view.FontView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every method here follows one pattern. It posts one request and reports back to the same
 * FontView. A server code of 1 means success, and the data is parsed into a list or one font. Any
 * other code shows the server message. A parse exception or a transport error shows the exception
 * message.
 */
public class FontRemoteSource implements ChengYuActionListener, NoteListener {

    /**
     * Used only to read URL strings from resources when each request is built.
     */
    private Context context;
    /**
     * Set once by the constructor and never replaced. Every callback of every method reports to
     * this one view.
     */
    private FontView view;

    public FontRemoteSource(Context context, FontView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadBuShouList(String token) {
        // This request carries no body fields, only the token, so it goes through ApiClient.post
        // rather than postWithParams.
        ApiClient.post(this.context.getString(R.string.get_font_bu_shou_list_url), token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        // Any exception from parseList or from showThemes is caught below and
                        // reported through showError with its message.
                        List<CommonTheme> list = JsonUtil.parseList(result.getData(), CommonTheme.class);
                        view.showThemes(list);
                    }
                } catch (Exception e) {
                    // printStackTrace writes the trace to standard error first. getMessage can be
                    // null, and then showError receives null.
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
    public void loadGuessYouLikeFonts(String token, int userId, int pageIndex, int pageSize) {
        // The TreeMap keeps its keys sorted, here pageIndex, pageSize, userId, whatever order the
        // put calls use.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", userId + "");
        params.put("pageIndex", pageIndex + "");
        // Each int goes out as decimal text, so userId 7, pageIndex 1 and pageSize 20 become "7",
        // "1" and "20". No range check is done, so zero or negative paging values are sent as
        // given.
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.get_guess_you_like_font_list_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookFont> list = JsonUtil.parseList(result.getData(), TextBookFont.class);
                        // This shares showFonts with searchFonts, so the view cannot tell from
                        // the call which request filled the list.
                        view.showFonts(list);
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
    public void loadFontsByPinYin(String token, String pinYin) {
        Map<String, String> params = new TreeMap<>();
        // pinYin is sent as given. TreeMap accepts a null value, so a null pinYin is still put in
        // the map under its key.
        params.put("pinYin", pinYin);
        ApiClient.postWithParams(this.context.getString(R.string.get_font_list_by_pin_yin_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookFont> list = JsonUtil.parseList(result.getData(), TextBookFont.class);
                        // This result goes to showFontList, not showFonts, so it stays apart
                        // from the paged lists.
                        view.showFontList(list);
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
    public void searchFonts(String token, String font, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        // Both searchFonts and loadFontByText send a font field, but to different URLs. This one
        // expects a list back and passes the paging fields, while loadFontByText expects a single
        // object.
        params.put("font", font);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.search_font_list_by_font_or_pin_yin_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookFont> list = JsonUtil.parseList(result.getData(), TextBookFont.class);
                        view.showFonts(list);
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
    public void loadFontsByBuShou(String token, String buShou) {
        Map<String, String> params = new TreeMap<>();
        // Unlike searchFonts, no pageIndex or pageSize is sent with the buShou value, so the
        // request asks for no particular page.
        params.put("buShou", buShou);
        ApiClient.postWithParams(this.context.getString(R.string.get_font_list_by_bu_shou_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookFont> list = JsonUtil.parseList(result.getData(), TextBookFont.class);
                        // Results for the buShou query are delivered through showFonts.
                        view.showFonts(list);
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
    public void loadPinYinList(String token) {
        // The request shape and the parsing match loadBuShouList, but the endpoint differs. Both
        // fill the view through showThemes.
        ApiClient.post(this.context.getString(R.string.get_font_pin_yin_list_url), token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        // Any exception here or in showThemes is caught below, the same way as in
                        // loadBuShouList.
                        List<CommonTheme> list = JsonUtil.parseList(result.getData(), CommonTheme.class);
                        view.showThemes(list);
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

    // loadFontByText and loadFont each deliver a single TextBookFont through showFont on success.
    @Override
    public void loadFontByText(String token, String font) {
        Map<String, String> map = new TreeMap<>();
        // The text is sent under "font" exactly as given. It is not checked or converted here.
        map.put("font", font);
        ApiClient.postWithParams(context.getString(R.string.search_font_list_url), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // The test is written as == 1 here rather than != 1, but the branches behave
                    // the same: only code 1 reaches parseObject.
                    if (requestResult.getCode() == 1) {
                        // parseObject reads the data as one JSON object, unlike the list methods
                        // above that call parseList.
                        TextBookFont textBookFont = JsonUtil.parseObject(requestResult.getData(), TextBookFont.class);
                        view.showFont(textBookFont);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from parseObject or from showFont itself land here and are shown
                    // through showError.
                    view.showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadFont(String token, int fontId) {
        Map<String, String> map = new TreeMap<>();
        // The id goes out as decimal text, so fontId 42 is sent as "42".
        map.put("fontId", fontId + "");
        // A v query parameter with the current millisecond time is appended, so the URL text
        // changes between calls. For a time of 12345 the request goes to the resource URL followed
        // by ?v=12345. fontId is still sent in the params, not in the query string.
        ApiClient.postWithParams(context.getString(R.string.get_font_complete_model_url) + "?v" + "=" + System.currentTimeMillis(), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        // Same single-object handling as loadFontByText, and the result reaches
                        // the view through the same showFont call.
                        TextBookFont textBookFont = JsonUtil.parseObject(requestResult.getData(), TextBookFont.class);
                        view.showFont(textBookFont);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // As in every other method, an exception thrown by showFont is caught here too
                    // and turned into showError.
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
