package com.obvalin.universitycommunity.model;

import java.io.Serializable;

/**
 * 要接收的若干对象父类
 */
public class ResponseData implements Serializable {

    /**
     * Common parent so different parsed objects can share the ResultPage items list.
     */
    public ResponseData() {
    }

}
