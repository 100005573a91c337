/*
 * Generic single-table data access over an ORMLite Dao, shared by the typed DAOs in this package.
 * The constructor gets the app-wide DatabaseHelper and asks it for the Dao of the class returned
 * by getBeanClass, so a subclass must be able to answer that before any other call. Reads turn
 * failures into null or an empty list. getBean() falls back to newBean(), which the subclasses
 * here use to create and store the row with id DATABASE_ID_DEFAULT.
 */
package com.zenrinex.klimatic.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.zenrinex.klimatic.db.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T extends BaseBean> {
    protected Context mContext = null;

    /**
     * Stays null if the constructor's lookup failed; each method then fails inside its own try and
     * takes its failure path.
     */
    protected Dao<T, Integer> mDao = null;
    protected DatabaseHelper mDatabaseHelper = null;

    /**
     * Id of the single row that getBean() reads and that the subclasses' newBean() write.
     */
    public static int DATABASE_ID_DEFAULT = 1;

    public abstract Class<? extends BaseBean> getBeanClass();

    public abstract T newBean();

    public BaseDao(Context context) {
        mContext = context;

        try {
            mDatabaseHelper = DatabaseHelper.getInstance(mContext);
            mDao = mDatabaseHelper.getDao(getBeanClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // clear table
    public void clearList() {
        try {
            // Deletes the rows read first; an empty or failed read leaves the table as it is, and
            // errors are dropped without a trace.
            List<T> list = getBeanList();
            mDao.delete(list);
        } catch (Exception e) {
        }
    }

    //  create bean
    public void createBean(T t) {
        try {
            mDao.create(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  create or update bean
    public void createOrUpdateBean(T t) {
        try {
            mDao.createOrUpdate(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete bean
    public void deleteBean(T t) {
        try {
            mDao.delete(t);
        } catch (Exception e) {
        }
    }

    // get first Bean
    public T getBean() {
        T t = getBean(DATABASE_ID_DEFAULT);         // 取Id=1对应的记录
        // No row with id 1 yet, or the query failed: newBean() builds one, and the subclasses
        // shown also store it, so the next call finds it.
        if (t == null) {
            t = newBean();
        }

        return t;
    }

    // get specified Bean
    public T getBean(int id) {
        T t = null;
        try {
            t = mDao.queryForId(id);
        } catch (Exception e) {
        }

        return t;
    }

    // get List<Bean>
    public List<T> getBeanList(String key, Object value) {
        List<T> list = null;
        try {
            // 查找 with equality, 即满足 key = value 的记录
            list = mDao.queryForEq(key, value);
        } catch (Exception e) {
        }

        // A failed or null query yields an empty list, so callers never need a null check.
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    // get List<Bean>
    public List<T> getBeanList() {
        List<T> list = null;
        try {
            list = mDao.queryForAll();
        } catch (Exception e) {
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    // get List.size()
    public int getListCount() {
        List<T> list = getBeanList();
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    // update bean
    public void updateBean(T t) {
        try {
            mDao.update(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
