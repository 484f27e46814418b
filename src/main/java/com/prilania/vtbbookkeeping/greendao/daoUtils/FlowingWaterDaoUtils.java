/*
 * Wraps the session's FlowingWaterEntityDao with the few operations the app needs on records: the
 * records of one day, the records of one month, and insert-or-replace and delete of a single
 * record. Each instance takes its DAO from App.getDaoSession once, in the constructor.
 */
package com.prilania.vtbbookkeeping.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbbookkeeping.common.App;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.gen.FlowingWaterEntityDao;

import java.util.List;

/**
 * Reads and writes the records.
 */
public class FlowingWaterDaoUtils {
    private final FlowingWaterEntityDao dao;

    public FlowingWaterDaoUtils(Context context) {
        dao = App.getDaoSession(context).getFlowingWaterEntityDao();
    }

    /** The records of one day, "yyyy-MM-dd", oldest first. */
    public List<FlowingWaterEntity> getAllFlowingWater(String date) {
        // Matches BELONGING_DATE by exact string equality, so the argument must be written exactly
        // as the record stored it; a date with no records gives an empty list.
        return dao.queryBuilder()
                .where(FlowingWaterEntityDao.Properties.BelongingDate.eq(date))
                .orderAsc(FlowingWaterEntityDao.Properties.Time)
                .list();
    }

    /** The records of one month: year "yyyy", month "yyyy-MM". */
    public List<FlowingWaterEntity> getAllFlowingWaterOnMonth(String year, String month) {
        // Both year and month must match; sorting by date and then by time gives the month in day
        // order.
        return dao.queryBuilder()
                .where(FlowingWaterEntityDao.Properties.BelongingYear.eq(year),
                        FlowingWaterEntityDao.Properties.BelongingMonth.eq(month))
                .orderAsc(FlowingWaterEntityDao.Properties.BelongingDate, FlowingWaterEntityDao.Properties.Time)
                .list();
    }

    public void insertOrReplaceFlowingWater(FlowingWaterEntity entity) {
        // A record with a null id is inserted and receives a new id; a record with an id replaces
        // the row that has that id.
        dao.insertOrReplace(entity);
    }

    public void deleteFlowingWater(FlowingWaterEntity entity) {
        dao.delete(entity);
    }
}
