/*
 * Declares requests for Fonts by BuShou, by PinYin, by keyword search or a guess-you-like page,
 * and for the BuShou and PinYin lists themselves.
 */
package app.listener;

public interface ChengYuActionListener {

    void loadBuShouList(String tag);

    void loadGuessYouLikeFonts(String tag, int userId, int pageIndex, int pageSize);

    void loadFontsByPinYin(String tag, String pinYin);

    void searchFonts(String tag, String keywords, int pageIndex, int pageSize);

    void loadFontsByBuShou(String tag, String buShou);

    void loadPinYinList(String tag);
}
