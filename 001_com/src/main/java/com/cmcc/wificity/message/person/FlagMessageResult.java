/*
 * Plain holder for the flag and message parsed from a response.
 */
package com.cmcc.wificity.message.person;

public final class FlagMessageResult {
    public String flag;
    String message;
}
