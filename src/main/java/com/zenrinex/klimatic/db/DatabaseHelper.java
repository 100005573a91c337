/*
 * Process-wide SQLite helper for the file app_data.sqlite, built on ORMLite. getInstance keeps one
 * instance bound to the application context, so DAOs created from any screen share one connection
 * source. When the database file is first created, the user, upgrade and config tables are made.
 * getDao caches each ORMLite Dao by the bean's simple class name, so building many DAO objects
 * reuses the same Dao.
 */
package com.zenrinex.klimatic.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenrinex.klimatic.db.bean.ConfigBean;
import com.zenrinex.klimatic.db.bean.UpgradeBean;
import com.zenrinex.klimatic.db.bean.UserBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private final static String DATABASE_NAME = "app_data.sqlite";

    private final static int DATABASE_VERSION = 1;

    /**
     * Filled by getDao and keyed by Class.getSimpleName(), not the full class name.
     */
    private Map<String, Dao> mMapDaos = new HashMap();

    private static DatabaseHelper mInstance = null;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // Uses the application context so the singleton does not hold on to a caller's Activity.
        context = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseHelper(context);
                }
            }
        }

        return mInstance;
    }

    @Override
    public void close() {
        super.close();

        for (String key : mMapDaos.keySet()) {
            Dao dao = mMapDaos.get(key);
        }
    }

    private String getAddColumnCmd(String tableName, String columnName, String columnType) {
        return String.format("ALTER TABLE `%s` ADD COLUMN %s %s;", tableName, columnName, columnType);
    }

    private String getAddColumnCmd(String tableName, String columnName, String columnType, String columnDef) {
        return String.format("ALTER TABLE `%s` ADD COLUMN %s %s default %s;", tableName, columnName, columnType, columnDef);
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        if (mMapDaos.containsKey(className)) {
            dao = mMapDaos.get(className);
        }

        // Cache miss: ORMLite builds the Dao, and it is stored for later calls.
        if (dao == null) {
            dao = super.getDao(clazz);
            mMapDaos.put(className, dao);
        }

        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs only when the database file is first created; if one createTable throws, the
            // error is printed and the tables after it are not created.
            TableUtils.createTable(connectionSource, UserBean.class);
            TableUtils.createTable(connectionSource, UpgradeBean.class);
            TableUtils.createTable(connectionSource, ConfigBean.class);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
