package ru.fenlenex.ib6.reporting.model;

import java.util.List;

/**
 * Table rows for a template report. Each row's field values must iterate in the order of the columns.
 */
public class ReportableTableData {

    private final List<String> columns;

    private final List<? extends Reportable> rows;

    public ReportableTableData(List<String> columns, List<? extends Reportable> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public List<String> getColumns() {
        return columns;
    }

    public List<? extends Reportable> getRows() {
        return rows;
    }

}
