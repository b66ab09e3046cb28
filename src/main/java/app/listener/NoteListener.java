package app.listener;

/**
 * Notes are saved as JSON text and deleted by an int key.
 */
public interface NoteListener {

    void saveNote(String tag, String json);

    void deleteNote(String tag, int title);
}
