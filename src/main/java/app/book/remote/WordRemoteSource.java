/*
 * Loads words and word themes from server URLs held in string resources and reports to one
 * WordView. Four methods fetch TextBookWord lists by user, part, search text or theme id, each
 * with paging. Two fetch a single TextBookWord, by text or by id. loadThemes fetches CommonTheme
 * lists and, for type 0, arranges them into top-level themes with children before calling
 * onThemesLoaded. The only shared state is the Context used to read URLs and the view every
 * callback reports to, so calls can be made in any order and nothing is kept between them.
 */
package app.book.remote;

import android.content.Context;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.RequestResult;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.listener.NoteUpdateListener;
import app.listener.ThemeListener;
import app.mvp.view.WordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each method posts one request and reports to the same WordView. Code 1 means success and the
 * data is parsed. Any other code shows the server message. Exceptions and transport errors show
 * their message.
 */
public class WordRemoteSource implements ThemeListener, NoteUpdateListener {

    /**
     * Used only to read URL strings from resources.
     */
    private Context context;
    /**
     * Set once in the constructor. Every callback of every request reports here.
     */
    private WordView view;

    public WordRemoteSource(Context context, WordView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadGuessYouLikeWords(String token, int userId, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("userId", userId + "");
        params.put("pageIndex", pageIndex + "");
        // Values become decimal strings, so pageIndex 2 and pageSize 10 go out as "2" and "10".
        // None of them are range-checked.
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.get_guess_you_like_word_list_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookWord> list = JsonUtil.parseList(result.getData(), TextBookWord.class);
                        // loadGuessYouLikeWords, loadWordsByPart, searchWords and loadWordsByTheme
                        // all deliver through onWordsLoaded, so the view cannot tell from the call
                        // which request it answers.
                        view.onWordsLoaded(list);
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
    public void loadWordsByPart(String token, String part, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("part", part);
        params.put("pageIndex", pageIndex + "");
        // The TreeMap keeps keys sorted, here pageIndex, pageSize, part. part itself is sent as
        // given.
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.get_word_list_by_part_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookWord> list = JsonUtil.parseList(result.getData(), TextBookWord.class);
                        view.onWordsLoaded(list);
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
    public void searchWords(String token, String word, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        // The search text travels under the key word. Unlike in loadWordByText it is not
        // concatenated with "", so a null word is put into the map as null.
        params.put("word", word);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.search_text_book_word_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookWord> list = JsonUtil.parseList(result.getData(), TextBookWord.class);
                        view.onWordsLoaded(list);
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
    public void loadThemes(String token, final int type) {
        // Only type 1 selects the part list URL. Every other value, 0 included, uses the theme
        // list URL.
        ApiClient.post(type == 1 ? this.context.getString(R.string.get_word_part_list_url) : this.context.getString(R.string.get_word_theme_list_url), token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<CommonTheme> list = JsonUtil.parseList(result.getData(), CommonTheme.class);

                        // Type 0 builds a nested result, while any other type, 1 included, passes
                        // the flat parsed list on unchanged.
                        if (type == 0) {
                            //整理数据：按 parentId 把子主题挂到顶层主题下
                            List<CommonTheme> list1 = new ArrayList<>();
                            for (CommonTheme themeOrder : list) {
                                // Items with parentId 0 become the top level, kept in server
                                // order.
                                if (themeOrder.getParentId() == 0) {
                                    list1.add(themeOrder);
                                }
                            }
                            // Example: items id 1 parent 0, id 2 parent 0, id 3 parent 1, id 4
                            // parent 1 and id 5 parent 9 give a top level of [1, 2]. Theme 1 holds
                            // [3, 4] and theme 2 an empty list. Id 5 matches no top-level id and
                            // appears nowhere in the result.
                            for (CommonTheme themeOrder : list1) {
                                // Each top-level theme gets a new list, even an empty one, which
                                // replaces whatever setList held before.
                                List<CommonTheme> l = new ArrayList<>();
                                // The inner loop scans the whole list for each top-level theme, so
                                // the cost is the top-level count times the list size. Only two
                                // levels are built: an item whose parent is a child theme is not
                                // attached under it.
                                for (CommonTheme to : list) {
                                    if (to.getParentId() != themeOrder.getId()) {
                                        continue;
                                    }
                                    l.add(to);
                                }

                                themeOrder.setList(l);
                            }
                            // The view receives the same type that was requested, so it can tell
                            // the nested result from the flat one.
                            view.onThemesLoaded(list1, type);
                        } else {
                            view.onThemesLoaded(list, type);
                        }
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
    public void loadWordsByTheme(String token, int themeId, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        // themeId goes out as its decimal text with the paging fields. Results take the shared
        // onWordsLoaded path.
        params.put("themeId", themeId + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        ApiClient.postWithParams(this.context.getString(R.string.get_word_list_by_theme_id_url), params, token, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = AppUtils.parseRequestResult(response);
                    int state = result.getCode();
                    if (state != 1) {
                        view.showError(result.getMsg());
                    } else {
                        List<TextBookWord> list = JsonUtil.parseList(result.getData(), TextBookWord.class);
                        view.onWordsLoaded(list);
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

    // loadWordByText and loadWord each deliver a single TextBookWord through onWordLoaded on
    // success.
    @Override
    public void loadWordByText(String token, String word) {
        Map<String, String> map = new TreeMap<>();
        // Concatenating with "" turns a null word into the text "null", so a null word is sent as
        // that string rather than left out.
        map.put("word", word + "");
        ApiClient.postWithParams(context.getString(R.string.get_text_book_word_model_by_word_url), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    if (requestResult.getCode() == 1) {
                        // parseObject reads the data as one JSON object, unlike the list methods
                        // that call parseList.
                        TextBookWord textBookWord = JsonUtil.parseObject(requestResult.getData(), TextBookWord.class);
                        view.onWordLoaded(textBookWord);
                    } else {
                        view.showError(requestResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage can return null, and that null reaches showError as it is.
                    view.showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadWord(String token, int wordId) {
        Map<String, String> map = new TreeMap<>();
        // The id goes out as decimal text, so wordId 42 is sent as "42".
        map.put("wordId", wordId + "");
        // The ?v= suffix carries the current millisecond time, so the URL text differs between
        // calls, for example ?v=12345. wordId itself is sent as a parameter.
        ApiClient.postWithParams(context.getString(R.string.get_text_book_word_model_url) + "?v" + "=" + System.currentTimeMillis(), map, token, new ApiClient.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // Transport failures show only the exception message, the same as in the other
                // methods.
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult requestResult = AppUtils.parseRequestResult(response);
                    // Only code 1 counts as success. Other codes show the server's message, and
                    // parse errors or exceptions from onWordLoaded fall to the catch below.
                    if (requestResult.getCode() == 1) {
                        TextBookWord textBookWord = JsonUtil.parseObject(requestResult.getData(), TextBookWord.class);
                        view.onWordLoaded(textBookWord);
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
