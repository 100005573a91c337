package com.zenrinex.klimatic.app.utils;

import com.zenrinex.klimatic.app.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 实用类的日期和时间。
 */
public class DateUtils2 {

    /**
     * 秒级时间戳长度
     */
    public static final int secondsLength = 10;

    /**
     * 毫秒级时间戳长度
     */
    public static final int millisLength = 13;

    /**
     * 每秒的毫秒数
     */
    public static final long millisPerSecond = 1000;

    /**
     * 日期和时间的字符串格式
     * with /.
     */
    public static final String dateTimeFormat = "yyyy/MM/dd HH:mm:ss";

    /**
     * 压缩日期和时间的字符串格式
     */
    public static final String compactDateTimeFormat = "yyyyMMddHHmmss";

    /**
     * 日期的字符串格式（ /）
     */
    public static final String dateFormat = "yyyy/MM/dd";

    /**
     * 字符串格式日期 (-)
     */
    public static final String isoDateFormat = "yyyy-MM-dd";

    /**
     * 年月与/
     */
    public static final String yearMonthFormat = "yyyy/MM";

    /**
     * RFC822日期和时间格式
     */
    public static final String rfc822Format = "EEE, d MMM yyyy HH:mm:ss Z";

    /**
     * 获取当前时间戳
     *
     * @param inSeconds 是否以秒为单位
     * @return 时间戳
     */
    public static long currentTimeStamp(boolean inSeconds) {
        long timeStamp = System.currentTimeMillis();
        return inSeconds ? (timeStamp / millisPerSecond) : timeStamp;
    }

    /**
     * 分析时间戳
     *
     * @param dateTimeFormat 要使用的日期格式
     * @param value          时间字符串
     * @return 分析时间戳，失败返回0
     */
    public static long parseTimestamp(String dateTimeFormat, String value) {
        long result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
        try {
            Date date = sdf.parse(value);
            result = date.getTime();
        } catch (Exception e) {
            Logger.error("Get timestamp failed. Exception: " + e);
        }
        return result;
    }

    /**
     * 检查日期范围
     *
     * @param dateFrom 日期从
     * @param dateTo   日期的范围
     * @return 如果目前的日期的范围，返回true
     */
    public static boolean isDateInRange(String dateFrom, String dateTo) {
        boolean matchFlag = false;
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, Locale.US);
        try {
            Date fdate = sdf.parse(dateFrom + " 00:00:00");
            Date tdate = sdf.parse(dateTo + " 23:59:59");
            if (now.after(fdate)
                    && now.after(tdate) == false) {
                matchFlag = true;
            }
        } catch (Exception e) {
            Logger.error("Check date availability failed. Exception: " + e);
        }

        return matchFlag;
    }

    /**
     * 按指定格式格式化当前时间。
     * //MM - 09
     * //mm - 59
     * //HH - 24小时制
     * //hh - 12小时制
     *
     * @return 格式化后的当前时间
     */
    public static String formatNow(String dateTimeFormat) {
        return formatDate(dateTimeFormat, System.currentTimeMillis());
    }

    /**
     * 按默认格式格式化时间戳。
     *
     * @param timestamp 时间戳
     * @return 格式为yyyy/MM/dd HH:mm:ss的时间
     */
    public static String formatTimestamp(long timestamp) {
        return formatDate(dateTimeFormat, timestamp);
    }

    /**
     * 按指定格式格式化时间戳，10位时间戳按秒处理。
     * //MM - 09
     * //mm - 59
     * //HH - 24小时制
     * //hh - 12小时制
     *
     * @return 格式化后的时间
     */
    public static String formatDate(String format, long timestamp) {
        String result = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        if (String.valueOf(timestamp).length() == secondsLength) {
            timestamp = timestamp * 1000;
        }
        Date date = new Date(timestamp);
        try {
            result = sdf.format(date);
        } catch (Exception e) {
            Logger.error("Format date time failed. Exception: " + e);
        }
        return result;
    }

    /**
     * 将日期字符串解析为各个部分
     *
     * @see DateParts
     */
    public static DateParts parseDateParts(String dateTimeFormat, String value) {
        DateParts dateParts = new DateParts();
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, Locale.US);
        try {
            Date date = sdf.parse(value);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateParts.year = cal.get(Calendar.YEAR);
            dateParts.month = cal.get(Calendar.MONTH) + 1;
            dateParts.day = cal.get(Calendar.DAY_OF_MONTH);
            dateParts.hour = cal.get(Calendar.HOUR_OF_DAY);
            dateParts.minute = cal.get(Calendar.MINUTE);
            dateParts.second = cal.get(Calendar.SECOND);
            dateParts.millisecond = cal.get(Calendar.MILLISECOND);
            dateParts.weekday = cal.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            Logger.error("Get date time failed. Exception: " + e);
        }
        return dateParts;
    }

    /**
     * 日期部分
     */
    public static final class DateParts {
        public int year = 0;
        public int month = 0;
        public int day = 0;
        public int hour = 0;
        public int minute = 0;
        public int second = 0;
        public int millisecond = 0;
        public int weekday = 0;
    }

}
