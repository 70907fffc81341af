package com.garvezo.domain.usecase.tracking

import com.garvezo.domain.model.InfoPage
import io.reactivex.Completable

/**
 * Contract for use case dependency
 */
interface TrackViewInformationRepository {
    /**
     * Receives the whole list in one call and completes without a value.
     */
    fun request(infos: List<InfoPage>): Completable
}
