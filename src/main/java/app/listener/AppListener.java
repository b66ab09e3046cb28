/*
 * Contract for requesting the app config under a caller tag.
 */
package app.listener;

public interface AppListener {

    void loadApp(String tag);

}
