/*
 * Joins several reports into one by placing each one as a subreport in the title band, with
 * optional page breaks between them.
 */
package ru.fenlenex.ib6.reporting.builders;

import java.util.ArrayList;
import java.util.List;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;

public class MultiReportBuilder extends AbstractReportBuilder {

    public MultiReportBuilder(boolean breakPages, ReportBuilder... reportBuilders) {
        List<ComponentBuilder> subreportSequence = new ArrayList<>();
        boolean first = true;
        for (ReportBuilder builder : reportBuilders){
            // Breaks go only between subreports. For three builders with breakPages the sequence
            // is subreport, break, subreport, break, subreport, which is five components. With no
            // builders the title gets an empty array.
            if (breakPages){
                if (!first){
                    subreportSequence.add(DynamicReports.cmp.pageBreak());
                } else {
                    first = false;
                }
            }
            subreportSequence.add(DynamicReports.cmp.subreport(builder.getBuilder()));
        }
        jrBuilder.title(subreportSequence.toArray(new ComponentBuilder[subreportSequence.size()]));
    }
}
