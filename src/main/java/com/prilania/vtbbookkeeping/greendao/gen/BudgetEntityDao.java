/*
 * Maps BudgetEntity objects to rows of the BUDGET_ENTITY table for greenDAO. The static methods
 * create and drop the table, and the bind methods copy an entity's fields into the parameters of a
 * prepared insert or update. The read methods build or refill an entity from a cursor row. One
 * column order, the Properties ordinals, is shared by the CREATE statement, the bind indexes
 * (ordinal plus one) and the cursor offsets, so all of them must change together. After an insert,
 * the row id is written back into the entity as its key.
 */
package com.prilania.vtbbookkeeping.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilania.vtbbookkeeping.entitys.BudgetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// In the form of greenDAO's generator (there is no Gradle build here to run its plugin).
/**
 * DAO for table "BUDGET_ENTITY".
 */
public class BudgetEntityDao extends AbstractDao<BudgetEntity, Long> {

    public static final String TABLENAME = "BUDGET_ENTITY";

    /**
     * Properties of entity BudgetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each ordinal gives that
         * field's position in every row read and every statement bound below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long, so the column is NOT NULL and the read methods never check it for
         * null.
         */
        public final static Property CreatTime = new Property(1, long.class, "creatTime", false, "CREAT_TIME");
        public final static Property GeneralBudget = new Property(2, String.class, "generalBudget", false, "GENERAL_BUDGET");
        public final static Property Month = new Property(3, String.class, "month", false, "MONTH");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
    }


    public BudgetEntityDao(DaoConfig config) {
        super(config);
    }

    public BudgetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table is already there; when
        // it is false, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are not reused after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"BUDGET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREAT_TIME\" INTEGER NOT NULL," + // 1: creatTime
                "\"GENERAL_BUDGET\" TEXT," + // 2: generalBudget
                "\"MONTH\" TEXT," + // 3: month
                "\"YEAR\" TEXT," + // 4: year
                "\"DATE\" TEXT );"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUDGET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BudgetEntity entity) {
        // Bindings are cleared first because the statement is reused; a parameter left unbound for
        // a null field is then NULL, not the value of the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so an insert gets a new id from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are the ordinal plus one: creatTime, ordinal 1, goes to parameter 2.
        stmt.bindLong(2, entity.getCreatTime());

        String generalBudget = entity.getGeneralBudget();
        if (generalBudget != null) {
            stmt.bindString(3, generalBudget);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(4, month);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BudgetEntity entity) {
        // Same binding as the DatabaseStatement version, for the platform SQLiteStatement; the two
        // methods must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreatTime());

        String generalBudget = entity.getGeneralBudget();
        if (generalBudget != null) {
            stmt.bindString(3, generalBudget);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(4, month);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and offset is where those columns start
        // in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BudgetEntity readEntity(Cursor cursor, int offset) {
        // Constructor order is id, creatTime, generalBudget, month, year, date; nullable columns
        // come back as null, not as an empty string or 0.
        BudgetEntity entity = new BudgetEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // creatTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // generalBudget
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // month
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // year
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BudgetEntity entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the constructor
        // read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatTime(cursor.getLong(offset + 1));
        entity.setGeneralBudget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMonth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(BudgetEntity entity, long rowId) {
        // Copies SQLite's row id into the entity so that it carries its key after insert; for an
        // INTEGER PRIMARY KEY the row id is that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BudgetEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BudgetEntity entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
