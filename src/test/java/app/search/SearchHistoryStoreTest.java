package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.lanretec.bean.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    @Test
    public void keepsTheNewestTenOfEachKindAndClearsOneKind() {
        SearchHistoryStore<SearchHistory> store = new SearchHistoryStore<>(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            store.insert(new SearchHistory(null, "字" + i, 10, i));
        }
        store.insert(new SearchHistory(null, "字1", 6, 100));

        SearchHistory found = store.findByTitleAndType("字3", 10);
        assertEquals(3, found.getDate());
        found.setDate(50);
        store.update(found);

        List<SearchHistory> newest = store.listByType(10);
        assertEquals(10, newest.size());
        assertEquals("字3", newest.get(0).getTitle());
        assertEquals("字12", newest.get(1).getTitle());
        assertEquals("字4", newest.get(9).getTitle());

        store.deleteByType(10);
        assertEquals(0, store.listByType(10).size());
        assertNull(store.findByTitleAndType("字3", 10));
        assertEquals(100, store.findByTitleAndType("字1", 6).getDate());
    }
}
