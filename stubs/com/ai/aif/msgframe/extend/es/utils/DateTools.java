// Stand-in for the MsgFrame client's date helper: formats and parses dates by pattern.
package com.ai.aif.msgframe.extend.es.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTools {
    public static String format(DateFormats format, Date date) {
        return new SimpleDateFormat(format.pattern).format(date);
    }

    public static Date getDate(DateFormats format, String text) throws ParseException {
        return new SimpleDateFormat(format.pattern).parse(text);
    }
}
