/*
 * Maps SearchHistory objects to rows of the SearchHistory table for greenDAO. createTable builds a
 * four-column table. The two bindValues methods write an entity into statement parameters 1 to 4
 * in column order, and the two readEntity methods read columns offset to offset+3 back out. A null
 * id is left unbound so the AUTOINCREMENT key is assigned on insert, and updateKeyAfterInsert then
 * copies that row id onto the entity.
 */
package com.lanretec.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanretec.bean.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SearchHistory";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column ordinal used in bindValues and readEntity, and true on Id
         * marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property Date = new Property(3, long.class, "date", false, "date");
    } ;

    public SearchHistoryDao(DaoConfig config, SearchHistorySession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SearchHistory\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"date\" INTEGER NOT NULL );"); // 3: date
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Statements are reused, so bindings are cleared first; a null id or title that is left
        // unbound then goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // type and date are primitives, so they are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDate());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Same binding as the SQLiteStatement version, for greenDAO's own statement type; the two
        // methods must keep the same parameter order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    public Long getKey(SearchHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // offset lets an entity be read from a cursor whose columns start later: with offset 4, id
        // comes from column 4 and date from column 7.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column order and null
        // handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // A null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The row id that SQLite assigned becomes the entity's id, so a later update or delete can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, with a NULL id read as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
