package app.mvp.view;

import com.lanretec.bean.TextBookFont;

public interface FontDetailView {

    void showError(String msg);

    void showFont(TextBookFont font);
}
