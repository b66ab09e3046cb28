package app.search;

import android.content.Context;

import com.lanretec.bean.SearchHistory;
import com.lanretec.greenDao.SearchHistoryDao;

import g.a.a.j.g_2;

import java.util.List;

/**
 * T only types insert and delete; every query here returns SearchHistory regardless of T.
 */
public class SearchHistoryStore<T> {

    private DatabaseHelper helper;

    public SearchHistoryStore(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public void deleteByType(int type) {
        g_2 queryBuilder = helper.getDaoSession().c(SearchHistory.class);
        queryBuilder.o(SearchHistoryDao.Properties.Type.a(type));
        queryBuilder.d().d();
    }

    /**
     * Both title and type must match.
     */
    public SearchHistory findByTitleAndType(String title, int type) {
        g_2 queryBuilder = helper.getDaoSession().c(SearchHistory.class);
        queryBuilder.o(
                SearchHistoryDao.Properties.Title.a(title),
                SearchHistoryDao.Properties.Type.a(type));
        return (SearchHistory)queryBuilder.c().e();
    }

    public List<SearchHistory> listByType(int type) {
        g_2 queryBuilder = helper.getDaoSession().c(SearchHistory.class);
        queryBuilder.o(
                SearchHistoryDao.Properties.Type.a(type)
        );
        queryBuilder.n(SearchHistoryDao.Properties.Date);
        queryBuilder.k(10);
        return queryBuilder.l();
    }

    /**
     * A result of -1 counts as failure; any other value counts as success.
     */
    public boolean insert(T t) {
        return helper.getDaoSession().b(t) != -1;
    }

    /**
     * Any exception is printed and reported as false, so callers never see its cause.
     */
    public boolean delete(T t) {
        try {
            helper.getDaoSession().e(t);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
