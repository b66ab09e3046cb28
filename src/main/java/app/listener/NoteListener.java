package app.listener;

/**
 * Loads one character, by its text or by its id.
 */
public interface NoteListener {

    void loadFontByText(String tag, String font);

    void loadFont(String tag, int fontId);
}
