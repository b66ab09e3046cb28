/*
 * Contract for requesting the ads of one numbered location.
 */
package app.listener;

public interface AdListener {

    void loadAds(String tag, int location);
}
