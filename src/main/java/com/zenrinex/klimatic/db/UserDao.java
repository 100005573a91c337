/*
 * DAO for the user table that treats row DATABASE_ID_DEFAULT as the current user, creating that
 * row on first read.
 */
package com.zenrinex.klimatic.db;

import android.content.Context;

import com.zenrinex.klimatic.db.bean.BaseBean;
import com.zenrinex.klimatic.db.bean.UserBean;

public class UserDao extends BaseDao<UserBean> {

    public UserDao(Context context) {
        super(context);
    }

    private static UserBean getBean(Context context) {

        UserDao dao = new UserDao(context);
        UserBean bean = dao.getBean();

        return bean;
    }

    public static boolean isLogin(Context context) {

        // The bean is never null here, since getBean() creates a missing row; a row with an empty
        // token reads as logged out.
        UserBean bean = getBean(context);
        if (bean != null) {
            return bean.isLogin();
        }

        return false;
    }

    @Override
    public Class<? extends BaseBean> getBeanClass() {
        return UserBean.class;
    }

    @Override
    public UserBean newBean() {
        UserBean userBean;

        userBean = new UserBean();
        userBean.setId(DATABASE_ID_DEFAULT);

        UserDao userDao = new UserDao(mContext);
        userDao.createOrUpdateBean(userBean);

        return userBean;
    }
}
