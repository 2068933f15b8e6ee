/*
 * Declares an empty public class with no fields or methods.
 */
package com.cmcc.wificity.download;

public class Constants {
}
