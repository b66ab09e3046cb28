package app.listener;

/**
 * Only a story id identifies the read record to save.
 */
public interface ReadRecordListener {

    void saveReadRecord(String tag, int storyId);
}
