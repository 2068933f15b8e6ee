/*
 * Groups six unnamed string values so one object can carry them together.
 */
package com.obvalin.universitycommunity.model;

/**
 * 若干String对象捆绑实体类
 */
public final class StringBundle {

    public String valueA;
    public String valueB;
    public String valueC;
    public String valueD;
    public String valueE;
    public String valueF;
}
