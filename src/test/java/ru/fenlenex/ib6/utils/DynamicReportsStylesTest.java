/*
 * Builds a one-column, one-row report with the shared DynamicReportsStyles title component and
 * column styles, fills it, and checks the printed text's order, centring, boldness, title height
 * and cell borders.
 */
package ru.fenlenex.ib6.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.datasource.DRDataSource;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import org.junit.Test;

public class DynamicReportsStylesTest {

    @Test
    public void stylesStyleACallersReport() throws Exception {
        DRDataSource data = new DRDataSource("item");
        data.add("apple");
        // Casting every element assumes page one holds only text; any other element would throw
        // ClassCastException.
        List<JRPrintText> texts = DynamicReports.report()
                .setColumnStyle(DynamicReportsStyles.columnStyle)
                .setColumnTitleStyle(DynamicReportsStyles.columnTitleStyle)
                .title(DynamicReportsStyles.createTitleComponent("Summary"))
                .columns(DynamicReports.col.column("Item", "item", DynamicReports.type.stringType()))
                .setDataSource(data)
                .toJasperPrint().getPages().get(0).getElements().stream()
                .map(e -> (JRPrintText) e).collect(Collectors.toList());

        // Elements come in print order (title, column header, cell), which the indexes below rely
        // on.
        assertEquals(List.of("Summary", "Item", "apple"),
                texts.stream().map(JRPrintText::getFullText).collect(Collectors.toList()));
        for (JRPrintText text : texts) {
            assertEquals(HorizontalTextAlignEnum.CENTER, text.getHorizontalTextAlign());
        }
        JRPrintText title = texts.get(0), columnTitle = texts.get(1), cell = texts.get(2);
        assertTrue(title.isBold() && columnTitle.isBold() && !cell.isBold());
        // The title component is 20 units tall.
        assertEquals(20, title.getHeight());
        // Both the column header and the data cell carry a 1-point top border.
        assertEquals(1f, columnTitle.getLineBox().getTopPen().getLineWidth(), 0f);
        assertEquals(1f, cell.getLineBox().getTopPen().getLineWidth(), 0f);
    }
}
