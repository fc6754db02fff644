// Stand-in for the error type of a library shipped without its classes: an error with a code.
package com.lorradex.exception;

public class BaseException extends Exception {
    private final int code;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
