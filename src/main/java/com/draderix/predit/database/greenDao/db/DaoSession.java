/*
 * Hands out the BaseTextBeanDao for one session. The DAO is built from this session's own copy of
 * the master's config, so its identity scope belongs to this session alone.
 */
package com.draderix.predit.database.greenDao.db;

import com.draderix.predit.bean.BaseTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding the DAO of each entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig baseTextBeanDaoConfig;
    private final BaseTextBeanDao baseTextBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps the identity cache per session, since sharing the master's config would
        // share cached entities between sessions. This line fails if BaseTextBeanDao was not
        // registered in the map.
        baseTextBeanDaoConfig = daoConfigMap.get(BaseTextBeanDao.class).clone();
        baseTextBeanDaoConfig.initIdentityScope(type);
        baseTextBeanDao = new BaseTextBeanDao(baseTextBeanDaoConfig, this);
        registerDao(BaseTextBean.class, baseTextBeanDao);
    }

    public void clear() {
        // Empties the identity cache, so later loads build fresh objects from the database.
        baseTextBeanDaoConfig.clearIdentityScope();
    }

    public BaseTextBeanDao getBaseTextBeanDao() {
        return baseTextBeanDao;
    }
}
