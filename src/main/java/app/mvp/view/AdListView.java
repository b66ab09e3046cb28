/*
 * Callbacks for a screen waiting for the ad list, or an error message.
 */
package app.mvp.view;

import com.lanretec.bean.Ad;

import java.util.List;

public interface AdListView {

    void showError(String msg);

    void onAdsLoaded(List<Ad> ads);
}
