package app.listener;

/**
 * Asks for the signature that plays a video file; the answer goes to a TextBookFileView.
 */
public interface SettingListener {

    void loadVideoSign(String tag, String fileId);
}
