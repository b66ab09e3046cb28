package app.listener;

/**
 * title is an int here.
 */
public interface ReportListener {

    void reportProgress(String tag, int title, int chapter, int progress);

}
