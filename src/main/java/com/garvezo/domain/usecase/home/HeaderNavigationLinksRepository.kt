/*
 * Defines the source that emits the list of Universe header links, taking no arguments.
 */
package com.garvezo.domain.usecase.home

import com.garvezo.domain.model.Universe

import io.reactivex.Observable

interface HeaderNavigationLinksRepository {
    fun request(): Observable<List<Universe>>
}
