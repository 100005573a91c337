/*
 * Persisted upgrade row holding the target version and time of the first update prompt, both
 * starting at 0.
 */
package com.zenrinex.klimatic.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "upgrade")
public class UpgradeBean extends BaseBean {
    @DatabaseField(columnName = "lastAlertVersion")
    private int lastAlertVersion;           // 第一次提示更新的目标版本
    @DatabaseField(columnName = "lastAlertTime")
    private long lastAlertTime;            // 第一次提示更新时间

    public long getLastAlertTime(){
        return this.lastAlertTime;
    }

    public int getLastAlertVersion(){
        return this.lastAlertVersion;
    }

    public void setLastAlertTime(long value) {
        this.lastAlertTime = value;
    }

    public void setLastAlertVersion(int value) {
        this.lastAlertVersion = value;
    }

    /**
     * ORMLite needs a no-argument constructor to build rows from query results; it also sets both
     * fields to 0 for a new row.
     */
    public UpgradeBean() {
        super();

        this.lastAlertVersion = 0;
        this.lastAlertTime = 0;
    }

}
