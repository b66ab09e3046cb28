/*
 * Holds the single DAO for SearchHistory. The constructor copies SearchHistoryDao's config from
 * the master's map, gives the copy its own identity scope, builds the DAO on it and registers it
 * under the entity class, so session-level calls reach it.
 */
package com.lanretec.greenDao;

import com.lanretec.bean.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class SearchHistorySession extends AbstractDaoSession {

    private final DaoConfig searchHistoryConfig;

    private final SearchHistoryDao searchHistoryDao;

    public SearchHistorySession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope stays separate from other
        // sessions built from the same map.
        searchHistoryConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryConfig.initIdentityScope(identityScopeType);

        searchHistoryDao = new SearchHistoryDao(searchHistoryConfig, this);

        registerDao(SearchHistory.class, searchHistoryDao);
    }

}
