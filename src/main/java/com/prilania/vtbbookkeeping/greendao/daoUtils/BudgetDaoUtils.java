package com.prilania.vtbbookkeeping.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbbookkeeping.common.App;
import com.prilania.vtbbookkeeping.entitys.BudgetEntity;
import com.prilania.vtbbookkeeping.greendao.gen.BudgetEntityDao;

import java.util.List;

/**
 * Reads and writes the month budgets.
 */
public class BudgetDaoUtils {
    private final BudgetEntityDao dao;

    public BudgetDaoUtils(Context context) {
        dao = App.getDaoSession(context).getBudgetEntityDao();
    }

    /** The budget of one month, "yyyy-MM", or null when that month has none. */
    public BudgetEntity getBudget(String date) {
        // greenDAO's unique() throws when more than one row matches. limit(1) prevents that if a
        // month has two rows, but which row comes back is not fixed.
        return dao.queryBuilder()
                .where(BudgetEntityDao.Properties.Date.eq(date))
                .limit(1)
                .unique();
    }

    /** Every month's budget, the latest month first. */
    public List<BudgetEntity> getAllBudget() {
        // Sorting the yyyy-MM text is chronological only with two-digit months.
        return dao.queryBuilder().orderDesc(BudgetEntityDao.Properties.Date).list();
    }

    public void upBudget(BudgetEntity entity) {
        // The entity's id must be that of an existing row.
        dao.update(entity);
    }

    public void insertOrReplaceBudget(BudgetEntity entity) {
        // A null id inserts a new row; an existing id overwrites that row.
        dao.insertOrReplace(entity);
    }
}
