/*
 * Parameterless request whose Observable emits the background as a String.
 */
package com.garvezo.domain.usecase.background

import io.reactivex.Observable

interface GetBackgroundRepository {

    fun request(): Observable<String>

}
