package com.cmcc.wificity.violation.bean;

/**
 * A car type of the catalogue.
 */
public class ViolationCategory {
}
