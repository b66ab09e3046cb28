package app.mvp.view;

import com.lanretec.bean.TextBookWord;

public interface WordDetailView {

    void showError(String msg);

    void onWordLoaded(TextBookWord word);
}
