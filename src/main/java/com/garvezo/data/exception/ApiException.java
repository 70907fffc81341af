/*
 * Exception that carries two optional error sources: a Retrofit transport error and a parsed
 * server error. Either may be null; the sign-in flow fills only the server error.
 */
package com.garvezo.data.exception;

import com.garvezo.domain.error.SymfonyError;

import retrofit.RetrofitError;

public class ApiException extends Exception {
    private RetrofitError retrofitError;
    private SymfonyError symfonyError;

    public SymfonyError getSymfonyError() {
        return symfonyError;
    }

    public void setSymfonyError(SymfonyError symfonyError) {
        this.symfonyError = symfonyError;
    }

    public RetrofitError getRetrofitError() {
        return retrofitError;
    }

    public void setRetrofitError(RetrofitError retrofitError) {
        this.retrofitError = retrofitError;
    }

    /**
     * Builds the exception with no message or cause, so getMessage stays null and callers must
     * read the two fields instead.
     */
    public static ApiException create(RetrofitError retrofitError, SymfonyError symfonyError) {
        ApiException apiException = new ApiException();
        apiException.setRetrofitError(retrofitError);
        apiException.setSymfonyError(symfonyError);
        return apiException;
    }
}
