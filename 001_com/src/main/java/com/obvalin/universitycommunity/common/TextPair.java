/*
 * A plain holder for two public strings; both are null until assigned.
 */
package com.obvalin.universitycommunity.common;

/**
 * 文本对
 * 
 */
public final class TextPair {
    public String first;

    public String second;
}
