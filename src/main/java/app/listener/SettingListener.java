package app.listener;

/**
 * The only listener here whose method takes no tag, just a key and value.
 */
public interface SettingListener {

    void saveSetting(String key, String value);
}
