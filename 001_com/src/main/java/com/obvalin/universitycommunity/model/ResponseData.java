package com.obvalin.universitycommunity.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 要接收的若干对象父类
 */
public class ResponseData implements Serializable {

    /**
     * Common parent so different parsed objects can share the ResultPage items list.
     */
    public ResponseData() {
    }

    /** A generic node of JsonResultParser: its text value and its child values. */
    public String data;
    public ArrayList<ResponseData> listData;

    /**
     * Compares the public text field named field of this and other: kind 1 as numbers, otherwise
     * as text; ascending false reverses the order.
     */
    public int compareTo(ResponseData other, String field, int kind, boolean ascending) {
        String a = fieldText(this, field);
        String b = fieldText(other, field);
        int result;
        if (kind == 1) {
            result = Double.compare(parseNumber(a), parseNumber(b));
        } else {
            result = String.valueOf(a).compareTo(String.valueOf(b));
        }
        return ascending ? result : -result;
    }

    private static String fieldText(ResponseData item, String field) {
        try {
            Object value = item.getClass().getField(field).get(item);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static double parseNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
