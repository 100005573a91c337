package com.zenrinex.klimatic.app.utils;

import com.zenrinex.klimatic.app.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化的工具类
 * 实用类的日期和时间。
 */
public class DateUtils {

    public static class DateLabel {
        public String dayText = null;
        public String monthText = null;
    }

    private static final long MILLIS_PER_SECOND = 1000;
    private static final long MILLIS_PER_MINUTE = 60 * 1000;
    private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    /** The number of millis in a day. */
    private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    private static final int SECOND_TIMESTAMP_LENGTH = 10;

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final String TIME_ZONE_ID = "GMT+08";

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(DATE_PATTERN + " HH:mm:ss");
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat(DATE_PATTERN + " HH:mm");

    private static final String[] CHINESE_MONTHS = {
            "一月","二月","三月","四月","五月","六月",
            "七月","八月","九月","十月","十一月","十二月"
    };

    private static final ThreadLocal<SimpleDateFormat> THREAD_DATE_FORMAT =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(DATE_PATTERN);
                }
            };

    /**
     * 根据 timestamp 的时间
     * <p>
     * 以正常的习惯称呼
     *
     * @param timestamp 秒或者毫秒的时间戳
     * @return 习惯叫的字符串，如刚刚，1分钟前，4小时前等等之类
     */
    public static String formatRelativeTime(long timestamp) {
        long nowMillis = System.currentTimeMillis();

        long tempTimestamp = toMillis(timestamp);
        long diff = nowMillis - tempTimestamp;

        int days = (int) ((nowMillis + TimeZone.getDefault().getOffset(nowMillis)) / MILLIS_PER_DAY
                - (tempTimestamp + TimeZone.getDefault().getOffset(tempTimestamp)) / MILLIS_PER_DAY);

        if (days == 0) {

            int hours = (int) (diff / MILLIS_PER_HOUR);
            if (hours == 0) {
                long minutes = diff / MILLIS_PER_MINUTE;
                if (minutes <= 3) return "刚刚";

                long min = Math.max(minutes, 1);
                return min + "分钟前";
            }

            return hours + "小时前";
        }

        if (days == 1) {
            return "昨天";
        }

        if (days > 1 && days < 31) {
            return days + "天前";
        }

        if (days >= 31 && days <= 62)
            return "1个月前";
        if (days > 62 && days <= 93)
            return "2个月前";
        if (days > 93 && days <= 124)
            return "3个月前";

        return THREAD_DATE_FORMAT.get().format(tempTimestamp);
    }

    public static DateLabel getDateLabel(long createdAt) {

        DateLabel dateLabel = new DateLabel();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar createCalendar = Calendar.getInstance();
        createCalendar.setTimeInMillis(createdAt);

        // copy today's year/month/day into a new calendar
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        tempCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        tempCalendar.set(Calendar.DATE, calendar.get(Calendar.DATE));

        // copy the target year/month/day, keeping the current time of day so both are comparable
        Calendar tempCreateCalendar = Calendar.getInstance();
        tempCreateCalendar.set(Calendar.YEAR, createCalendar.get(Calendar.YEAR));
        tempCreateCalendar.set(Calendar.MONTH, createCalendar.get(Calendar.MONTH));
        tempCreateCalendar.set(Calendar.DATE, createCalendar.get(Calendar.DATE));

        long todayInMillis = tempCalendar.getTimeInMillis();
        long timeInMillis = tempCreateCalendar.getTimeInMillis();

        int intervalDays = (int) ((todayInMillis / MILLIS_PER_DAY) - (timeInMillis / MILLIS_PER_DAY));
        if (intervalDays == 0) {
            dateLabel.dayText = "今天";
        } else if (intervalDays == 1) {
            dateLabel.dayText = "昨天";
        } else {
            int dateText = tempCreateCalendar.get(Calendar.DATE);
            int monText = tempCreateCalendar.get(Calendar.MONTH);

            dateLabel.dayText = String.valueOf(dateText);
            dateLabel.monthText = CHINESE_MONTHS[monText];
        }

        return dateLabel;
    }

    public static String formatDate(long timestamp) {
        return THREAD_DATE_FORMAT.get().format(timestamp);
    }

    public static String formatDateTime(long timestamp) {
        return formatDateTime(new Date(timestamp));
    }

    /**
     * 转换为毫秒的时间
     * <p>
     * 长度为 10 的数字视为秒级时间戳，
     * 并按 GMT+08 与本机时区的偏移差进行调整
     *
     * @param timestamp 秒或者毫秒的时间戳
     * @return 毫秒时间戳
     */
    private static long toMillis(long timestamp) {

        TimeZone thisTimeZone = TimeZone.getDefault();
        TimeZone genTimeZone = TimeZone.getTimeZone(TIME_ZONE_ID);

        String timeStamp = String.valueOf(timestamp);
        if (timeStamp.length() == SECOND_TIMESTAMP_LENGTH) {
            timestamp = timestamp * MILLIS_PER_SECOND;
        }

        if (thisTimeZone == genTimeZone) {
            return timestamp;
        }
        int offset = genTimeZone.getOffset(timestamp) - thisTimeZone.getOffset(timestamp);
        return timestamp - offset;
    }

    /**
     * Gets the yesterday.
     *
     * @return the yesterday
     */
    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        String yesterday = formatDate(date);
        return yesterday;
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式化秒时间戳
     *
     * @param unixSecond   秒时间戳
     * @return 格式化后的时间
     */
    public static String formatUnixSeconds(long unixSecond) {
        return formatUnixSeconds(unixSecond, DATE_TIME_FORMAT);
    }

    /**
     * 时间戳是否晚于今天零点，且距今天不超过一天
     */
    public static boolean isWithinNextDay(long timeStamp) {
        long todayStartMs = DateUtils.getDayBoundaryMillis(false);
        if (timeStamp > todayStartMs) {
            return (int) ((timeStamp - todayStartMs) / MILLIS_PER_DAY) <= 1;
        }

        return false;
    }

    public static String formatTimeOfDay(Date date) {
        return formatDate(date, TIME_FORMAT);
    }

    /**
     * 返回当前的天数
     *
     * @return 当前的 Day
     */
    public static int getDayOfMonth() {

        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static long daysBetween(String startDay, String endDay) {
        return (java.sql.Date.valueOf(endDay).getTime()
                - java.sql.Date.valueOf(startDay).getTime()) / MILLIS_PER_DAY;
    }

    public static String formatMinutes(long millis) {

        return MINUTE_FORMAT.format(new Date(millis));
    }

    /**
     * 获取今天的年份
     *
     * @return 返回今天的年份，例如 2017
     */
    public static int getCurrentYear() {

        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Gets the today date.
     *
     * @return the today date
     */
    public static String getToday() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String today = formatDate(date);
        return today;
    }

    /**
     * 返回今天开始（0 点）或结束（23:59:59.999）的时间
     *
     * <p>
     *
     * @param isEnd 是否是一天结束的时间
     * @return 新的时间
     */
    public static long getDayBoundaryMillis(boolean isEnd) {

        Calendar calendar = Calendar.getInstance();

        if (isEnd) {

            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        } else {

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        return calendar.getTimeInMillis();
    }

    /**
     * Convert date object to string use the format <code>DATE_FORMAT</code>
     * and return.
     *
     * @param date the date
     * @return the string
     */
    public static String formatDate(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static String reformatDate(String source, String formatter) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(formatter);
        return formatDate(java.sql.Date.valueOf(source), dateFormatter);
    }

    /**
     * Convert date object to string use the format <code>DATE_TIME_FORMAT</code>
     * and return.
     *
     * @param date the date
     * @return the string
     */
    public static String formatDateTime(Date date) {
        return formatDate(date, DATE_TIME_FORMAT);
    }

    /**
     * Convert date to string use the given format and return.
     *
     * @param date the date
     * @param formatStr the format pattern
     * @return the string
     */
    public static String formatDate(Date date, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return formatDate(date, format);
    }

    /**
     * Format year, month, date to string use <code>DATE_FORMAT</code>
     * and return.
     *
     * @param year  the year
     * @param month the month
     * @param date  the date
     * @return the string
     */
    public static String formatYmd(int year, int month, int date) {
        Date dateObject = createDate(year, month, date);
        return formatDate(dateObject);
    }

    /**
     * Parse string to date use <code>DATE_TIME_FORMAT</code>.
     * and return.
     *
     * @param dateStr the string
     * @return the date time
     */
    public static Date parseDateTime(String dateStr) {
        return parseDate(dateStr, DATE_TIME_FORMAT);
    }

    /**
     * Format date to string use the format, if format is null then use
     * default format(DATE_TIME_FORMAT).
     *
     * @param date the date
     * @return the string
     */
    public static String formatDate(Date date, SimpleDateFormat sdf) {
        if (sdf == null) {
            sdf = DATE_TIME_FORMAT;
        }
        return (date == null ? "" : sdf.format(date));
    }

    /**
     * Parses the date.
     *
     * @param dateStr the date str
     * @param formatStr the date format
     * @return the base date
     */
    public static Date parseDate(String dateStr, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return parseDate(dateStr, format);
    }

    /**
     * 获取当前的月份
     *
     * @return 当前的月份
     */
    public static int getCurrentMonth() {

        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Parses the date use <code>DATE_FORMAT</code>.
     *
     * @param dateStr the year month day for example: 2015-11-05
     * @return the base date
     */
    public static Date parseDate(String dateStr) {
        return parseDate(dateStr, DATE_FORMAT);
    }

    private static Date parseDate(String dateStr, SimpleDateFormat sdf) {
        if (sdf == null) {
            sdf = DATE_TIME_FORMAT;
        }

        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化秒时间戳
     *
     * @param unixSecond 秒时间戳
     * @param formatter  格式化器
     * @return 格式化后时间字符串
     */
    public static String formatUnixSeconds(long unixSecond, SimpleDateFormat formatter) {
        return formatter.format(new Date(unixSecond * MILLIS_PER_SECOND));
    }

    /**
     * Create date.
     *
     * @param year  the year
     * @param month the month, starting at 1
     * @param day   the day
     * @return the date
     */
    public static Date createDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day);// 月份值-1
        Date date = cal.getTime();
        return date;
    }

    /**
     * Gets the day before yesterday.
     *
     * @return the day before yesterday
     */
    public static String getDayBeforeYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        Date dayBeforeYesterday = calendar.getTime();
        String dateOfDayBeforeYesterday = formatDate(dayBeforeYesterday);
        return dateOfDayBeforeYesterday;
    }

    /**
     * Gets the date offset today.
     *
     * @param timeInterval the time interval
     * @return the date offset today
     */
    public static String getDateOffsetFromToday(int timeInterval) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, timeInterval);
        Date date = c.getTime();
        String dateValue = formatDate(date);
        return dateValue;
    }

    public static String getDateOffset(String baseDate, int timeInterval) {
        Date parsedDate = parseDate(baseDate);
        parsedDate = addDays(parsedDate, timeInterval);
        return formatDate(parsedDate);
    }

    public static Date addDays(Date createdAt, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(createdAt);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String formatMillis(long millis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(millis));
    }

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
