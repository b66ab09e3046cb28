/*
 * Poem screens receive a list or one poem; only showError is required, and the others default to
 * empty bodies.
 */
package app.mvp.view;

import com.lanretec.bean.ShiWen;

import java.util.List;

/**
 * Each screen takes only the answers to the calls it makes.
 */
public interface PoemView {

    void showError(String msg);

    default void showShiWenList(List<ShiWen> shiWens) {
    }

    default void showShiWenDetail(ShiWen shiWen) {
    }
}
