/*
 * Shared Arial styles and a title component used to build report layouts with DynamicReports. The
 * style builders are static fields that every caller shares. columnTitleStyle is derived from
 * boldCenteredStyle, so it inherits the bold, centered text.
 */
package ru.fenlenex.ib6.utils;

import java.awt.Color;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.HorizontalListBuilder;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.constant.HorizontalTextAlignment;

public class DynamicReportsStyles {

    /** Стиль "Центр, жирный шрифт" **/
    public static final StyleBuilder boldCenteredStyle = DynamicReports.stl.style()
            .bold()
            .setHorizontalTextAlignment(HorizontalTextAlignment.CENTER)
            .setFontName("Arial");

    /** Стиль колонки **/
    public static final StyleBuilder columnStyle =
            DynamicReports.stl.style(DynamicReports.stl.style().setPadding(2))
                    .setHorizontalTextAlignment(HorizontalTextAlignment.CENTER)
                    .setBorder(DynamicReports.stl.pen1Point())
                    .setFontName("Arial")
                    .setBottomPadding(5);

    /** Стиль заголовков колонок таблицы **/
    public static final StyleBuilder columnTitleStyle =
            DynamicReports.stl.style(boldCenteredStyle)
                    .setName("default")
                    .setFontName("Arial")

                    .setBackgroundColor(Color.WHITE)
                    .setBorder(DynamicReports.stl.pen1Point())
                    .setBottomPadding(5);

    /**
     * Returns the label as a bold, centered text 20 units high, placed in a horizontal list.
     */
    public static ComponentBuilder<?, ?> createTitleComponent(String label) {
        HorizontalListBuilder horizontalList = DynamicReports.cmp.horizontalList();
        // Opens a new row with a gap of 10 before the label, which leaves space above the title.
        horizontalList.newRow(10);
        horizontalList.add(DynamicReports.cmp.text(label).setStyle(boldCenteredStyle).setHeight(20));
        return horizontalList;
    }

}
