/*
 * Base class for the report builders: it creates the shared JasperReportBuilder, which subclasses
 * fill in their constructors, and exports the finished report. The field stays package-private, so
 * the subclasses in this package write to it directly. Because this constructor runs before any
 * subclass constructor, the builder is never null when they use it.
 */
package ru.fenlenex.ib6.reporting.builders;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.exception.DRException;

public abstract class AbstractReportBuilder implements ReportBuilder {

    private static Logger LOG = Logger.getLogger(AbstractReportBuilder.class.getSimpleName());

    /** Построитель отчета **/
    JasperReportBuilder jrBuilder;

    /**
     * Конструктор
     */
    public AbstractReportBuilder() {
        // Registers a template style named "default" with the Arial font, so every report starts
        // from the same base font.
        jrBuilder = DynamicReports.report().setTemplate(
                DynamicReports.template().addTemplateStyle(DynamicReports.stl.style().setName("default").setFontName("Arial")));
    }

    /**
     * Получение построителя отчета
     *
     * @return построитель отчета
     */
    @Override
    public JasperReportBuilder getBuilder() {
        return jrBuilder;
    }

    /**
     * Writes the report to the stream as PDF or RTF. Any other value, including null, throws
     * IllegalArgumentException. That exception is not caught by the DRException handler below.
     */
    @Override
    public void export(ExportFormat exportFormat, OutputStream outputStream) {
        try {
            if (exportFormat == ExportFormat.PDF){
                jrBuilder.toPdf(outputStream);
            } else if (exportFormat == ExportFormat.RTF){
                jrBuilder.toRtf(outputStream);
            } else {
                throw new IllegalArgumentException();
            }
        } catch (DRException e) {
            // The message is filled with the name of the failing format. The exception is then
            // rethrown unchecked, so callers need not declare DRException.
            LOG.log(Level.SEVERE, String.format("\u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0 \u0420\u0457\u0421\u0402\u0420\u0451 \u0420\u0457\u0420\u0455\u0420\u0457\u0421\u2039\u0421\u201a\u0420\u0454\u0420\u00b5 \u0421\u040c\u0420\u0454\u0421\u0403\u0420\u0457\u0420\u0455\u0421\u0402\u0421\u201a\u0420\u00b0 \u0420\u0455\u0421\u201a\u0421\u2021\u0421\u2018\u0421\u201a\u0420\u00b0 \u0420\u0406 \u0421\u201e\u0420\u0455\u0421\u0402\u0420\u0458\u0420\u00b0\u0421\u201a\u0420\u00b5 %s", exportFormat.name()), e);
            throw new RuntimeException(e);
        }
    }
}
