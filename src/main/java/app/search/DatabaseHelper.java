/*
 * Keeps one process-wide helper that lazily opens the search-history database and hands out its
 * greenDAO master and session. getInstance keeps the first Context it receives and ignores any
 * passed later. getDaoSession builds the master through getDaoMaster when needed, so either getter
 * may be called first.
 */
package app.search;

import android.content.Context;

import com.lanretec.greenDao.SearchHistoryDaoMaster;
import com.lanretec.greenDao.SearchHistorySession;

public class DatabaseHelper {

    /**
     * volatile lets a thread that skips the lock see a fully built instance.
     */
    private static volatile DatabaseHelper instance;
    private Context context;
    private static SearchHistoryDaoMaster daoMaster;
    private static SearchHistorySession daoSession;
    private static DatabaseOpenHelper openHelper;

    private DatabaseHelper(Context context) {
        this.context = context;
    }

    // double-checked locking singleton
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public SearchHistoryDaoMaster getDaoMaster() {
        // The database is opened for writing only on the first call, and later calls return the
        // cached master.
        if (daoMaster == null) {
            openHelper = new DatabaseOpenHelper(context, "lanretec.db");
            daoMaster = new SearchHistoryDaoMaster(openHelper.getWritableDb());
        }
        return daoMaster;
    }

    public SearchHistorySession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
