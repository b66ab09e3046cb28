/*
 * Checks that SearchHistoryStore keeps one title under two kinds as separate entries, and finds
 * and deletes by kind without touching the other.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.lanretec.bean.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    @Test
    public void aKeyOfOneKindIsFoundAndClearedApartFromTheSameKeyOfAnother() {
        SearchHistoryStore<SearchHistory> store = new SearchHistoryStore<>(RuntimeEnvironment.getApplication());
        // The third argument is the kind and the fourth the date, as the assertions read them
        // back: kind 10 gives date 1, and kind 6 gives date 2.
        store.insert(new SearchHistory(null, "字", 10, 1));
        store.insert(new SearchHistory(null, "字", 6, 2));
        assertEquals(1, store.findByTitleAndType("字", 10).getDate());
        assertEquals(1, store.listByType(6).size());

        store.deleteByType(10);
        assertNull(store.findByTitleAndType("字", 10));
        assertEquals(2, store.findByTitleAndType("字", 6).getDate());
    }
}
