/*
 * Lays out a simple key/value report in the title band: an optional bold heading with a line under
 * it, one row per field holding a label and the value's text, and then an optional embedded
 * subreport. All content goes into the title band and no data source is set.
 */
package ru.fenlenex.ib6.reporting.builders;

import java.util.Map;
import java.util.stream.Collectors;

import net.sf.dynamicreports.report.builder.DynamicReports;

public class AutoReportBuilder extends AbstractReportBuilder{

    public AutoReportBuilder(String title, Map<String, Object> fieldValues, ReportBuilder subreport) {
        // Builds an identity map so that each key is also its label. A null fieldValues map throws
        // NullPointerException here.
        this(title, fieldValues.keySet().stream().collect(Collectors.toMap(s -> s, s -> s)), fieldValues, subreport);
    }

    /**
     * Конструктор.
     *
     * @param fieldNames маппинг полей (идентификатор - понятное человеку название)
     * @param fieldValues значения полей (идентификатор - значение)
     */
    public AutoReportBuilder(String title, Map<String, String> fieldNames, Map<String, Object> fieldValues, ReportBuilder subreport) {

        jrBuilder.setTextStyle(DynamicReports.stl.style().setName("default").setFontName("Arial"));

        // An empty or null title adds no heading and no separator line.
        if (title != null && !"".equals(title)){
            jrBuilder
                    .title(DynamicReports.cmp.text(title).setStyle(DynamicReports.stl.style().setFontName("Arial").setFontSize(16).bold()), DynamicReports.cmp.line());
        }

        // Rows follow the map's iteration order. The label is looked up by key in fieldNames, and
        // a null value throws NullPointerException on toString.
        fieldValues.forEach((fID, fValue) ->
                jrBuilder.title(
                        DynamicReports.cmp.horizontalList(
                                    DynamicReports.cmp.hListCell(DynamicReports.cmp.text(fieldNames.get(fID))),
                                    DynamicReports.cmp.hListCell(DynamicReports.cmp.text(fValue.toString())))
                       )
        );

        // The subreport's own JasperReportBuilder is embedded as it is, after all the field rows.
        if (subreport != null) {
            jrBuilder.title(
                    DynamicReports.cmp.subreport(subreport.getBuilder())
            );
        }

    }
}
