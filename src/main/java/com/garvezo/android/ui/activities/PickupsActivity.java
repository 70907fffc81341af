/*
 * Shows pickup stations on a Google map around the selected shipping address, and lists them in a
 * bottom sheet. After onCreate injects the presenter and requests the map, onMapReady adds a home
 * marker and asks the presenter to load stations, which come back through the IPickupsView calls
 * that add station markers and fill the list. Station markers are kept in one marker-to-station
 * map that the info window adapter, marker clicks and EventBus handlers all read, and their icons
 * are downloaded with Picasso and cached per URL. The sheet either stays fully open, when
 * shouldBeExpandedBottomSheet is true, or steps between three anchors driven by its state
 * callbacks.
 */
package com.garvezo.android.ui.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.PickupInfoWindowAdapter;
import com.garvezo.android.common.adapters.PickupStationsAdapter;
import com.garvezo.android.common.event.MarkerSelectionEvent;
import com.garvezo.android.common.event.PickupScheduleSelectionEvent;
import com.garvezo.android.common.event.PickupSelectionEvent;
import com.garvezo.android.common.event.ShippingAddressUpdatedEvent;
import com.garvezo.android.common.view.IPickupsView;
import com.garvezo.android.ui.presenter.PickupsPresenter;
import com.garvezo.android.utils.Consts;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.domain.PickupStation;
import com.garvezo.domain.ShippingAddress;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PickupsActivity extends BaseActivity implements
        IPickupsView,
        OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Lets a PicassoMarker hand its loaded bitmap back together with the marker and URL it was
     * created for.
     */
    private interface OnPicassoMarkerLoaded {
        void setMarkerIcon(Marker marker, String markerUrl, Bitmap bitmap);
    }

    /**
     * Picasso target bound to one marker and one icon URL; it keeps the bitmap once loaded so
     * later markers with the same URL can reuse it through markersBitmap, which also holds the
     * strong reference Picasso needs because it keeps targets only weakly.
     */
    private class PicassoMarker implements Target {

        private final Marker marker;
        private final String markerUrl;
        private final OnPicassoMarkerLoaded onPicassoMarkerLoaded;
        /**
         * Stays null until a download succeeds; addPickupStationMarker treats a null bitmap as not
         * cached and starts a new load.
         */
        private Bitmap bitmap = null;

        PicassoMarker(Marker marker, String markerUrl, OnPicassoMarkerLoaded onPicassoMarkerLoaded) {
            this.marker = marker;
            this.markerUrl = markerUrl;
            this.onPicassoMarkerLoaded = onPicassoMarkerLoaded;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Stored before the callback runs, so any marker added afterwards for this URL finds
            // the bitmap in the cache.
            this.bitmap = bitmap;
            onPicassoMarkerLoaded.setMarkerIcon(this.marker, this.markerUrl, bitmap);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Two targets are equal when marker and URL both match, with a null field matching only
         * another null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PicassoMarker that = (PicassoMarker) o;

            if (marker != null ? !marker.equals(that.marker) : that.marker != null) return false;
            return markerUrl != null ? markerUrl.equals(that.markerUrl) : that.markerUrl == null;

        }

        @Override
        public int hashCode() {
            // Null fields hash as 0, so a target with both fields null hashes to 0; this keeps
            // hashCode consistent with equals.
            int result = marker != null ? marker.hashCode() : 0;
            result = 31 * result + (markerUrl != null ? markerUrl.hashCode() : 0);
            return result;
        }
    }

    @BindView(R.id.sheetTitle)
    TextView sheetTitle;

    @BindView(R.id.pickupBottomSheet)
    LinearLayout pickupBottomSheet;

    @BindView(R.id.pickupStationsRecyclerView)
    RecyclerView pickupStationRecyclerView;

    @Inject
    PickupsPresenter mPickupsPresenter;

    private static final String TAG = PickupsActivity.class.getName();

    /**
     * With fewer stations than this the sheet keeps its default height and gets neither
     * tap-to-expand nor the state callback.
     */
    private static final int MIN_PICKUP_STATIONS = 3;

    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mGoogleMap;

    /**
     * Anchor positions tracked alongside the behavior's own states: BOTTOM rests at the initial
     * peek height, MIDDLE at the medium height and TOP at the maximum height.
     */
    private static final int BOTTOM = 0;
    private static final int MIDDLE = 1;
    private static final int TOP = 2;
    private int anchorState = BOTTOM;
    /**
     * -1 means the first offset of the current slide has not been stored yet.
     */
    private float previousSlideOffSet = -1;
    /**
     * Turned off once a slide's direction is measured and on again at each collapse or expand, so
     * each slide is measured once.
     */
    private boolean isSlideListenerOn = true;
    private boolean isSlidingUp;
    /**
     * Set by the presenter through setFullScreen and passed back to it while dragging.
     */
    private boolean isFullScreen;
    private BottomSheetBehavior behavior;

    private final EventBus mEventBus = EventBus.getDefault();

    private ShippingAddress selectedAddress;
    /**
     * Every station marker on the map with its station; the home marker is never added. The info
     * window adapter reads this same map.
     */
    private final HashMap<Marker, PickupStation> markerPickupsStation = new HashMap<>();
    /**
     * One Picasso target per icon URL, so a URL is downloaded once while its bitmap stays cached.
     */
    private HashMap<String, PicassoMarker> markersBitmap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter exists before the base class or
        // anything below can reach it.
        getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);

        displayActionBarHomeButton();
        lockOrientation();

        mPickupsPresenter.setPickupsView(this);

        behavior = BottomSheetBehavior.from(pickupBottomSheet);

        // In expanded mode the sheet is one standard increment shorter than the maximum height
        // while the peek height equals the maximum, so even the collapsed state shows the whole
        // sheet; e.g. a maximum of 1200px and an increment of 56px give a 1144px sheet with a
        // 1200px peek.
        if (shouldBeExpandedBottomSheet()) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            pickupBottomSheet.getLayoutParams().height = mPickupsPresenter.getBottomSheetMaxHeight() -
                    getResources().getDimensionPixelSize(R.dimen.standard_increment);

            behavior.setPeekHeight(mPickupsPresenter.getBottomSheetMaxHeight());

        } else
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        // Read before the map is requested, because onMapReady centres on this address;
        // ShippingAddressUpdatedEvent replaces it later.
        selectedAddress = mPickupsPresenter.getSelectedAddress();

        ((MapFragment) getFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);

        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);

        // Built once per instance, with this activity as both the connection and the failure
        // callback.
        if (mGoogleApiClient == null)
            mGoogleApiClient = mPickupsPresenter.buildGoogleApiClient(this, this);
    }

    @Override
    protected void onStart() {
        // Connects on every start; onStop disconnects only a client that is connected.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        markersBitmap = new HashMap<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pickups;
    }

    @Override
    protected int getTopLayoutId() {
        return R.id.main_content;
    }

    @Override
    public void collapseBottomSheet() {
        // Only the three-anchor mode collapses; in expanded mode the sheet stays open.
        if (!shouldBeExpandedBottomSheet())
            BottomSheetBehavior.from(pickupBottomSheet)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void setPickupsBottomSheet() {
        // mGoogleMap is used without a null check, so this must run after onMapReady.
        mGoogleMap.setInfoWindowAdapter(new PickupInfoWindowAdapter(getLayoutInflater(), this, markerPickupsStation));

        if (!shouldBeExpandedBottomSheet()) {

            if (mPickupsPresenter.getPickupStations().size() >= MIN_PICKUP_STATIONS) {
                // Captured before the height changes; manageStates restores this peek height
                // whenever the sheet returns to BOTTOM.
                final int smallHeight = behavior.getPeekHeight();
                pickupBottomSheet.getLayoutParams().height = mPickupsPresenter.getBottomSheetMediumHeight();

                expandBottomSheetWhenClicked();

                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        manageStates(bottomSheet, newState, smallHeight);
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                        //Compares the first two slide offsets to know if the sheet is moving up or down
                        if (isSlideListenerOn) {
                            if (previousSlideOffSet == -1)
                                previousSlideOffSet = slideOffset;
                            else {
                                // For example offsets 0.10 then 0.15 give isSlidingUp true; the
                                // flag then stays off until the next collapse or expand.
                                isSlidingUp = previousSlideOffSet < slideOffset;
                                previousSlideOffSet = -1;
                                isSlideListenerOn = false;
                            }
                        }
                    }
                });
            }

        } else {

            // Expanded mode only reapplies the maximum peek height.
            behavior.setPeekHeight(mPickupsPresenter.getBottomSheetMaxHeight());
        }
    }

    private void expandBottomSheetWhenClicked() {
        pickupBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts only at BOTTOM. Since anchorState is already MIDDLE when the EXPANDED
                // callback arrives, manageStates moves it on to TOP with a medium peek height, so
                // one tap takes the sheet from bottom to top.
                if (anchorState == BOTTOM) {
                    anchorState = MIDDLE;
                    pickupBottomSheet.getLayoutParams().height = mPickupsPresenter.getBottomSheetMaxHeight();
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /*Updates the anchor state and the sheet heights when the bottom sheet changes state*/
    private void manageStates(View view, int which, int peekHeight) {

        // Relayout and redraw apply any height changed in earlier callbacks before the drag
        // continues.
        if (which == BottomSheetBehavior.STATE_DRAGGING) {
            view.requestLayout();
            view.invalidate();
            mPickupsPresenter.collapseToMiddle(isFullScreen);
        }

        // Collapsing steps down one anchor: MIDDLE to BOTTOM restores the initial peek and medium
        // height, TOP to MIDDLE sets a medium peek and full height. At BOTTOM nothing changes
        // except re-enabling direction tracking.
        if (which == BottomSheetBehavior.STATE_COLLAPSED) {
            if (anchorState == MIDDLE) {
                anchorState = BOTTOM;
                behavior.setPeekHeight(peekHeight);
                view.getLayoutParams().height = mPickupsPresenter.getBottomSheetMediumHeight();

            } else if (anchorState == TOP) {
                anchorState = MIDDLE;
                behavior.setPeekHeight(mPickupsPresenter.getBottomSheetMediumHeight());
                view.getLayoutParams().height = mPickupsPresenter.getBottomSheetMaxHeight();
            }

            isSlideListenerOn = true;
        }

        // Expanding steps up one anchor: BOTTOM to MIDDLE grows the sheet to full height, MIDDLE
        // to TOP sets a medium peek. At TOP only direction tracking is re-enabled.
        if (which == BottomSheetBehavior.STATE_EXPANDED) {
            if (anchorState == BOTTOM) {
                anchorState = MIDDLE;
                view.getLayoutParams().height = mPickupsPresenter.getBottomSheetMaxHeight();

            } else if (anchorState == MIDDLE) {
                anchorState = TOP;
                behavior.setPeekHeight(mPickupsPresenter.getBottomSheetMediumHeight());
            }

            isSlideListenerOn = true;
        }

        // Only while settling from MIDDLE does the presenter get the slide direction measured in
        // onSlide.
        if (which == BottomSheetBehavior.STATE_SETTLING && anchorState == MIDDLE)
            mPickupsPresenter.expandToFullScreen(isFullScreen, isSlidingUp);   //is sliding or is collapsing
    }

    /*This callBack function is invoked asynchronously with a GoogleMap
     instance once is ready to be used. Here we can call moveCamera or add markers*/
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Listeners are set before any marker is added, so no click goes unhandled.
        mGoogleMap = googleMap;
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnInfoWindowClickListener(this);

        // selectedAddress must be set by now; its home marker is not entered in
        // markerPickupsStation.
        setCurrentAddress(new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()),
                selectedAddress.getAddressName(), selectedAddress.getAddress());

        // Stations load only once the map exists, since addPickupStationMarker drops stations
        // while mGoogleMap is null.
        mPickupsPresenter.loadPickupStations();
    }

    @Override
    public void onConnected(Bundle bundle) {}

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection suspended");
        mGoogleApiClient.connect();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        collapseBottomSheet();
        // Returning true tells the map the click is handled and skips its default centring and
        // info window; the presenter decides.
        return mPickupsPresenter.selectMarker(marker, mGoogleMap);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
        mPickupsPresenter.showPhoneValidation(markerPickupsStation.get(marker));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pickups, menu);
        return true;
    }

    /**
     * Linear scan comparing stations with equals; returns null when no marker shows the station,
     * and with duplicates whichever the HashMap yields first.
     */
    private Marker getMarkerByPickupStation(PickupStation pickupStation) {
        for (Map.Entry<Marker, PickupStation> entry : markerPickupsStation.entrySet()) {
            if (pickupStation.equals(entry.getValue()))
                return entry.getKey();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // Every item, including unknown ids, reports the selection as handled by returning true.
        switch (i) {
            case android.R.id.home:
                super.onBackPressed();
                break;

            case R.id.addressSearchMenuItem:
                findPlace();
                break;

            case R.id.nearbyAddressMenuItem:
                mPickupsPresenter.buildAddressesDialog().show();
                break;

            case R.id.nearbyPositionSearchMenuItem:
                mPickupsPresenter.checkLocationPermission();
        }

        return true;
    }

    @Override
    public ShippingAddress getAddress() {
        return selectedAddress;
    }

    @Override
    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    @Override
    public void addPickupStationMarker(PickupStation pickupStation) {
        // Stations that arrive before the map is ready are dropped without a marker.
        if (mGoogleMap == null) return;

        final Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .title(pickupStation.getName())
                .snippet(pickupStation.getAddress())
                .position(new LatLng(pickupStation.getLatitude(), pickupStation.getLongitude())));

        // Registered before the icon loads so the load callback below can find this marker by URL.
        markerPickupsStation.put(marker, pickupStation);
        try {
            final String markerUrl = pickupStation.getMarkerUrl();
            final PicassoMarker cached = markersBitmap.get(markerUrl);
            // A cached target without a bitmap, still loading or failed, is replaced by a new one
            // and its URL fetched again.
            if (cached != null && cached.getBitmap() != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(cached.getBitmap()));
            } else {
                final PicassoMarker picassoMarker = new PicassoMarker(marker, markerUrl, new OnPicassoMarkerLoaded() {
                    @Override
                    public void setMarkerIcon(Marker marker, String markerUrl, Bitmap bitmap) {
                        // The loaded icon goes on this marker and on every other marker with the
                        // same URL; e.g. three stations sharing one URL all get it when a load
                        // completes. The != check skips the marker already set.
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        for (Map.Entry<Marker, PickupStation> entry : markerPickupsStation.entrySet()) {
                            if (entry.getKey() != marker && markerUrl.equals(entry.getValue().getMarkerUrl()))
                                entry.getKey().setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        }
                    }
                });
                markersBitmap.put(markerUrl, picassoMarker);
                // Both dimensions use the same dimension resource, so the icon is square.
                Picasso.get()
                        .load(markerUrl)
                        .resizeDimen(R.dimen.standard_and_half_small_increment,
                                R.dimen.standard_and_half_small_increment)
                        .into(picassoMarker);
            }
        } catch (Exception e) {
            // Any failure only logs its message; the marker keeps the map's default pin.
            Crashlytics.Companion.logError(e.getMessage());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // Result of the location settings request: OK loads stations near the device, anything
            // else shows the GPS-off message.
            case Consts.LOCATION_SETTINGS_REQUEST_CODE:
                if (resultCode == RESULT_OK)
                    mPickupsPresenter.loadNearbyPickupStations();
                else
                    mPickupsPresenter.showMessageGPSOff();
                break;

            case Consts.PLACE_AUTOCOMPLETE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A chosen place becomes the new centre with a home marker, and stations are
                    // loaded around its coordinates; earlier markers stay on the map.
                    Place place = PlaceAutocomplete.getPlace(this, data);

                    setCurrentAddress(place.getLatLng(), place.getName().toString(), place.getAddress().toString());
                    mPickupsPresenter.loadPickupStations(place.getLatLng().latitude, place.getLatLng().longitude);
                }
                break;

            default:
                // Other request codes go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void setCurrentAddress(LatLng latlng, String name, String address) {
        if (mGoogleMap != null) {
            // Moves instantly to the fixed zoom 13; nothing happens if the map is not ready.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 13));

            mGoogleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_black_24dp))
                    .title(name)
                    .snippet(address)
                    .position(latlng));
        }
    }

    @Override
    public void setPickupStationsRecyclerView(List<PickupStation> list) {
        // Each call installs a new adapter, replacing the whole list.
        pickupStationRecyclerView.setAdapter(new PickupStationsAdapter(list));
        pickupStationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Both shifts are pixel sizes read from dimension resources for the presenter.
     */
    @Override
    public int getVerticalShift() {
        return getResources().getDimensionPixelSize(R.dimen.map_dy);
    }

    @Override
    public int getHorizontalShift() {
        return getResources().getDimensionPixelSize(R.dimen.map_dx);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case Consts.LOCATION_REQUEST_CODE:
                // A denial is not asked again; one for good leads to requestLocationPermission, which
                // then offers the app's settings. An empty result, as from a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    mPickupsPresenter.checkLocationPermission();
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                    mPickupsPresenter.requestLocationPermission();
                else
                    Log.i(TAG, "Location permission denied");
                break;
        }
    }

    public void findPlace() {
        try {
            Intent intent = new PlaceAutocomplete
                    .IntentBuilder(1).build(this);
            startActivityForResult(intent, Consts.PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            Dialog dialog = googleApiAvailability
                    .getErrorDialog(this, e.getConnectionStatusCode(), 0);
            dialog.show();
        } catch (GooglePlayServicesNotAvailableException e) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(this, e.errorCode, 0);
        }
    }

    public PickupsPresenter getPickupsPresenter() {
        return mPickupsPresenter;
    }

    @Subscribe
    public void onMarkerSelected(MarkerSelectionEvent event) {
        // In expanded mode tapping a list item selects the station's marker on the map; otherwise
        // it goes straight to phone validation.
        if (shouldBeExpandedBottomSheet()) {
            mPickupsPresenter.selectMarker(getMarkerByPickupStation(event.getPickupStation()), mGoogleMap);
        } else {
            mPickupsPresenter.showPhoneValidation(event.getPickupStation());
        }
    }

    @Subscribe
    public void onScheduleSelected(PickupScheduleSelectionEvent event) {
        // Same split as onMarkerSelected, but the non-expanded case opens the schedule dialog.
        if (shouldBeExpandedBottomSheet()) {
            mPickupsPresenter.selectMarker(getMarkerByPickupStation(event.getPickupStation()), mGoogleMap);
        } else {
            mPickupsPresenter.buildScheduleDialog(event.getPickupStation());
        }
    }

    @Subscribe
    public void selectPickup(PickupSelectionEvent event) {
        // Passes the event's id and type unchanged to the presenter.
        mPickupsPresenter.selectPickupStation(event.getId(), event.getType());
    }

    @Subscribe
    public void onShippingAddressUpdated(final ShippingAddressUpdatedEvent event) {
        // Replaces the address returned by getAddress; the map is not moved here.
        selectedAddress = event.getShippingAddress();
    }
}
