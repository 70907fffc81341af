/*
 * Drives a screen that locates the user, loads nearby pickup stations and lets the user pick one.
 * Location flows from checkLocationPermission to checkLocationSettings, then to onResult and
 * loadNearbyPickupStations. From there it comes either from the last known fix or, when none
 * exists, from onLocationChanged, and then goes into loadPickupStations, whose subscriber fills
 * the map, list and bottom sheet. The view set through setPickupsView is shared by almost every
 * method: calls through `?.` do nothing without it, while those using `!!` or casts throw. The
 * waitingForLocation flag ties the location-request callback to onLocationChanged so that only one
 * of them triggers a load.
 */
package com.garvezo.android.ui.presenter

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.garvezo.android.R
import com.garvezo.android.common.dialogs.PhoneValidationDialog_
import com.garvezo.android.common.dialogs.PickupScheduleDialog
import com.garvezo.android.common.view.IPickupsView
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.utils.Consts
import com.garvezo.domain.PickupStation
import com.garvezo.domain.ShippingAddress
import com.garvezo.domain.interactor.DefaultSubscriber
import com.garvezo.domain.interactor.PickupsInteractor
import com.garvezo.domain.interactor.PickupsSelectionInteractor
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import retrofit.RetrofitError

/**
 * Acts as its own callback twice: as ResultCallback it receives the settings check started in
 * checkLocationSettings, and as LocationListener it receives the updates requested in
 * loadNearbyPickupStations.
 */
