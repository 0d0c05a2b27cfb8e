package com.privevia.network.api.smart;

/**
 * The backend's answer envelope {"code", "msg", "data"}; code 200 means success.
 */
public class ApiResult<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
