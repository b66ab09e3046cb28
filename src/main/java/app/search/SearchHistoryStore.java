/*
 * Reads and writes search-history rows through the shared DatabaseHelper session, grouped by an
 * int type. findByTitleAndType lets a caller check whether a title already exists for a type, and
 * deleteByType clears one type.
 */
package app.search;

import android.content.Context;

import com.lanretec.bean.SearchHistory;
import com.lanretec.greenDao.SearchHistoryDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * T only types insert, update and delete; every query here returns SearchHistory regardless of T.
 */
public class SearchHistoryStore<T> {

    private DatabaseHelper helper;

    public SearchHistoryStore(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public void deleteByType(int type) {
        QueryBuilder<SearchHistory> queryBuilder = helper.getDaoSession().queryBuilder(SearchHistory.class);
        queryBuilder.where(SearchHistoryDao.Properties.Type.eq(type));
        // Rows are deleted in SQL without detaching, so SearchHistory objects already loaded stay
        // in the session's identity scope.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public SearchHistory findByTitleAndType(String title, int type) {
        QueryBuilder<SearchHistory> queryBuilder = helper.getDaoSession().queryBuilder(SearchHistory.class);
        queryBuilder.where(
                SearchHistoryDao.Properties.Title.eq(title),
                SearchHistoryDao.Properties.Type.eq(type));
        // unique() gives null when nothing matches and throws if more than one row has this title
        // and type.
        return queryBuilder.build().unique();
    }

    public List<SearchHistory> listByType(int type) {
        QueryBuilder<SearchHistory> queryBuilder = helper.getDaoSession().queryBuilder(SearchHistory.class);
        queryBuilder.where(
                SearchHistoryDao.Properties.Type.eq(type)
        );
        // Returns the newest first by Date, capped at 10. For example, 15 rows of one type return
        // the 10 latest.
        queryBuilder.orderDesc(SearchHistoryDao.Properties.Date);
        queryBuilder.limit(10);
        return queryBuilder.list();
    }

    public boolean insert(T t) {
        // A row id of -1 is read as failure, and any other id counts as inserted.
        return helper.getDaoSession().insert(t) != -1;
    }

    public void update(T t) {
        helper.getDaoSession().update(t);
    }

    public boolean delete(T t) {
        // Any exception from the session is printed and turned into false instead of propagating.
        try {
            helper.getDaoSession().delete(t);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
