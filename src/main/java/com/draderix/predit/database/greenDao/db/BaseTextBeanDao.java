/*
 * Moves BaseTextBean objects to and from the BASE_TEXT_BEAN SQLite table for greenDAO. createTable
 * and dropTable manage the schema, bindValues writes an entity into a statement, and readEntity
 * rebuilds one from a cursor. The order must stay the same in Properties, the CREATE statement,
 * bindValues and readEntity: _id first, then the six text columns, then KIND and TIME.
 */
package com.draderix.predit.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.draderix.predit.bean.BaseTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_TEXT_BEAN".
 */
public class BaseTextBeanDao extends AbstractDao<BaseTextBean, Long> {

    public static final String TABLENAME = "BASE_TEXT_BEAN";

    /**
     * Each ordinal is the column's position. Queries such as Kind.eq(...) are built from these
     * Property objects.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property TotalUser = new Property(2, String.class, "totalUser", false, "TOTAL_USER");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CollectCount = new Property(4, String.class, "collectCount", false, "COLLECT_COUNT");
        public final static Property PlayUrl = new Property(5, String.class, "playUrl", false, "PLAY_URL");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Kind = new Property(7, int.class, "kind", false, "KIND");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
    }

    public BaseTextBeanDao(DaoConfig config) {
        super(config);
    }

    public BaseTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, IF NOT EXISTS is added and an existing table is left alone.
     * DaoMaster's first-open path passes false.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_TEXT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"TOTAL_USER\" TEXT," +
                "\"IMAGE_URL\" TEXT," +
                "\"COLLECT_COUNT\" TEXT," +
                "\"PLAY_URL\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"KIND\" INTEGER NOT NULL ," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_TEXT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseTextBean entity) {
        // Clears the bindings first. Otherwise a reused statement would keep the previous entity's
        // values in the slots this call leaves unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound (NULL), so the AUTOINCREMENT key is assigned by SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The order of this array fixes the bind slots: title goes to slot 2, totalUser to 3, and
        // so on up to type at 7. Null texts stay unbound and are stored as NULL.
        String[] texts = {entity.getTitle(), entity.getTotalUser(), entity.getImageUrl(),
                entity.getCollectCount(), entity.getPlayUrl(), entity.getType()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        // Slots 8 and 9 follow the six texts. Kind and time are primitives, so they are always
        // bound, which matches their NOT NULL columns.
        stmt.bindLong(8, entity.getKind());
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseTextBean entity) {
        // Wraps the Android statement so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. A NULL _id reads as null,
        // not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BaseTextBean readEntity(Cursor cursor, int offset) {
        BaseTextBean entity = new BaseTextBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BaseTextBean entity, int offset) {
        // Reads columns offset to offset+8 in the same order that bindValues fills slots 1 to 9.
        // With offset 0, TITLE is column 1 and TIME is column 8.
        entity.setId(readKey(cursor, offset));
        entity.setTitle(text(cursor, offset + 1));
        entity.setTotalUser(text(cursor, offset + 2));
        entity.setImageUrl(text(cursor, offset + 3));
        entity.setCollectCount(text(cursor, offset + 4));
        entity.setPlayUrl(text(cursor, offset + 5));
        entity.setType(text(cursor, offset + 6));
        entity.setKind(cursor.getInt(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
    }

    private static String text(Cursor cursor, int index) {
        // Checks isNull first so that a NULL text column comes back as null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseTextBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseTextBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BaseTextBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
