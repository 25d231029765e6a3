/*
 * Static factory methods that pick and set up a ReportBuilder: a key/value report built in code, a
 * report filled from a JRXML template, or several reports joined in one document. Each method
 * passes its arguments straight to the builder's constructor, and the report is laid out there.
 */
package ru.fenlenex.ib6.reporting;

import java.io.InputStream;
import java.util.Map;

import ru.fenlenex.ib6.reporting.builders.AutoReportBuilder;
import ru.fenlenex.ib6.reporting.builders.MultiReportBuilder;
import ru.fenlenex.ib6.reporting.builders.ReportBuilder;
import ru.fenlenex.ib6.reporting.builders.TemplateReportBuilder;
import ru.fenlenex.ib6.reporting.model.Reportable;
import ru.fenlenex.ib6.reporting.model.ReportableTableData;

public class ReportController {

    public static ReportBuilder auto(Map<String, Object> fieldValues){
        // With no title and no label map, each field's key is printed as its own label, and no
        // subreport is added.
        return new AutoReportBuilder(null, fieldValues, null);
    }

    public static ReportBuilder auto(String title, Map<String, String> fieldNames, Map<String, Object> fieldValues, ReportBuilder subreport){
        return new AutoReportBuilder(title, fieldNames, fieldValues, subreport);
    }

    public static ReportBuilder template(Reportable reportable, InputStream template){
        // With no table data the template gets only the reportable's parameters and no data
        // source.
        return new TemplateReportBuilder(template, reportable, null);
    }

    public static ReportBuilder template(Reportable reportable, ReportableTableData tableData, InputStream template){
        return new TemplateReportBuilder(template, reportable, tableData);
    }

    public static ReportBuilder multi(boolean breakPages, ReportBuilder... reportBuilders){
        // The subreports appear in the order given in the varargs.
        return new MultiReportBuilder(breakPages, reportBuilders);
    }

}
