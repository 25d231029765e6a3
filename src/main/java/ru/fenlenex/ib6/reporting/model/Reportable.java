package ru.fenlenex.ib6.reporting.model;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Supplies the named values a template report uses as its parameters, plus helpers that turn null
 * into an empty string.
 */
public interface Reportable {

    Map<String, Object> getFieldValues();

    public static String ensureNotNull(String param){
        return param != null ? param : "";
    }

    /**
     * A null date gives "" and the format is not used. Otherwise the date is formatted with the
     * given format.
     */
    public static String ensureNotNull(Date dateParam, DateFormat dateFormat){
        return dateParam != null ? dateFormat.format(dateParam) : "";
    }

}
