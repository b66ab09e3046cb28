package app.listener;

/**
 * title is a String here.
 */
public interface ProgressListener {

    void saveProgress(String tag, String title, int chapterId, int progress);
}
