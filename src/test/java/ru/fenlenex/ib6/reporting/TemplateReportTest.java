/*
 * Tests ReportController.template against the table.jrxml test resource: parameters come from a
 * Reportable, optional rows from ReportableTableData, and a "stampReport" parameter holding
 * another report prints as a subreport. Page text is read with the pdfPages helper from
 * ReportControllerTest.
 */
package ru.fenlenex.ib6.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static ru.fenlenex.ib6.reporting.ReportControllerTest.map;
import static ru.fenlenex.ib6.reporting.ReportControllerTest.pdfPages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import net.sf.dynamicreports.report.exception.DRException;
import org.junit.Test;

import ru.fenlenex.ib6.reporting.builders.ReportBuilder;
import ru.fenlenex.ib6.reporting.model.Reportable;
import ru.fenlenex.ib6.reporting.model.ReportableTableData;

public class TemplateReportTest {

    /**
     * Opens a new stream on each call because a stream can only be read once; getResourceAsStream
     * gives null if the resource is absent.
     */
    private InputStream template() {
        return getClass().getResourceAsStream("/table.jrxml");
    }

    @Test
    public void templateFillsParametersWithEmptyStamp() throws Exception {
        Map<String, Object> values = map("title", "Order 7");
        ReportBuilder report = ReportController.template(() -> values, template());
        // The parameters were copied when the report was made.
        values.put("title", "changed");
        assertEquals("Title: Order 7", pdfPages(report)[0]);
    }

    @Test
    public void templateWithTableFillsRowsInOrder() throws Exception {
        // Each Reportable is a lambda returning its field map, whose values follow the column
        // order, giving "apple 3" then "pear 5".
        List<Reportable> rows = List.of(() -> map("item", "apple", "qty", "3"), () -> map("item", "pear", "qty", "5"));
        ReportableTableData table = new ReportableTableData(List.of("item", "qty"), rows);
        assertEquals("Title: Order 7\napple 3\npear 5",
                pdfPages(ReportController.template(() -> map("title", "Order 7"), table, template()))[0]);
    }

    @Test
    public void stampSubreportPrintsTheStampReport() throws Exception {
        // The stamp report's single row "Stamp APPROVED" is printed below the title.
        Reportable reportable = () -> map("title", "Order 7", "stampReport", ReportController.auto(map("Stamp", "APPROVED")));
        assertEquals("Title: Order 7\nStamp APPROVED", pdfPages(ReportController.template(reportable, template()))[0]);
    }

    @Test
    public void templateThatIsNoJrxmlThrows() {
        // Bytes that are not JRXML fail when the report is created, before any export.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> ReportController.template(() -> map(), new ByteArrayInputStream("no".getBytes())));
        assertTrue(e.getCause() instanceof DRException);
    }
}
