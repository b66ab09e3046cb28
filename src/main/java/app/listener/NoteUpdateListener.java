package app.listener;

/**
 * Same shape as NoteListener: loads one word, by its text or by its id.
 */
public interface NoteUpdateListener {

    void loadWordByText(String tag, String word);

    void loadWord(String tag, int wordId);
}
