/*
 * Checks that Reportable.ensureNotNull turns null into an empty string and otherwise returns the
 * text, or the date formatted with the given format.
 */
package ru.fenlenex.ib6.reporting.model;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class ReportableTest {

    @Test
    public void ensureNotNullGivesBlankForNull() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("", Reportable.ensureNotNull(null));
        assertEquals("text", Reportable.ensureNotNull("text"));
        assertEquals("", Reportable.ensureNotNull(null, format));
        // The expected text comes from the same format, so the check holds in any time zone.
        assertEquals(format.format(new Date(0)), Reportable.ensureNotNull(new Date(0), format));
    }
}
