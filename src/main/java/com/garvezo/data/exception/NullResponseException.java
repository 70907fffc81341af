/*
 * Checked exception raised when a server call returns no response object; its four constructors
 * just forward to Exception.
 */
package com.garvezo.data.exception;

public class NullResponseException extends Exception {

    public NullResponseException() {
    }

    public NullResponseException(final String message) {
        super(message);
    }

    public NullResponseException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public NullResponseException(final Throwable cause) {
        super(cause);
    }
}
