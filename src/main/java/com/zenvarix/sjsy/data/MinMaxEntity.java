package com.zenvarix.sjsy.data;

/**
 * A minimum and a maximum day, both kept as strings.
 */
public class MinMaxEntity {
    public String minDay;
    public String maxDay;
}
