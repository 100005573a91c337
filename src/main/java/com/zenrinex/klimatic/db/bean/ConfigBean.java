/*
 * Persisted config row holding the wizard version last recorded; new rows start at 0.
 */
package com.zenrinex.klimatic.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "config")
public class ConfigBean extends BaseBean {
    /**
     * Compared by ConfigDao.isWizardChanged with the app constant.
     */
    @DatabaseField(columnName = "wizardVersion")
    private int wizardVersion = 0;            // wizard版本

    public int getWizardVersion(){
        return this.wizardVersion;
    }
    public void setWizardVersion(int value) {
        this.wizardVersion = value;
    }

}
