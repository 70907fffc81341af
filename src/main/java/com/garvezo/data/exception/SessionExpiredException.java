/*
 * Checked exception for a server reply that reports no active session; ApiImpl raises it from the
 * sale list call.
 */
package com.garvezo.data.exception;

public class SessionExpiredException extends Exception {

    public SessionExpiredException() {
    }

    public SessionExpiredException(final String detailMessage) {
        super(detailMessage);
    }

    public SessionExpiredException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    public SessionExpiredException(final Throwable throwable) {
        super(throwable);
    }
}
