/*
 * Turns timestamps and "yyyy-MM-dd HH:mm:ss" strings into display text: relative phrases such as
 * 刚刚 or N分钟前, or a clock time whose detail grows with distance from now. formatSmartTime drives
 * the day-window helpers isWithinToday, isYesterday and isWithinSameWeek, which all measure back
 * from midnight in UTC+8, and then falls back to the shared static formatters. Parsing goes
 * through parseDate, which returns null rather than throwing, so callers must allow for null.
 * daysBetween is a separate whole-day count.
 */
package cn.renberel.app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Shared by every method; this pattern is the only input format the string methods accept.
     */
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat SHORT_FORMAT = new SimpleDateFormat(
            "MM-dd HH:mm");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
            "HH:mm");

    /**
     * 格式化日期显示
     *
     * @param dateStr 格式：yyyy-MM-dd HH:mm:ss
     * @return 解析失败时返回 null
     */
    public static String formatSmartTimeString(String dateStr) {
        // The result stays null when parsing fails: parseDate returns null for empty or malformed
        // text, the getTime call on that null throws, and the catch swallows it.
        String rs = null;
        try {
            rs = formatSmartTime(parseDate(dateStr).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 格式化日期显示
     *
     * @param mills 毫秒
     */
    public static String formatElapsedTime(long mills) {
        // Zero is treated as "no time" and gives an empty string.
        if (mills == 0) {
            return "";
        }
        long elapsed = System.currentTimeMillis() - mills;
        // A time in the future gives a negative difference and also lands here. Example: 150000 ms
        // elapsed is 150 s, which is 2 whole minutes, so the next branch returns "2分钟前".
        if (elapsed < 1000 * 60) {
            return "刚刚";
        } else if (elapsed < 1000 * 60 * 60) {
            int min = (int) ((elapsed / 1000) / 60);
            return min + "分钟前";
        } else if (elapsed < 1000 * 60 * 60 * 24) {
            int hour = (int) (((elapsed / 1000) / 60) / 60);
            return hour + "小时前";
        } else {
            // From one day on, the absolute time to the minute is shown instead.
            return MINUTE_FORMAT.format(new Date(mills));
        }
    }

    /**
     * 格式化日期显示
     *
     * @param timestr 格式：yyyy-MM-dd HH:mm:ss
     */
    public static String formatElapsedTimeString(String timestr) {
        // Uses the same thresholds as formatElapsedTime but starts from text; a failed parse
        // leaves mills at 0, so bad input also gives an empty string.
        if (timestr == null || timestr.length() == 0) {
            return "";
        }
        long mills = 0;
        try {
            mills = DATE_TIME_FORMAT.parse(timestr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mills == 0) {
            return "";
        }

        long elapsed = System.currentTimeMillis() - mills;
        if (elapsed < 1000 * 60) {
            return "刚刚";
        } else if (elapsed < 1000 * 60 * 60) {
            int min = (int) ((elapsed / 1000) / 60);
            return min + "分钟前";
        } else if (elapsed < 1000 * 60 * 60 * 24) {
            int hour = (int) (((elapsed / 1000) / 60) / 60);
            return hour + "小时前";
        } else {
            return MINUTE_FORMAT.format(new Date(mills));
        }
    }

    /**
     * Returns null for null, empty or unparseable text; the parse error is only printed.
     */
    public static Date parseDate(String dateStr) {
        if (dateStr == null || dateStr.length() == 0) {
            return null;
        }

        Date result = null;
        try {
            result = DATE_TIME_FORMAT.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Branches are tried from nearest to farthest. Example: with now at 10:00 UTC+8, a time of
     * 09:55 is within 600000 ms (ten minutes) and prints "09:55", and 21:00 the day before prints
     * "昨天 21:00".
     */
    public static String formatSmartTime(long time) {
        String text = "";
        long now = System.currentTimeMillis();
        long timeDiff = now - time;
        if (timeDiff <= 600000L) {
            return TIME_FORMAT.format(new Date(time));
        }
        if (isWithinToday(timeDiff, now))
            return TIME_FORMAT.format(new Date(time));
        else if (isYesterday(timeDiff, now))
            text = "昨天 " + TIME_FORMAT.format(new Date(time));
        else if (isWithinSameWeek(timeDiff, now, time)) {
            // Week branch: the weekday name is put before the clock time, for example "星期三 14:05".
            text = getWeekdayName(new Date(time)) + " "
                    + TIME_FORMAT.format(new Date(time));
        } else {
            // Beyond the week window, or in an earlier month, the year is shown only when it
            // differs from now.
            if (isDifferentYear(now, time)) {
                return MINUTE_FORMAT.format(new Date(time));
            }
            return SHORT_FORMAT.format(new Date(time));
        }

        return text;
    }

    /**
     * 判断是否在今天内
     */
    private static boolean isWithinToday(long timeDiff, long currentTime) {
        // 86400000 ms is one day and 28800000 ms is eight hours: the bound is the time since
        // midnight in UTC+8.
        return timeDiff <= (currentTime + 28800000L) % 86400000L;
    }

    /**
     * 判断是否在昨天内
     * @param timeDiff
     * @param currentTime 系统当前时间戳
     */
    public static boolean isYesterday(long timeDiff, long currentTime) {
        // True when the time falls in the 24 hours before today's UTC+8 midnight. Example: now at
        // 10:00 UTC+8 makes the bound 36000000 ms, so differences above 36000000 and up to
        // 122400000 ms count as yesterday.
        return timeDiff > (currentTime + 28800000L) % 86400000L
                && timeDiff <= (currentTime + 28800000L) % 86400000L + 86400000L;
    }

    /**
     * 判断是否在同一周内
     * @param timeDiff      时间差
     * @param currentTime   系统当前时间戳
     * @param time          将判断的时间戳
     */
    public static boolean isWithinSameWeek(long timeDiff, long currentTime,
                                           long time) {
        // 518400000 ms is six days, so the window runs from before yesterday back to six days
        // before today's midnight. It also requires the same calendar year and month as now, so
        // days in the previous month fall through to the date formats.
        return timeDiff <= (currentTime + 28800000L) % 86400000L + 518400000L
                && timeDiff > (currentTime + 28800000L) % 86400000L + 86400000L
                && getYear(new Date(currentTime)) == getYear(new Date(time))
                && getMonth(new Date(currentTime)) == getMonth(new Date(time));
    }

    public static boolean isDifferentYear(long currentTime, long time) {
        return getYear(new Date(time)) != getYear(new Date(currentTime));
    }

    /**
     * Uses the default time zone, unlike the fixed UTC+8 offset in the window checks.
     */
    @SuppressWarnings("deprecation")
    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        return 1 + calendar.get(Calendar.MONTH);
    }

    @SuppressWarnings("deprecation")
    public static String getWeekdayName(Date date) {
        String name = "星期";
        // Formatting to a date and parsing it back moves the time to local midnight before the
        // weekday is read; if that parse fails, the calendar keeps the current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String day = simpleDateFormat.format(date);
        Date parsedDate;
        Calendar calendar = Calendar.getInstance();

        try {
            parsedDate = simpleDateFormat.parse(day);
            calendar.setTime(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                name = name + "天";
                return name;
            case Calendar.MONDAY:
                name = name + "一";
                return name;
            case Calendar.TUESDAY:
                name = name + "二";
                return name;
            case Calendar.WEDNESDAY:
                name = name + "三";
                return name;
            case Calendar.THURSDAY:
                name = name + "四";
                return name;
            case Calendar.FRIDAY:
                name = name + "五";
                return name;
            case Calendar.SATURDAY:
                name = name + "六";
                return name;
            // Reached only for a value outside SUNDAY to SATURDAY; then only the prefix 星期 is
            // returned.
            default:
                return name;
        }
    }

    /**
     * 计算两个时间相差的天数（按整天数加一计）
     *
     * @param nowDate 起始时间
     * @param newDate 结束时间
     * @return newDate 早于 nowDate 时返回 -1，相同时返回 1
     */
    public static long daysBetween(Date nowDate, Date newDate) {
        // Whole days are truncated and then 1 is added. Example: 36 hours apart is 129600000 /
        // 86400000 = 1, plus 1 gives 2. Any gap under a day gives 1, the same as equal dates, and
        // a null argument throws on getTime.
        long day = 1;

        if (newDate.getTime() < nowDate.getTime()) {
            day = -1;
        } else if (newDate.getTime() == nowDate.getTime()) {
            day = 1;
        } else {
            day = (newDate.getTime() - nowDate.getTime()) / (24 * 60 * 60 * 1000) + day;
        }

        return day;
    }
}
