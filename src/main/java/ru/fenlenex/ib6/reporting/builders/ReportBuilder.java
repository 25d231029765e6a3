/*
 * Exposes a report's DynamicReports builder and writes the finished report to a stream in a chosen
 * format.
 */
package ru.fenlenex.ib6.reporting.builders;

import java.io.OutputStream;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;

public interface ReportBuilder {

    JasperReportBuilder getBuilder();

    void export(ExportFormat exportFormat, OutputStream outputStream);

}
