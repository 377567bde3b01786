/* Stand-in for the haibin CalendarView API (not served here): only the members this app calls. */
package com.haibin.calendarview;

import java.io.Serializable;

/** One calendar day: year, month (1-12) and day of month. */
public class Calendar implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int year;
    private final int month;
    private final int day;

    /**
     * Package-private and final-fielded here; the library's Calendar has a public no-argument
     * constructor and setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, e.g. 20240307. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
