package app.listener;

/**
 * title is a String here; ReportListener.reportProgress takes it as an int.
 */
public interface ProgressListener {

    void saveProgress(String tag, String title, int chapterId, int progress);
}
