/*
 * Fills a JRXML template loaded from a stream. The reportable's field values become report
 * parameters, and optional table data becomes the data source for the template's detail rows.
 */
package ru.fenlenex.ib6.reporting.builders;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.dynamicreports.report.datasource.DRDataSource;
import net.sf.dynamicreports.report.exception.DRException;
import net.sf.jasperreports.engine.JRDataSource;

import ru.fenlenex.ib6.reporting.model.Reportable;
import ru.fenlenex.ib6.reporting.model.ReportableTableData;

public class TemplateReportBuilder extends AbstractReportBuilder {

    private static Logger LOG = Logger.getLogger(TemplateReportBuilder.class.getSimpleName());

    public TemplateReportBuilder(InputStream templateInputStream, Reportable reportable, ReportableTableData tableData){
        super();
        try {
            // If the template cannot be loaded, the error is logged and rethrown unchecked, and
            // the builder is never created.
            jrBuilder.setTemplateDesign(templateInputStream);
        } catch (DRException e) {
            LOG.log(Level.SEVERE, "\u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0 \u0420\u0457\u0421\u0402\u0420\u0451 \u0420\u00b7\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0454\u0420\u00b5 \u0421\u20ac\u0420\u00b0\u0420\u00b1\u0420\u00bb\u0420\u0455\u0420\u0405\u0420\u00b0 JRXML", e);
            throw new RuntimeException(e);
        }

        // The parameters are copied into a new LinkedHashMap, so later changes to the reportable's
        // map do not reach the report.
        jrBuilder.setParameters(new LinkedHashMap<>(reportable.getFieldValues()));
        if (tableData != null){
            jrBuilder.setDataSource(createDataSource(tableData));
        }
    }

    /**
     * Column names come from getColumns, and each row is added as an array of its map's values.
     * Values match columns by position, so each row map must iterate in the same order as the
     * column list.
     */
    private JRDataSource createDataSource(ReportableTableData tableData){
        DRDataSource ds = new DRDataSource(tableData.getColumns().toArray(new String[0]));
        tableData.getRows().forEach(row -> ds.add(row.getFieldValues().values().toArray()));
        return ds;
    }

}
