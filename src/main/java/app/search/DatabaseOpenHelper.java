/*
 * Opens the search-history database for DatabaseHelper by passing the context and file name
 * straight to SearchHistoryOpenHelper, and overrides only the upgrade step.
 */
package app.search;

import android.content.Context;

import com.lanretec.greenDao.SearchHistoryDaoMaster.SearchHistoryOpenHelper;

import org.greenrobot.greendao.database.Database;

public class DatabaseOpenHelper extends SearchHistoryOpenHelper {

    public DatabaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    // upgrades leave the existing schema untouched
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

    }
}
