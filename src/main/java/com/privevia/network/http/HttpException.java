package com.privevia.network.http;

/**
 * An HTTP answer with a non-2xx status.
 */
public class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
