/*
 * Holds a server response envelope made of a success flag, a string code, a message and a typed
 * payload. toString prints all four values.
 */
package com.telmetro.dadpat.host.http.entry;

public class HttpResult<T> {

    private boolean success;
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * data has a getter but no setter, so none of the code shown here assigns it.
     */
    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
