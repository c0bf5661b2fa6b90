// Stand-in for AppFrame's value conversions.
package com.ai.appframe2.common;

import java.sql.Timestamp;
import java.util.Date;

public class DataType {
    public static String getAsString(Object value) {
        return value == null ? null : value.toString();
    }

    public static Timestamp getAsDateTime(Object value) {
        return value == null ? null : new Timestamp(((Date) value).getTime());
    }
}
