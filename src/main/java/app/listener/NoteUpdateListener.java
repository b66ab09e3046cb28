package app.listener;

/**
 * Same shape as NoteListener: JSON text to update, int id to remove.
 */
public interface NoteUpdateListener {

    void updateNote(String tag, String json);

    void removeNote(String tag, int noteId);
}
