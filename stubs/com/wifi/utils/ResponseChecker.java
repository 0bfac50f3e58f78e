// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

/**
 * Reads a server response code: "0" means success.
 */
public class ResponseChecker {

    public static boolean isSuccess(String code) {
        return "0".equals(code);
    }
}
