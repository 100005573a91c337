/*
 * Reads and creates the single config row (id DATABASE_ID_DEFAULT) and compares its stored wizard
 * version with the app's current one.
 */
package com.zenrinex.klimatic.db;

import android.content.Context;

import com.zenrinex.klimatic.app.AppVersionConstants;
import com.zenrinex.klimatic.db.bean.BaseBean;
import com.zenrinex.klimatic.db.bean.ConfigBean;

public class ConfigDao extends BaseDao<ConfigBean> {

    public ConfigDao(Context context) {
        super(context);
    }

    private static ConfigBean getBean(Context context) {

        ConfigDao dao = new ConfigDao(context);
        ConfigBean bean = dao.getBean();

        return bean;
    }

    public static boolean isWizardChanged(Context context) {

        ConfigDao dao = new ConfigDao(context);
        ConfigBean bean = dao.getBean();

        // Any difference, older or newer, counts as changed; a freshly created row holds 0, so it
        // reports changed unless WIZARD_VERSION is 0.
        if (bean.getWizardVersion() != AppVersionConstants.WIZARD_VERSION) {
            return true;
        }

        return false;
    }

    @Override
    public Class<? extends BaseBean> getBeanClass() {
        return ConfigBean.class;
    }

    @Override
    public ConfigBean newBean() {
        ConfigBean configBean;

        configBean = new ConfigBean();
        configBean.setId(DATABASE_ID_DEFAULT);

        // Saves through a second ConfigDao on the same context, so the row exists before getBean()
        // returns it.
        ConfigDao configDao = new ConfigDao(mContext);
        configDao.createOrUpdateBean(configBean);

        return configBean;
    }
}
