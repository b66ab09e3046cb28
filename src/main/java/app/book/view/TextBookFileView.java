/*
 * Callbacks for a screen awaiting a video file's signature, or an error.
 */
package app.book.view;

public interface TextBookFileView {

    void showError(String msg);

    /**
     * The player's signature for the requested video file.
     */
    void onSignReceived(String sign);
}
