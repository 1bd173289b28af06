/*
 * Formats a Date as eight-digit yyyyMMdd or six-digit 24-hour HHmmss text in the default time
 * zone.
 */
package kd.ebg.aqap.banks.gzrcb.dc.service.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static final String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    public static final String formatTime(Date date) {
        return new SimpleDateFormat("HHmmss").format(date);
    }
}
