/*
 * Reports as a Boolean stream whether the given version name must force an update.
 */
package com.garvezo.domain.usecase.must_force_update

import io.reactivex.Observable

interface MustForceUpdateRepository {
    fun request(versionName: String): Observable<Boolean>
}
