/*
 * A scriptlet that templates can call to get a compiled stamp subreport from the report
 * parameters.
 */
package ru.fenlenex.ib6.reporting.scriptlets;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.exception.DRException;
import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;
import net.sf.jasperreports.engine.JasperReport;

import ru.fenlenex.ib6.reporting.builders.ReportBuilder;

public class StandardScriptlet extends JRDefaultScriptlet {

    /**
     * Получение подотчета с печатью в отчете
     *
     * @return скомпилированный подотчет (пустой, если печать не задана)
     */
    public JasperReport getStampSubreport() throws DRException {
        try {
            // The "stampReport" parameter must hold a ReportBuilder, or the cast fails with
            // ClassCastException.
            ReportBuilder stampReportBuilder = (ReportBuilder)this.getParameterValue("stampReport");
            if (stampReportBuilder != null) {
                return stampReportBuilder.getBuilder().toJasperReport();
            } else {
                // Returns an empty compiled report rather than null, so a template's subreport
                // element always has a report to show.
                return DynamicReports.report().toJasperReport();
            }
        } catch (JRScriptletException e) {
            // A parameter lookup failure is wrapped so that the method declares only DRException.
            throw new DRException(e);
        }
    }

}
