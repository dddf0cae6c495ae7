/*
 * Formats millisecond timestamps and compares two "yyyy-MM-dd HH:mm:ss" strings, making a new
 * SimpleDateFormat in the default locale and time zone on each call.
 */
package com.evsavex.yuelai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳 -> "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat(PATTERN).format(new Date(time));
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss" 时间：date1 晚于 date2 返回 1，早于返回 -1，相同或无法解析返回 0
     */
    public static int compare_date(String date1, String date2) {
        SimpleDateFormat df = new SimpleDateFormat(PATTERN);
        try {
            // signum turns Date.compareTo into -1, 0 or 1, e.g. "2024-03-02 10:00:00" against
            // "2024-03-01 10:00:00" gives 1. Only ParseException is caught here.
            return Integer.signum(df.parse(date1).compareTo(df.parse(date2)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
