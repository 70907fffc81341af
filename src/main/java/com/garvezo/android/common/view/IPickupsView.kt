/*
 * Contract for a view that shows pickup stations both as a list and as map markers, with a bottom
 * sheet and a full-screen toggle. It sets the current address from a LatLng and text, and exposes
 * its shipping address and GoogleApiClient.
 */
package com.garvezo.android.common.view

import com.garvezo.domain.PickupStation
import com.garvezo.domain.ShippingAddress
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng

interface IPickupsView : IBaseView {
    fun setFullScreen(isFullScreen: Boolean)
    fun setPickupStationsRecyclerView(pickupStations: List<PickupStation>?)
    fun addPickupStationMarker(pickupStation: PickupStation?)
    fun setPickupsBottomSheet()
    fun collapseBottomSheet()
    fun getVerticalShift(): Int
    fun getHorizontalShift(): Int
    val address: ShippingAddress?
    fun setCurrentAddress(latLng: LatLng?, title: String?, address: String?)
    val googleApiClient: GoogleApiClient?
}
