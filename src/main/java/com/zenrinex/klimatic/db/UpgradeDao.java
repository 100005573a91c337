/*
 * DAO for the upgrade table; BaseDao does the queries, and this class supplies only the bean class
 * and the default row.
 */
package com.zenrinex.klimatic.db;

import android.content.Context;

import com.zenrinex.klimatic.db.bean.BaseBean;
import com.zenrinex.klimatic.db.bean.UpgradeBean;

public class UpgradeDao extends BaseDao<UpgradeBean> {

    public UpgradeDao(Context context) {
        super(context);
    }

    @Override
    public Class<? extends BaseBean> getBeanClass() {
        return UpgradeBean.class;
    }

    @Override
    public UpgradeBean newBean() {
        UpgradeBean upgradeBean;

        upgradeBean = new UpgradeBean();
        upgradeBean.setId(DATABASE_ID_DEFAULT);

        // Stores the new row with id DATABASE_ID_DEFAULT and both fields at 0 before returning it.
        UpgradeDao upgradeDao = new UpgradeDao(mContext);
        upgradeDao.createOrUpdateBean(upgradeBean);

        return upgradeBean;
    }
}
