package com.zaldetec.wifi.data;

/**
 * The common head of a server response: its result code.
 */
public class BaseResponseData {
    private String code;

    public String getCode() {
        return code;
    }
}
