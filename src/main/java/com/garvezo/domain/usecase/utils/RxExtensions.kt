/*
 * Adapters that turn Completable and Observable streams into streams of response wrappers, with
 * upstream errors turned into a last item instead of onError.
 */
package com.garvezo.domain.usecase.utils

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * startWith puts LOADING_INSTANCE first even though it is called last, then SUCCESS_INSTANCE
 * follows on completion, or an error response if the Completable fails.
 */
fun Completable.toSuccessResponse(): Observable<SuccessResponse> {
    return andThen(Observable.just(SuccessResponse.SUCCESS_INSTANCE))
            .onErrorReturn { error ->
                SuccessResponse.error(error)
            }
            .startWith(SuccessResponse.LOADING_INSTANCE)
}


/**
 * Each upstream value becomes a value item after the leading loading item; a failure becomes one
 * error item and ends the stream.
 */
fun <T : Any> Observable<T>.toValueResponse(): Observable<ValueResponse<T>> {
    return map { value ->
        ValueResponse.value(value)
    }.onErrorReturn { error ->
        ValueResponse.error<T>(error)
    }.startWith(ValueResponse.loading<T>())
}

/**
 * Unlike toSuccessResponse, no loading item is emitted, only one success or one error Response.
 */
fun Completable.toSuccessCloseResponse(): Observable<Response> {
    return andThen(Observable.just(Response.SUCCESS_INSTANCE))
            .onErrorReturn { error ->
                Response.error(error)
            }

}
