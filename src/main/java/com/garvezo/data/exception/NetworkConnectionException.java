/*
 * Checked exception for a failed network connection; each of its four constructors passes message
 * and cause straight to Exception.
 */
package com.garvezo.data.exception;

public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
    }

    public NetworkConnectionException(final String message) {
        super(message);
    }

    public NetworkConnectionException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public NetworkConnectionException(final Throwable cause) {
        super(cause);
    }
}
