/*
 * A single callback that hands the loaded App bean to its screen.
 */
package app.mvp.view;

import com.lanretec.bean.App;

public interface AppView {

    void onAppLoaded(App app);
}
