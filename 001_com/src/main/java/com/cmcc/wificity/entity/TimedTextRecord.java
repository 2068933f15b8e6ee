/*
 * Final mutable holder of three texts, start and end times, and a count.
 */
package com.cmcc.wificity.entity;

public final class TimedTextRecord
{
    public String primaryText;

    public String secondaryText;

    public String tertiaryText;

    public long startTime;

    public long endTime;

    public int count;
}
