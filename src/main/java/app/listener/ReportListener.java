package app.listener;

/**
 * A page of the poem category's themes; type picks the category (see ThemeRemoteSource).
 */
public interface ReportListener {

    void loadThemes(String tag, int type, int pageIndex, int pageSize);

}
