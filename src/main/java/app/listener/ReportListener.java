package app.listener;

/**
 * title is an int here, unlike the String title in ProgressListener.
 */
public interface ReportListener {

    void reportProgress(String tag, int title, int chapter, int progress);

}
