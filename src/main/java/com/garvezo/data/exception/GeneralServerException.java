/*
 * Checked exception raised when a server reply reports an error; its constructors only forward
 * message and cause to Exception.
 */
package com.garvezo.data.exception;

public class GeneralServerException extends Exception {

    public GeneralServerException() {
    }

    public GeneralServerException(Throwable throwable) {
        super(throwable);
    }

    public GeneralServerException(String detailMessage) {
        super(detailMessage);
    }

    public GeneralServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
