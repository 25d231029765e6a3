/*
 * Tests the ReportController factories (auto, multi and template) by exporting to PDF and reading
 * back each page's text, or by filling the report and inspecting the printed elements of the first
 * page. The pdfPages and map helpers are package-visible statics so TemplateReportTest can import
 * and reuse them. Expected strings are built from rows printed as "label value", with pages and
 * lines separated by newlines.
 */
package ru.fenlenex.ib6.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import net.sf.dynamicreports.report.exception.DRException;
import net.sf.jasperreports.engine.JRPrintLine;
import org.junit.Test;

import ru.fenlenex.ib6.reporting.builders.ExportFormat;
import ru.fenlenex.ib6.reporting.builders.ReportBuilder;

public class ReportControllerTest {

    /** Exports the report to PDF and gives the text of each page. */
    static String[] pdfPages(ReportBuilder report) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        report.export(ExportFormat.PDF, out);
        PdfReader reader = new PdfReader(out.toByteArray());
        String[] pages = new String[reader.getNumberOfPages()];
        for (int i = 0; i < pages.length; i++) {
            // PdfReader numbers pages from 1, hence i + 1; the regex folds the whitespace around
            // each line break into a single newline, so a page reads like "Name Ivan Petrov\nRoom
            // 42".
            pages[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1).trim().replaceAll("\\s*\n\\s*", "\n");
        }
        return pages;
    }

    /**
     * Pairs each even-index argument as a key with the argument after it, and a LinkedHashMap
     * keeps that order for the printed rows. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Fills the report and reports whether page one holds any line element; the tests use this to
     * detect the rule drawn under a heading.
     */
    private static boolean hasLine(ReportBuilder report) throws DRException {
        return report.getBuilder().toJasperPrint().getPages().get(0).getElements().stream()
                .anyMatch(e -> e instanceof JRPrintLine);
    }

    @Test
    public void autoPrintsOneRowPerEntryWithKeyAsLabel() throws Exception {
        ReportBuilder report = ReportController.auto(map("Name", "Ivan Petrov", "Room", 42));
        // Rows follow the map's insertion order, each printing the key followed by its value.
        assertEquals("Name Ivan Petrov\nRoom 42", pdfPages(report)[0]);
        assertFalse(hasLine(report));
    }

    @Test
    public void autoWithTitlePrintsHeadingLineNamedRowsThenSubreport() throws Exception {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("a", "Alpha");
        names.put("b", "Beta");
        // Keys are printed through the names map ("a" as "Alpha"); the heading comes first, then
        // the labelled rows, then the subreport's own row.
        ReportBuilder report = ReportController.auto("Heading", names, map("a", 1, "b", "two"),
                ReportController.auto(map("Sub", "end")));
        assertEquals("Heading\nAlpha 1\nBeta two\nSub end", pdfPages(report)[0]);
        assertTrue(hasLine(report));
    }

    @Test
    public void autoWithNullOrEmptyTitleAddsNoHeading() throws Exception {
        // Null and an empty title are both treated as no title, so neither a heading nor a line is
        // drawn.
        for (String title : new String[] {null, ""}) {
            ReportBuilder report = ReportController.auto(title, Map.of("a", "Alpha"), map("a", 1), null);
            assertEquals("Alpha 1", pdfPages(report)[0]);
            assertFalse(hasLine(report));
        }
    }

    @Test
    public void multiPutsReportsInOrderWithBreaksOnlyBetweenThem() throws Exception {
        ReportBuilder[] parts = {ReportController.auto(map("A", 1)), ReportController.auto(map("B", 2)),
                ReportController.auto(map("C", 3))};
        // With true each part gets a page of its own, three pages here; with false all three rows
        // share one page.
        assertEquals(List.of("A 1", "B 2", "C 3"), List.of(pdfPages(ReportController.multi(true, parts))));
        assertEquals(List.of("A 1\nB 2\nC 3"), List.of(pdfPages(ReportController.multi(false, parts))));
    }

    @Test
    public void exportWritesRtf() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReportController.auto(map("Name", "Ivan")).export(ExportFormat.RTF, out);
        // RTF output is plain ASCII and begins with the "{\rtf1" header.
        String rtf = out.toString(StandardCharsets.US_ASCII);
        assertTrue(rtf.startsWith("{\\rtf1"));
        assertTrue(rtf.contains("Ivan"));
    }

    @Test
    public void exportFailures() {
        ReportBuilder report = ReportController.auto(map("Name", "Ivan"));
        // A null format is rejected with IllegalArgumentException rather than a
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> report.export(null, new ByteArrayOutputStream()));

        // The template declares "title" as a String, so an Integer fails the fill.
        ReportBuilder broken = ReportController.template(() -> map("title", 42),
                getClass().getResourceAsStream("/table.jrxml"));
        // Fill errors surface as an unchecked RuntimeException that wraps the original
        // DRException.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> broken.export(ExportFormat.PDF, new ByteArrayOutputStream()));
        assertTrue(e.getCause() instanceof DRException);
    }
}
