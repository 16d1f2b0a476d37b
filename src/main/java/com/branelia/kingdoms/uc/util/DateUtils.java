package com.branelia.kingdoms.uc.util;

import com.branelia.kingdoms.uc.app.AppContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Date and time helpers; times are server time. (DateUtil.formatTime is joined here.) */
public final class DateUtils {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private DateUtils() {
    }

    /** A count of seconds as HH:mm:ss (hours past 24 kept); "" when nothing is left; a time (the join list's) as its date. */
    public static String formatTime(int seconds) {
        if (seconds <= 0)
            return "";
        if (seconds > 1000000000)
            return timeFormat.format(new java.util.Date(seconds * 1000L));
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** How long ago a time in seconds was: minutes (at least 1), hours or days. */
    public static String formatElapsed(int time) {
        int diff = Math.max(0, AppContext.currentTime() - time);
        if (diff < 3600)
            return Math.max(1, diff / 60) + "分钟";
        if (diff < 86400)
            return diff / 3600 + "小时";
        return diff / 86400 + "天";
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether a time in milliseconds lies before the server's now. */
    public static boolean isPast(long millis) {
        return millis < AppContext.getServerTimeMillis();
    }
}
