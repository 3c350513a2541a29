/*
 * Pins the output of the date and separator helpers to exact strings.
 */
package com.quadenex.plugin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void formatsDatesAndTimes() throws Exception {
        assertEquals("05", DateFormatUtils.getDay("2019-03-05"));
        assertEquals("03", DateFormatUtils.getMonth("2019-03-05"));
        assertEquals("2019", DateFormatUtils.getYear("2019-03-05"));
        assertEquals("05 Mar 2019", DateFormatUtils.formatDate("2019-03-05"));
        assertEquals("13", DateFormatUtils.getHour("13:05:00"));
        // The hour 13 becomes 1 with PM and no leading zero, while the minutes keep two digits.
        assertEquals("1:05 PM", DateFormatUtils.formatTime("13:05:00"));
        // Text that cannot be parsed surfaces as a ParseException instead of being returned as it
        // is.
        assertThrows(ParseException.class, () -> DateFormatUtils.formatDate("next friday"));
    }

    @Test
    public void swapsDecimalSeparators() {
        // Every dot is swapped, not only decimal ones; this comma form of an email is what the
        // preferences and favourites tests store.
        assertEquals("ann,lee@mail,com", DecimalSeparatorUtils.dotToComma("ann.lee@mail.com"));
        assertEquals("ann.lee@mail.com", DecimalSeparatorUtils.commaToDot("ann,lee@mail,com"));
    }
}
