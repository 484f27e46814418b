/*
 * Maps FlowingWaterEntity records to rows of FLOWING_WATER_ENTITY for greenDAO. The static methods
 * build and drop the table, and the bind methods copy nine fields into statement parameters 1 to 9
 * for inserts and updates. The read methods rebuild an entity from a cursor row, starting at a
 * given column offset. All of these depend on one shared column order, the ordinals in Properties,
 * so adding or moving a field means changing the CREATE statement, both bind methods and both read
 * methods together.
 */
package com.prilania.vtbbookkeeping.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// In the form of greenDAO's generator (there is no Gradle build here to run its plugin).
/**
 * DAO for table "FLOWING_WATER_ENTITY".
 */
public class FlowingWaterEntityDao extends AbstractDao<FlowingWaterEntity, Long> {

    public static final String TABLENAME = "FLOWING_WATER_ENTITY";

    /**
     * Properties of entity FlowingWaterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Year, month and date are stored as separate text columns, so FlowingWaterDaoUtils can
         * filter a day or a month with plain equality and no date functions in SQL.
         */
        public final static Property BelongingYear = new Property(1, String.class, "belongingYear", false, "BELONGING_YEAR");
        public final static Property BelongingMonth = new Property(2, String.class, "belongingMonth", false, "BELONGING_MONTH");
        public final static Property BelongingDate = new Property(3, String.class, "belongingDate", false, "BELONGING_DATE");
        /**
         * The amount is text, not a number: callers parse it, as MonthDetailsActivity does with
         * BigDecimal, and SQL comparisons on this column are textual.
         */
        public final static Property Amount = new Property(4, String.class, "amount", false, "AMOUNT");
        public final static Property Key = new Property(5, String.class, "key", false, "KEY");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Remarks = new Property(7, String.class, "remarks", false, "REMARKS");
        /**
         * time is a primitive long, so its column is NOT NULL; it is the sort key within a day.
         */
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
    }


    public FlowingWaterEntityDao(DaoConfig config) {
        super(config);
    }

    public FlowingWaterEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table fails if it already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FLOWING_WATER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BELONGING_YEAR\" TEXT," + // 1: belongingYear
                "\"BELONGING_MONTH\" TEXT," + // 2: belongingMonth
                "\"BELONGING_DATE\" TEXT," + // 3: belongingDate
                "\"AMOUNT\" TEXT," + // 4: amount
                "\"KEY\" TEXT," + // 5: key
                "\"NAME\" TEXT," + // 6: name
                "\"REMARKS\" TEXT," + // 7: remarks
                "\"TIME\" INTEGER NOT NULL );"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes its rows with it; with ifExists false, the statement fails
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLOWING_WATER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlowingWaterEntity entity) {
        // Clearing first matters because the compiled statement is reused: any of the eight
        // nullable fields that is null stays unbound and is written as NULL rather than as an
        // earlier value.
        stmt.clearBindings();

        // With no id, parameter 1 stays NULL and SQLite assigns the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String belongingYear = entity.getBelongingYear();
        if (belongingYear != null) {
            stmt.bindString(2, belongingYear);
        }

        String belongingMonth = entity.getBelongingMonth();
        if (belongingMonth != null) {
            stmt.bindString(3, belongingMonth);
        }

        String belongingDate = entity.getBelongingDate();
        if (belongingDate != null) {
            stmt.bindString(4, belongingDate);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(5, amount);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(8, remarks);
        }
        // time is always bound, at parameter 9 for ordinal 8, because a primitive cannot be null.
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlowingWaterEntity entity) {
        // Mirror of the method above for the platform statement type; keep the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String belongingYear = entity.getBelongingYear();
        if (belongingYear != null) {
            stmt.bindString(2, belongingYear);
        }

        String belongingMonth = entity.getBelongingMonth();
        if (belongingMonth != null) {
            stmt.bindString(3, belongingMonth);
        }

        String belongingDate = entity.getBelongingDate();
        if (belongingDate != null) {
            stmt.bindString(4, belongingDate);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(5, amount);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(8, remarks);
        }
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset is where those columns
        // start in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FlowingWaterEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, belongingYear, belongingMonth, belongingDate,
        // amount, key, name, remarks, time; swapping two String arguments would still compile but
        // would put data into the wrong fields.
        FlowingWaterEntity entity = new FlowingWaterEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // belongingYear
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // belongingMonth
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // belongingDate
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // amount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // key
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remarks
                cursor.getLong(offset + 8) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FlowingWaterEntity entity, int offset) {
        // Refills a given entity in place, using the same offsets as the constructor read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBelongingYear(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBelongingMonth(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBelongingDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemarks(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without a null check because the TIME column is NOT NULL.
        entity.setTime(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FlowingWaterEntity entity, long rowId) {
        // After insert, the row id becomes the entity's id, so a later insertOrReplace of the same
        // object replaces its row instead of adding a new one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FlowingWaterEntity entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlowingWaterEntity entity) {
        // Throws on a null entity; a record without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
