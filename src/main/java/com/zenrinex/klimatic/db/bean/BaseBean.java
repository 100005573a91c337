package com.zenrinex.klimatic.db.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 数据库表的基类: the row id is set by the app (BaseDao.DATABASE_ID_DEFAULT).
 */
public class BaseBean {
    @DatabaseField(id = true, columnName = "id")
    private int id;

    public BaseBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
