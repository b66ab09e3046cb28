/*
 * Ties the SearchHistory schema to a database. The constructor registers SearchHistoryDao so that
 * its config lands in daoConfigMap, newSession builds a SearchHistorySession from that map, and
 * SearchHistoryOpenHelper creates the table when the database file is first made. Both super calls
 * pass schema version 1, and they must stay equal.
 */
package com.lanretec.greenDao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class SearchHistoryDaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchHistoryDao.createTable(db, ifNotExists);
    }

    public SearchHistoryDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(SearchHistoryDao.class);
    }

    public SearchHistorySession newSession() {
        // The default session uses the Session identity scope, so loading the same id twice in one
        // session returns the same object.
        return new SearchHistorySession(db, IdentityScopeType.Session ,daoConfigMap);
    }

    public SearchHistorySession newSession(IdentityScopeType type) {
        return new SearchHistorySession(db, type, daoConfigMap);
    }

    public static abstract class SearchHistoryOpenHelper extends DatabaseOpenHelper {
        public SearchHistoryOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + 1);
            // false is used because on a newly created database the table cannot exist yet.
            SearchHistoryDaoMaster.createAllTables(db, false);
        }
    }
}
