/*
 * Lists the two output formats a report can be written to: PDF and RTF.
 */
package ru.fenlenex.ib6.reporting.builders;

public enum ExportFormat {
    PDF, RTF
}
