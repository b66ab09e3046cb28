/*
 * Callbacks that deliver a book's PicDian list with an emptiness flag, or an error.
 */
package app.mvp.view;

import com.lanretec.bean.PicDian;

import java.util.List;

public interface BookLoadView {

    void showError(String msg);

    void showPicDians(List<PicDian> pics, boolean isEmpty);
}
