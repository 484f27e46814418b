/*
 * Gives one working context over the database. From the master's config map it clones one config
 * per table, gives each clone its own identity cache of the requested scope, and builds the two
 * DAOs on those copies. Callers take DAOs from the getters, and clear empties both caches so that
 * later loads build new objects from the database.
 */
package com.prilania.vtbbookkeeping.greendao.gen;

import com.prilania.vtbbookkeeping.entitys.BudgetEntity;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

// In the form of greenDAO's generator (there is no Gradle build here to run its plugin).
/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig budgetEntityDaoConfig;
    private final DaoConfig flowingWaterEntityDaoConfig;

    private final BudgetEntityDao budgetEntityDao;
    private final FlowingWaterEntityDao flowingWaterEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions built from the
        // same map.
        budgetEntityDaoConfig = daoConfigMap.get(BudgetEntityDao.class).clone();
        budgetEntityDaoConfig.initIdentityScope(type);

        flowingWaterEntityDaoConfig = daoConfigMap.get(FlowingWaterEntityDao.class).clone();
        flowingWaterEntityDaoConfig.initIdentityScope(type);

        budgetEntityDao = new BudgetEntityDao(budgetEntityDaoConfig, this);
        flowingWaterEntityDao = new FlowingWaterEntityDao(flowingWaterEntityDaoConfig, this);

        // Registering by entity class lets the base session route generic calls, such as
        // insert(entity), to the matching DAO.
        registerDao(BudgetEntity.class, budgetEntityDao);
        registerDao(FlowingWaterEntity.class, flowingWaterEntityDao);
    }

    public void clear() {
        // Only the in-memory caches are dropped; rows in the database are untouched.
        budgetEntityDaoConfig.clearIdentityScope();
        flowingWaterEntityDaoConfig.clearIdentityScope();
    }

    public BudgetEntityDao getBudgetEntityDao() {
        return budgetEntityDao;
    }

    public FlowingWaterEntityDao getFlowingWaterEntityDao() {
        return flowingWaterEntityDao;
    }
}
