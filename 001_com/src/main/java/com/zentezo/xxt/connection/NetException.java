package com.zentezo.xxt.connection;

/**
 * <p>
 * 网络错误时抛出。
 * </p>
 */
public class NetException extends Exception {

    private static final long serialVersionUID = 1L;

    public NetException(String message) {
        super(message);
    }

    public NetException(String message, Exception innerException) {
        super(message, innerException);
    }

}