class PickupsPresenter @Inject constructor(
        private val activity: Activity,
        private val mPickupsInteractor: PickupsInteractor,
        private val mPickupsSelectionInteractor: PickupsSelectionInteractor)
    : Presenter, ResultCallback<LocationSettingsResult>, LocationListener {

    /**
     * Built lazily and cached by getLocationRequest, so the settings check and the update request
     * use the same object.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Set true only when the update request succeeded but no last location existed;
     * onLocationChanged consumes it once and clears it.
     */
    private var waitingForLocation = false
    private var mIPickupsView: IPickupsView? = null
    /**
     * Empty until the first successful load; replaced, not merged, on each onNext.
     */
    private var mPickupStations: List<PickupStation> = listOf()

    val pickupStations: List<PickupStation>
        get() = mPickupStations

    override fun create() {

    }

    fun setPickupsView(pickupsView: IPickupsView) {
        mIPickupsView = pickupsView
    }

    /**
     * Scans the shipping-address extra of the view's intent and returns the first entry flagged as
     * selected; null when the view, the extra or a selected entry is absent.
     */
    val selectedAddress: ShippingAddress?
        get() {
            val addresses = mIPickupsView?.intent?.getParcelableArrayListExtra<ShippingAddress>("com.garvezo.android.extra.SHIPPING_ADDRESSES")
            if (addresses != null) {
                for (address in addresses) {
                    if (address.isSelected) {
                        return address
                    }
                }
            }
            return null
        }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {

    }

    /**
     * The request is made only when neither coarse nor fine location is granted, so either one
     * alone is enough to go straight to the settings check.
     */
    fun checkLocationPermission() {
        val coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        if (ActivityCompat.checkSelfPermission(activity, coarseLocation) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, fineLocation) != PackageManager.PERMISSION_GRANTED) {
            // Location permission has not been granted yet. Request it.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, REQUEST_LOCATION)
        } else {
            checkLocationSettings() // Permission is granted already
        }
    }

    private fun checkLocationSettings() {
        // The check is asynchronous; its outcome arrives in onResult of this presenter.
        val result = LocationServices.SettingsApi.checkLocationSettings(mIPickupsView?.googleApiClient, buildLocationSettingsRequest())
        result.setResultCallback(this)
    }

    /**
     * When the system says a rationale should be shown, the permission is simply requested again;
     * in every other case the user is sent toward the app's settings screen instead.
     */
    fun requestLocationPermission() {
        val coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, coarseLocation)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, fineLocation)) {
            // The user denied the request previously without checking "Never ask again": ask again.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, REQUEST_LOCATION)
        } else {
            onLocationPermissionDenied()
        }
    }

    private fun onLocationPermissionDenied() {
        // Explain why the permission is needed and offer to open the app's settings.
        Snackbar.make(activity.currentFocus!!, R.string.location_permission_explanation,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok) {
                    // Open the app's details screen in the system settings.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A "package" URI with the app's package name makes the settings intent open
                    // this app's details page.
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }.show()
    }

    /**
     * Acts only on the transition from not full screen while sliding up; the toolbar fades from
     * transparent blue to solid blue. The view must be a BaseActivity with a toolbar, or the cast
     * and `!!` throw.
     */
    fun expandToFullScreen(isFullScreen: Boolean, isSlidingUp: Boolean) {
        if (!isFullScreen && isSlidingUp) {
            mIPickupsView?.setFullScreen(true);
            val toolbar = (mIPickupsView!! as BaseActivity).toolbar!!
            val colorStart = ContextCompat.getColor(mIPickupsView!!.context, R.color.transparent_blue)
            val colorEnd = ContextCompat.getColor(mIPickupsView!!.context, R.color.blue_bzc)
            startBackgroundColorAnimation(toolbar, colorStart, colorEnd)
        }
    }

    /**
     * Mirror of expandToFullScreen: only when currently full screen, the toolbar fades back from
     * solid to transparent blue.
     */
    fun collapseToMiddle(isFullScreen: Boolean) {
        if (isFullScreen) {
            mIPickupsView?.setFullScreen(false);
            val toolbar = (mIPickupsView!! as BaseActivity).toolbar!!
            val colorStart = ContextCompat.getColor(mIPickupsView!!.context, R.color.blue_bzc)
            val colorEnd = ContextCompat.getColor(mIPickupsView!!.context, R.color.transparent_blue)
            startBackgroundColorAnimation(toolbar, colorStart, colorEnd)
        }
    }

    /**
     * The dialog receives the station's id and type plus the view's address id, country ISO code
     * and phone number.
     */
    fun showPhoneValidation(pickupStation: PickupStation) {
        val dialog = PhoneValidationDialog_()
        val validationFragmentArgs = Bundle()
        validationFragmentArgs.putString("com.garvezo.android.extra.SELECTED_PICKUP_ID", pickupStation.id)
        validationFragmentArgs.putString("com.garvezo.android.extra.SELECTED_PICKUP_TYPE", pickupStation.type)
        validationFragmentArgs.putInt("idCustomer", mIPickupsView?.address!!.id)
        validationFragmentArgs.putInt("iCountryId", mIPickupsView?.address?.country!!.iso)
        validationFragmentArgs.putString("PhoneNumber", mIPickupsView?.address?.phoneNumber)
        dialog.arguments = validationFragmentArgs
        dialog.show((mIPickupsView?.context as Activity).fragmentManager, "PhoneValidationFragment")
    }

    fun startBackgroundColorAnimation(view: View, startColor: Int, endColor: Int) {
        // Animates the view's backgroundColor property over 1000 ms.
        val animator = ObjectAnimator.ofInt(view, "backgroundColor", startColor, endColor);
        animator.duration = 1000;
        // Without ArgbEvaluator the two colour ints would be interpolated as plain integers,
        // giving wrong intermediate colours instead of a per-channel blend.
        animator.setEvaluator(ArgbEvaluator())
        animator.start();
    }

    fun getBottomSheetMaxHeight(): Int {
        // Screen height minus toolbar height minus the platform's status bar dimension, looked up
        // by name in the "android" package. For example, 1920 - 168 - 72 gives 1680 px.
        return screenSize.y - (mIPickupsView as BaseActivity).toolbar!!.height - mIPickupsView!!.context.resources.getDimensionPixelSize(mIPickupsView!!.context.resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    val bottomSheetMediumHeight: Int
        get() = screenSize.y * 9 / 16

    private val screenSize: Point
        get() {
            // A new Point is filled from the default display on every access, so the value follows
            // the current window size.
            val display = (mIPickupsView?.context as Activity?)!!.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

    fun buildAddressesDialog(): AlertDialog {
        // Throws when the intent carries no address list.
        val addresses = mIPickupsView?.intent?.getParcelableArrayListExtra<ShippingAddress>("com.garvezo.android.extra.SHIPPING_ADDRESSES")!!
        val addressStrings = addresses.map { it.toString() }
        val items = addressStrings.toTypedArray()
        val dialog = AlertDialog.Builder(activity)
        dialog.setCancelable(true)
        // The item index `which` maps straight back into `addresses` because the labels were built
        // from the same list in the same order.
        dialog.setItems(items) { dialog, which ->
            dialog.cancel()
            mIPickupsView?.setCurrentAddress(LatLng(addresses[which].latitude, addresses[which].longitude), addresses[which].addressName, addresses[which].address)
            // Only the address id is updated here; the reload that follows keeps whatever latitude
            // and longitude the interactor already holds.
            mPickupsInteractor.setAddressId(addresses[which].id)
            loadPickupStations()
        }
        dialog.setNegativeButton(android.R.string.cancel) { dialog, which -> dialog.cancel() }
        return dialog.create()
    }

    fun buildLocationSettingsRequest(): LocationSettingsRequest {
        // Wraps the single cached request, so the settings check asks for exactly what
        // loadNearbyPickupStations will request.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(getLocationRequest())
        return builder.build()
    }

    fun buildGoogleApiClient(connectionCallbacks: GoogleApiClient.ConnectionCallbacks, connectionFailedListener: GoogleApiClient.OnConnectionFailedListener): GoogleApiClient {
        // The client is only built here, not connected; the passed callbacks report the connection
        // outcome.
        return GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(LocationServices.API)
                .build()
    }

    fun buildScheduleDialog(pickupStation: PickupStation) {
        val bundle = Bundle()
        val dialog = PickupScheduleDialog()
        bundle.putSerializable("com.garvezo.android.extra.SELECTED_PICKUP", pickupStation)
        dialog.arguments = bundle
        dialog.show(activity.fragmentManager, "PickupScheduleDialog")
    }

    private fun getLocationRequest(): LocationRequest {
        if (locationRequest == null) {
            // One update only, expiring after 60 000 ms, with a 1000 ms interval at low-power
            // priority.
            locationRequest = LocationRequest().setNumUpdates(1)
                    .setExpirationDuration(1000 * 60)
                    .setInterval(1000)
                    .setPriority(LocationRequest.PRIORITY_LOW_POWER)
        }
        return locationRequest!!
    }

    fun loadNearbyPickupStations() {
        // This presenter is the listener. The position is taken from getLastLocation once the
        // request succeeds, or from onLocationChanged when no last location is known yet.
        waitingForLocation = false
        val locationRequest = LocationServices.FusedLocationApi.requestLocationUpdates(mIPickupsView?.googleApiClient, getLocationRequest(), this)

        mIPickupsView?.showProgress(true)

        val client = mIPickupsView?.googleApiClient
        // Runs when the update request is acknowledged, not when a location arrives.
        locationRequest.setResultCallback { status ->
            if (status.isSuccess) {
                // Without a last known location, wait for the requested update
                val location = LocationServices.FusedLocationApi.getLastLocation(client)
                if (location != null) {
                    loadPickupStations(location.latitude, location.longitude)
                    mIPickupsView?.setCurrentAddress(LatLng(location.latitude, location.longitude), null, null)
                } else {
                    waitingForLocation = true
                }
            } else {
                // Progress is hidden only on failure here; on success it stays up until the
                // station load finishes.
                mIPickupsView?.showProgress(false)
                Snackbar.make(activity.currentFocus!!, R.string.error_message_gps_unavailable,
                        Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }

    /**
     * Uses whatever coordinates or address id the interactor currently holds; progress is hidden
     * on error or on completion.
     */
    fun loadPickupStations() {
        mIPickupsView?.showProgress(true)
        mPickupsInteractor.execute(object : DefaultSubscriber<List<PickupStation>>() {
            override fun onError(e: Throwable) {
                mIPickupsView?.showProgress(false)
                e.let {
                    when (it) {
                        is RetrofitError -> handleRetrofitErrorMessage(it)
                    }
                }
            }

            override fun onNext(pickupStations: List<PickupStation>?) {
                mPickupStations = pickupStations!!
                // Marker URLs are assigned before the list reaches the view, so the list and the
                // markers see them already set.
                setMarkers();
                mIPickupsView?.setPickupStationsRecyclerView(pickupStations)
                for (pickupStation in pickupStations) {
                    mIPickupsView?.addPickupStationMarker(pickupStation)
                }
                mIPickupsView?.setPickupsBottomSheet()
            }

            override fun onCompleted() {
                mIPickupsView?.showProgress(false)
            }
        })
    }

    private fun setMarkers() {
        val size = mPickupStations.size
        // Each station gets the template URL with "XX" replaced by its list index, so the first
        // station gets marker_0 and the eleventh gets marker_10.
        for (i in 0..size - 1) {
            var markerUrl = "https://cdn.shop.example/media/android/marker_XX.png"
            markerUrl = markerUrl.replace("XX", i.toString())
            mPickupStations[i].markerUrl = markerUrl
        }
    }

    /**
     * Only a response status equal to Consts.NOT_FOUND leads anywhere (the sales screen); other
     * Retrofit errors, and non-Retrofit errors, are only reflected by hidden progress at the
     * caller.
     */
    private fun handleRetrofitErrorMessage(errorMessage: RetrofitError) {

        val c = errorMessage.response?.status

        if (c == Consts.NOT_FOUND) {
            Navigator.navigateToSales(activity)
        }
    }

    /**
     * Stores the coordinates in the interactor before loading, so the load queries around this
     * point.
     */
    fun loadPickupStations(latitude: Double, longitude: Double) {
        mPickupsInteractor.setLatitude(latitude)
        mPickupsInteractor.setLongitude(longitude)
        loadPickupStations()
    }

    /**
     * Converts the marker position to screen pixels, moves it by the view's horizontal and
     * vertical shifts and converts back. The camera is therefore centred on a point offset from
     * the marker. Returns true to report the click handled; false for a null marker.
     */
    fun selectMarker(marker: Marker?, googleMap: GoogleMap): Boolean {
        if (marker != null) {
            // Move the camera to the marker, offset by the view's shifts
            val point = googleMap.projection.toScreenLocation(marker.position)
            point.offset(mIPickupsView!!.getHorizontalShift(), mIPickupsView!!.getVerticalShift())
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(googleMap.projection.fromScreenLocation(point)))
            marker.showInfoWindow()
            return true
        }
        return false
    }

    fun selectPickupStation(id: String, type: String) {
        mIPickupsView?.showProgress(true)
        // The bottom sheet is collapsed before the request, whatever its outcome.
        mIPickupsView?.collapseBottomSheet()

        mPickupsSelectionInteractor.setPickupId(id)
        mPickupsSelectionInteractor.setPickupType(type)

        // Success is signalled only through onCompleted; onNext is not overridden because the
        // result type is Void.
        mPickupsSelectionInteractor.execute(object : DefaultSubscriber<Void>() {
            override fun onError(e: Throwable) {
                mIPickupsView?.showProgress(false)
                mIPickupsView?.showToast(R.string.error_message_pickup_selection)
                e.let {
                    when (it) {
                        is RetrofitError -> handleRetrofitErrorMessage(it)
                    }
                }
            }

            override fun onCompleted() {
                mIPickupsView?.showProgress(false)
                // Navigation to the payment tab happens only after the selection request completes
                // without error.
                Navigator.navigateToPaymentTab(mIPickupsView?.context)
            }
        })
    }

    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val locationSettingsStatus = locationSettingsResult.status
        // Any other status code, for example when settings cannot be changed, falls through with
        // no action or message.
        when (locationSettingsStatus.statusCode) {
            // All location settings are satisfied.
            LocationSettingsStatusCodes.SUCCESS -> loadNearbyPickupStations()
            // Location settings are not satisfied, but could be fixed by showing the user
            // a dialog through startResolutionForResult().
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                locationSettingsStatus.startResolutionForResult(activity, PickupsPresenter.REQUEST_CHECK_SETTINGS)
        }
    }

    override fun onLocationChanged(location: Location) {
        // Updates arriving when the flag is false are ignored, so a location is used at most once
        // per loadNearbyPickupStations call.
        if (waitingForLocation) {
            waitingForLocation = false
            loadPickupStations(location.latitude, location.longitude)
            mIPickupsView?.setCurrentAddress(LatLng(location.latitude, location.longitude), null, null)
        }
    }

    fun showMessageGPSOff() {
        Snackbar.make(activity.currentFocus!!, R.string.error_message_gps_off,
                Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok) { _ -> checkLocationSettings() }.show()
    }

    companion object {

        /**
         * Request codes handed to the framework; permission and settings results come back tagged
         * with these values.
         */
        private val REQUEST_LOCATION = 1001
        private val REQUEST_CHECK_SETTINGS = 1002
        /**
         * Both permissions are requested together; checkLocationPermission accepts either one
         * being granted.
         */
        private val PERMISSIONS_LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
