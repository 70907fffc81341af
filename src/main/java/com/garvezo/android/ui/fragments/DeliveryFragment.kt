package com.garvezo.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.event.AddressesLoadingEvent
import com.garvezo.android.common.event.PremiumShippingModeSelectionEvent
import com.garvezo.android.common.event.ShippingAddressUpdatedEvent
import com.garvezo.android.common.event.ShippingModeSelectionEvent
import com.garvezo.android.common.event.UpdateShippingModesEvent
import com.garvezo.android.common.view.IDeliveryView_
import com.garvezo.android.common.widget.AddressListBottomSheetDialogFragment
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.services.EventConst
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.funnel.FunnelTabView
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.android.ui.presenter.DeliveryPresenter_
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.ShippingMode
import com.garvezo.domain.ShippingAddress
import com.garvezo.domain.ShippingType

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * Delivery tab of the checkout funnel. The presenter drives it through IDeliveryView_, and it also
 * receives select and remove callbacks from the address bottom sheet. The view setters throw
 * IllegalStateException if called while the fragment has no view.
 */
class DeliveryFragment : BaseFragment(), IDeliveryView_, FunnelTabView,
    AddressListBottomSheetDialogFragment.SelectAddressListener,
    AddressListBottomSheetDialogFragment.RemoveAddressesListener {

    @Inject
    lateinit var deliveryPresenter: DeliveryPresenter_

    /**
     * Held weakly so the fragment does not keep the activity alive. Every use goes through get()
     * and does nothing when it returns null.
     */
    private var funnelActivity2: WeakReference<FunnelActivity2>? = null
    private var addressListBottomSheet: AddressListBottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // greenrobot EventBus throws if the same subscriber is registered twice, so the check lets
        // onCreate run again on this instance without failing.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        super.onCreate(savedInstanceState)
        (getActivity() as? FunnelActivity2)?.let { funnelActivity2 = WeakReference(it) }
    }

    /**
     * Initialise l'affichage du fragment de livraison
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // deliveryPresenter is injected here, not in onCreate. Nothing may touch it before
        // onCreateView has run, including the event handlers registered earlier.
        App.get(getApplication())
            .applicationComponent.inject(this)
        registerPresenter(deliveryPresenter as BasePresenter<*>)
        // Every view method of this class uses requireView(), which throws until the layout below
        // has been inflated and returned.
        deliveryPresenter.setView(this)
        return inflater.inflate(R.layout.fragment_delivery, container, false)
    }

    fun changeAddress() {
        // Unless a sheet is already added, each call builds a new sheet from the presenter's
        // current address list, with this fragment as both the select and the remove listener.
        if (addressListBottomSheet != null &&
            (addressListBottomSheet!!.isAdded || addressListBottomSheet!!.isVisible)
        ) return
        addressListBottomSheet = AddressListBottomSheetDialogFragment.newInstance(
            deliveryPresenter.shippingAddresses, this, this
        )
        if (addressListBottomSheet != null) {
            addressListBottomSheet!!.show(
                requireActivity().supportFragmentManager,
                addressListBottomSheet!!.tag
            )
        }
    }

    /**
     * This tab never reports forward navigation, and selectPreviousTab is left empty.
     */
    override fun isGoingForward(): Boolean {
        return false
    }

    override fun selectPreviousTab() {
    }

    /**
     * On renvoie le fragment
     *
     * @return
     */
    override fun getFragment(): Fragment = this

    /**
     * On vérifie si on a actuellement l'onglet delivery sélectionné
     *
     * @return true si l'onglet delivery est sélectionné, false sinon
     */
    override fun isSelectedTab(): Boolean =
        funnelActivity2?.get()?.getCurrentTabType() == "tab_delivery"

    /**
     * Switch to payment tab
     */
    override fun loadPaymentTab() {
        // Does nothing if the activity has already been released.
        funnelActivity2?.get()?.selectNextStep()
    }

    /**
     * Toggles shipping details
     */
    override fun showDeliveryDetails() {
        // The visibility of bigHomeShippingLayout is the only expand/collapse state. Collapsed
        // shows homeMinCost and a right arrow; expanded hides homeMinCost and shows a down arrow.
        // Analytics is logged on both expand and collapse.
        if (requireView().findViewById<View>(R.id.bigHomeShippingLayout).visibility == View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.homeMinCost).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bigHomeShippingLayout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.rollOutArrow)
                .setImageResource(R.drawable.ic_arrow_right)
        } else {
            requireView().findViewById<TextView>(R.id.homeMinCost).visibility = View.GONE
            requireView().findViewById<View>(R.id.bigHomeShippingLayout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.rollOutArrow)
                .setImageResource(R.drawable.ic_arrow_down)
        }

        // analytics - delivery
        (getActivity() as? FunnelActivity2)?.let {
            AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                it.getBasketResponse(),
                BreadCrumb.getName(it.getComponentName())
            )
        }
    }

    /**
     * Updates the UI of the big shipping cell
     */
    override fun updateBigHomeShippingUI() {
        //First case, standard mode was successfully selected, so we disable collapse on the big top cell
        if (requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .findViewById<View>(R.id.bigStandardShippingLayout).visibility != View.VISIBLE
        ) {
            // ORDERING ALWAYS SHIPPING MODE
            requireView().findViewById<ImageView>(R.id.rollOutArrow).visibility = View.GONE
            // This case shows the submit button and passes true, so the button gets the do-nothing
            // premium handler.
            setSubmitShippingModeButtonVisibility(View.VISIBLE)
            setSubmitShippingModeClickListener(true)
            requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .findViewById<TextView>(R.id.premiumShippingCost)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .findViewById<ImageView>(R.id.premiumShippingArrow).visibility = View.GONE
        } else if (requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .findViewById<View>(R.id.premiumShippingLayout).visibility != View.VISIBLE
        ) {
            // PREMIUM NOT AVAILABLE
            requireView().findViewById<ImageView>(R.id.rollOutArrow).visibility = View.GONE
            setSubmitShippingModeButtonVisibility(View.VISIBLE)
            // Premium is hidden here, so false makes submit start phone validation with STANDARD
            // as the big-cell mode.
            setSubmitShippingModeClickListener(false)
            requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .findViewById<TextView>(R.id.standardShippingCost)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .findViewById<ImageView>(R.id.standardShippingArrow).visibility = View.GONE
            // In this state tapping the big cell only logs analytics; it neither collapses nor
            // selects anything.
            requireView().findViewById<View>(R.id.bigHomeShippingLayout)
                .setOnClickListener(View.OnClickListener {
                    //TBD - analytics delivery est ce bien sensé être là ?
                    (getActivity() as? FunnelActivity2)?.let {
                        AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                            it.getBasketResponse(),
                            BreadCrumb.getName(it.getComponentName())
                        )
                    }
                })
        } else {
            // DEFAULT BEHAVIOR
            requireView().findViewById<ImageView>(R.id.rollOutArrow).visibility = View.VISIBLE
            setSubmitShippingModeButtonVisibility(View.GONE)
            // Only this default case wires the expand/collapse toggle; the other two hide the
            // arrow and leave those listeners as they were.
            setHomeShippingExpansionListener()
        }
    }

    /**
     * Sets the name part of the shipping address in the UI
     *
     * @param name
     */
    override fun setName(name: String?) {
        requireView().findViewById<TextView>(R.id.nameTextView).text = name
    }

    /**
     * Sets the UI for in case of empty address
     */
    override fun setEmptyAddressLayout() {
        // Passing false also hides the delivery modes and the edit button, so no shipping mode can
        // be chosen without an address.
        setAddressLayoutVisibility(false)
        requireView().findViewById<Button>(R.id.addAddressButton).setOnClickListener {
            Navigator.navigateToAddress(
                getActivity()
            )
        }
    }

    /**
     * Sets the change address listener in the UI
     */
    override fun setChangeAddressListener() {
        requireView().findViewById<Button>(R.id.changeAddressButton)
            .setOnClickListener(View.OnClickListener { v: View? ->
                changeAddress()
                (getActivity() as? FunnelActivity2)?.let {
                    // Checkout step 2 is logged when the user asks to change address; step 3 is
                    // logged in setAddressLayoutVisibility.
                    AnalyticsSender.getInstance(requireContext())
                        .logCheckoutStepEventWithBasket(EventConst.CHECKOUT_2ND_STEP, it.getBasketResponse())
                }
            })
    }

    /**
     * Sets the address part of the shipping address in the UI
     *
     * @param address
     */
    override fun setAddress(address: String?) {
        requireView().findViewById<TextView>(R.id.addressTextView).setText(address)
    }

    /**
     * Sets the name of the shipping address in the UI
     *
     * @param name
     */
    override fun setAddressName(name: String?) {
        requireView().findViewById<TextView>(R.id.addressNameTextView).text = name
    }

    /**
     * Sets the new location of the address in the UI
     *
     * @param location
     */
    override fun setLocation(location: String?) {
        requireView().findViewById<TextView>(R.id.locationTextView).text = location
    }

    override fun setPickupMinCost(cost: String) {
        requireView().findViewById<TextView>(R.id.pickupMinCost).text = cost
    }

    /**
     * Sets the shipping error message in the UI
     *
     * @param message
     */
    override fun setImpossibleShippingMessage(message: String) {
        // In this class the error layout is hidden again only through
        // setHomeShippingContainerVisibility with a non-visible value.
        requireView().findViewById<View>(R.id.errorShippingLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.errorShippingLayout)
            .findViewById<TextView>(R.id.shippingErrorTextView).text = message
    }

    /**
     * Expands the shipping layout
     */
    override fun setHomeShippingExpansionListener() {
        // homeShippingLayoutFolded also gets a listener in setOnSmallStandardDeliveryListener.
        // setOnClickListener keeps only the last one, so whichever of the two runs last decides
        // what a tap on the folded cell does.
        requireView().findViewById<ImageView>(R.id.rollOutArrow)
            .setOnClickListener(View.OnClickListener { v: View? -> showDeliveryDetails() })
        requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
            .setOnClickListener(View.OnClickListener { v: View? -> showDeliveryDetails() })
    }

    /**
     * Sets the pickup location info in the UI
     *
     * @param shippingAddress
     * @param shippingType
     */
    override fun setPickupLocationInfo(
        shippingAddress: ShippingAddress?,
        shippingType: ShippingType?
    ) {
    }

    /**
     * Sets the premium listener on the big top ceell
     */
    override fun setBigPremiumShippingListener() {

        // CLICK ON PREMIUM DELIVERY
        requireView().findViewById<View>(R.id.bigHomeShippingLayout)
            .findViewById<View>(R.id.premiumShippingLayout)
            .setOnClickListener(View.OnClickListener {
                // analytics - delivery
                (getActivity() as? FunnelActivity2)?.let {
                    AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                        it.getBasketResponse(),
                        BreadCrumb.getName(it.getComponentName())
                    )
                }
            })
    }

    /**
     * Sets the standard delivery listener on the big top cell
     */
    override fun setBigStandardShippingListener() {
        // CLICK ON STANDARD DELIVERY
        requireView().findViewById<View>(R.id.bigHomeShippingLayout)
            .findViewById<View>(R.id.bigStandardShippingLayout)
            .setOnClickListener(View.OnClickListener {
                // Every caller in this class points the presenter at the folded cell right before
                // asking for phone validation.
                deliveryPresenter.layout = requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
                // showPhoneValidation takes the small-cell mode first and the big-cell mode
                // second, matching selectShippingMode and the premium event handler. The big
                // standard cell fills only the second slot, the small cell fills only the first,
                // and the multi-products cell fills both.
                deliveryPresenter.showPhoneValidation("", ShippingMode.STANDARD.name)
                // analytics - delivery
                (getActivity() as? FunnelActivity2)?.let {
                    AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                        it.getBasketResponse(),
                        BreadCrumb.getName(it.getComponentName())
                    )
                }
            })
    }

    /**
     * Sets the standard delivery listener on the small top cell
     */
    override fun setOnSmallStandardDeliveryListener() {
        // CLICK ON STANDARD DELIVERY
        requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
            .setOnClickListener(View.OnClickListener {
                deliveryPresenter.layout = requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
                deliveryPresenter.showPhoneValidation(ShippingMode.STANDARD.name, "")

                // analytics - delivery
                (getActivity() as? FunnelActivity2)?.let {
                    AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                        it.getBasketResponse(),
                        BreadCrumb.getName(it.getComponentName())
                    )
                }
            })
    }

    override fun setMultiBigPremiumShippingListener() {

    }

    override fun setMultiBigStandardShippingListener() {
        // CLICK ON MULTI-PRODUCTS STANDARD DELIVERY
        requireView().findViewById<View>(R.id.multiProductsShippingLayout)
            .findViewById<View>(R.id.bigStandardShippingLayout)
            .setOnClickListener(View.OnClickListener {
                deliveryPresenter.layout = requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
                deliveryPresenter.showPhoneValidation(
                    ShippingMode.STANDARD.name,
                    ShippingMode.STANDARD.name
                )
                // analytics - delivery
                (getActivity() as? FunnelActivity2)?.let {
                    AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                        it.getBasketResponse(),
                        BreadCrumb.getName(it.getComponentName())
                    )
                }
            })
    }

    /**
     * Sets the address layout to visible or not
     *
     * @param show
     */
    override fun setAddressLayoutVisibility(show: Boolean) {
        // Showing the address block also shows the delivery modes and the edit button and hides
        // the address loader. Hiding it leaves that loader untouched.
        if (show) {
            requireView().findViewById<View>(R.id.addressLayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.emptyAddressLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.deliveryModesLayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.addressLayout)
                .findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            requireView().findViewById<View>(R.id.addressLayout)
                .findViewById<LinearLayout>(R.id.addressBlock).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.editAddressImageButton).visibility = View.VISIBLE
            // Step 3 is logged every time the address layout is shown, not once per visit.
            funnelActivity2?.get()?.let { AnalyticsSender.getInstance(requireContext())
                .logCheckoutStepEventWithBasket(EventConst.CHECKOUT_3RD_STEP, (it.getBasketResponse())) }
        } else {
            requireView().findViewById<View>(R.id.addressLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.deliveryModesLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.emptyAddressLayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.editAddressImageButton).visibility = View.GONE
        }
    }

    /**
     * Sets the "starting from" recap's visibility
     *
     * @param visibility
     */
    override fun setStartingFromVisibility(visibility: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
            .findViewById<TextView>(R.id.startingFromTextView).visibility = visibility
    }

    /**
     * Notifies the presenter that an event to select another address at index came
     *
     * @param address
     */
    override fun onSelectAddress(address: ShippingAddress?) {
        // The address is passed on as received, including null.
        deliveryPresenter.updateAddressList(address)
    }

    /**
     * Sets the onClick listener in the recap for pickup shipping
     */
    override fun setOnClickPickupShippingCostLayoutListener() {
        requireView().findViewById<ConstraintLayout>(R.id.pickupShippingCostLayout)
            .setOnClickListener(View.OnClickListener {
                // analytics - delivery
                (getActivity() as? FunnelActivity2)?.let {
                    AnalyticsSender.getInstance(it).logDeliveryAdressEvent(
                        it.getBasketResponse(),
                        BreadCrumb.getName(it.getComponentName())
                    )
                }
                // The pickup screen gets the presenter's whole address list, not just the selected
                // address.
                Navigator.navigateToPickups(
                    getActivity(),
                    deliveryPresenter.shippingAddresses
                )
            })
    }

    /**
     * Sets big top cell visibility
     *
     * @param visibility
     */
    override fun setHomeShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded).visibility =
            visibility
    }

    /**
     * Sets shipping container visibility
     *
     * @param visibility
     */
    override fun setHomeShippingContainerVisibility(visibility: Int) {
        requireView().findViewById<LinearLayout>(R.id.homeShippingContainer).visibility = visibility
        // Hiding the container hides the error layout with the same value, so GONE and INVISIBLE
        // stay distinct. Showing the container leaves the error layout as it was.
        if (visibility != View.VISIBLE) {
            requireView().findViewById<View>(R.id.errorShippingLayout).visibility = visibility
        }
    }

    /**
     * Sets UI loader for shipping modes
     *
     * @param visibility
     */
    override fun setShippingModesLoaderVisibility(visibility: Int) {
        // R.id.loader exists both in deliveryModesLayout and in addressLayout. Looking it up from
        // the parent picks the right one, since findViewById returns the first match in that
        // subtree.
        requireView().findViewById<View>(R.id.deliveryModesLayout)
            .findViewById<ProgressBar>(R.id.loader).visibility = visibility
    }

    /**
     * Sets the cost of home top cell
     *
     * @param bigPremiumCost
     */
    override fun setBigPremiumShippingCost(bigPremiumCost: String) {
        requireView().findViewById<View>(R.id.bigHomeShippingLayout)
            .findViewById<TextView>(R.id.premiumShippingCost).text = bigPremiumCost
    }

    /**
     * Sets the cost of the big top standard cell
     *
     * @param bigStandardCost
     */
    override fun setBigStandardShippingCost(bigStandardCost: String) {
        requireView().findViewById<View>(R.id.bigHomeShippingLayout)
            .findViewById<TextView>(R.id.standardShippingCost).text = bigStandardCost
    }

    /**
     * Sets visibility of big home shipping layout
     *
     * @param visibility
     */
    override fun setBigHomeShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.bigHomeShippingLayout).visibility = visibility
    }

    /**
     * Sets premium shipping layout visibility
     *
     * @param visibility
     */
    override fun setPremiumShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.bigHomeShippingLayout)
            .findViewById<View>(R.id.premiumShippingLayout).visibility = visibility
    }

    /**
     * Sets multi-products premium shipping cost
     *
     * @param bigPremiumCost
     * @param isActive
     */
    override fun setMultiBigPremiumShippingCost(bigPremiumCost: String, isActive: Boolean) {
        // premiumShippingCost and the arrows exist under both bigHomeShippingLayout and
        // multiProductsShippingLayout, so each lookup is scoped to its container.
        requireView().findViewById<View>(R.id.multiProductsShippingLayout)
            .findViewById<TextView>(R.id.premiumShippingCost).text = bigPremiumCost
        // Active means blue cost text with its arrow shown; inactive means black text with the
        // arrow gone.
        if (isActive) {
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<TextView>(R.id.premiumShippingCost)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.material_light_blue_500
                    )
                )
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<ImageView>(R.id.premiumShippingArrow).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<TextView>(R.id.premiumShippingCost)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<ImageView>(R.id.premiumShippingArrow).visibility = View.GONE
        }
    }

    /**
     * Set visibility for the submit shipping mode button
     *
     * @param visibility
     */
    override fun setSubmitShippingModeButtonVisibility(visibility: Int) {
        val submitButton = getSubmitButton()
        if (submitButton != null) {
            submitButton.visibility = visibility
        }
    }

    /**
     * The submit button belongs to the activity and is shared across tabs, so its label is reset
     * each time this tab is selected, before addresses are reloaded.
     */
    override fun onTabSelected() {
        SolraRen.screenName("Checkout : Step 2 Address Details")
        initSubmitButton()
        deliveryPresenter.loadAddresses()
    }

    private fun initSubmitButton() {
        val submitButton = getSubmitButton()
        if (submitButton != null)
            submitButton.text = getString(R.string.cart_foot_valid_livraison)
    }

    /**
     * Looked up in the activity, not in this fragment's view. It is null when the activity is gone
     * or is not a FunnelActivity2, and callers then do nothing.
     */
    override fun getSubmitButton(): Button? {
        var submitButton: Button? = null
        submitButton = funnelActivity2?.get()?.findViewById(R.id.submit)
        return submitButton
    }

    /**
     * Sets Pickup shipping cost recap
     *
     * @param visibility
     */
    override fun setPickupShippingCostLayoutVisibility(visibility: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.pickupShippingCostLayout).visibility =
            visibility
    }

    /**
     * Define listener for submit shipping mode button depending on status
     *
     * @param isPremium
     */
    override fun setSubmitShippingModeClickListener(isPremium: Boolean) {
        // smallShippingMode is read once, when the listener is installed, not at click time. It is
        // STANDARD only if the multi-products layout is visible at that moment, otherwise null.
        // Call this after that layout's visibility is settled.
        var smallShippingMode: String? = null
        if (requireView().findViewById<View>(R.id.multiProductsShippingLayout).visibility
            == View.VISIBLE
        ) smallShippingMode = ShippingMode.STANDARD.name
        if (isPremium) {
            val submitButton = getSubmitButton()
            if (submitButton != null) {
                // For premium, the submit button gets a handler that does nothing. It replaces any
                // earlier handler, so tapping submit has no effect in this state.
                submitButton.setOnClickListener { }
            }
        } else {
            val submitButton = getSubmitButton()
            if (submitButton != null) {
                submitButton.setOnClickListener {
                    // The layout is read when the button is clicked, but the shipping modes passed
                    // below were fixed when the listener was installed.
                    deliveryPresenter.layout = requireView()
                        .findViewById<ConstraintLayout>(R.id.homeShippingLayoutFolded)
                    deliveryPresenter.showPhoneValidation(
                        smallShippingMode, ShippingMode.STANDARD.name
                    )
                }
            }
        }
    }

    /**
     * Sets big top cell standard layout's visibility
     *
     * @param visibility
     */
    override fun setBigStandardShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.bigHomeShippingLayout)
            .findViewById<View>(R.id.bigStandardShippingLayout).visibility = visibility
    }

    /**
     * Sets standard delivery cost in the small top cell
     *
     * @param smallStandardCost
     */
    override fun setSmallStandardDeliveryCost(smallStandardCost: String) {
        requireView().findViewById<TextView>(R.id.smallStandardShippingCost).text =
            smallStandardCost
    }

    /**
     * Sets premium shipping menu's multi-products layout visibility
     *
     * @param visibility
     */
    override fun setMultiPremiumShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.multiProductsShippingLayout)
            .findViewById<View>(R.id.premiumShippingLayout).visibility = visibility
    }

    /**
     * Sets multi-products standard shipping cost
     *
     * @param bigStandardCost
     * @param isActive
     */
    override fun setMultiBigStandardShippingCost(bigStandardCost: String, isActive: Boolean) {
        requireView().findViewById<View>(R.id.multiProductsShippingLayout)
            .findViewById<TextView>(R.id.standardShippingCost).text = bigStandardCost
        if (isActive) {
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<TextView>(R.id.standardShippingCost)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.material_light_blue_500
                    )
                )
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<ImageView>(R.id.standardShippingArrow).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<TextView>(R.id.standardShippingCost)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<View>(R.id.multiProductsShippingLayout)
                .findViewById<ImageView>(R.id.standardShippingArrow).visibility = View.GONE
        }
    }

    /**
     * Sets multi products shipping layout's visibility
     *
     * @param visibility
     */
    override fun setMultiProductsShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.multiProductsShippingLayout).visibility = visibility
    }

    /**
     * Sets multi-products big stamdard shipping layout visibility
     *
     * @param visibility
     */
    override fun setMultiBigStandardShippingLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.multiProductsShippingLayout)
            .findViewById<View>(R.id.bigStandardShippingLayout).visibility = visibility
    }

    /**
     * Sets minimum standard shipping cost string
     *
     * @param minSmallStandardCost
     */
    override fun setMinSmallStandardDeliveryCost(minSmallStandardCost: String?) {
        requireView().findViewById<TextView>(R.id.homeMinCost).text = minSmallStandardCost
    }

    /**
     * Sets he onClick listener on the edit icon for address
     *
     * @param currentShippingAddress
     */
    override fun setUpdateAddressListener(currentShippingAddress: ShippingAddress?) {
        // The address is captured when the listener is set; a later address change needs this
        // method to be called again.
        requireView().findViewById<View>(R.id.editAddressImageButton).setOnClickListener { v ->
            editAddress(
                currentShippingAddress
            )
        }
    }

    override fun editAddress(currentShippingAddress: ShippingAddress?) {
        Navigator.navigateToAddress(getActivity(), currentShippingAddress)
    }

    /**
     * On mandate au presenter de supprimer les adresses
     *
     * @param addressesToRemove
     */
    override fun onAddressesRemoved(addressesToRemove: List<ShippingAddress?>?) {
        deliveryPresenter.removeAddresses(addressesToRemove)
    }

    /**
     * Sets visibility of the delivery mode list
     *
     * @param visibility
     */
    override fun setDeliveryModeVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.deliveryModesLayout).visibility = visibility
    }

    /**
     * Closes the current activity
     */
    override fun close() {
        // requireActivity() throws if the fragment is no longer attached.
        requireActivity().finish()
    }

    /**
     * Returns the framework fragment manager of the activity
     *
     * @return
     */
    override fun getActivityFragmentManager(): android.app.FragmentManager {
        // This is the framework android.app manager, not the support manager that changeAddress
        // uses to show the sheet.
        return requireActivity().fragmentManager
    }

    /**
     * Event reçu de la popup fragment pour mettre à jour l'adresse de livraison
     *
     * @param event
     */
    @Subscribe
    fun onShippingAddressUpdated(event: ShippingAddressUpdatedEvent) {
        // With greenrobot's default thread mode, these handlers run on the thread that posts the
        // event.
        deliveryPresenter.updateCurrentAddress(event.shippingAddress)
    }

    /**
     * Notifie le presenter de mettre à jour les adresses de livraison
     *
     * @param event
     */
    @Subscribe
    fun loadAddresses(event: AddressesLoadingEvent) {
        deliveryPresenter.loadAddresses()
    }

    @Subscribe
    fun onCartUpdated(event: UpdateShippingModesEvent) {
        // A cart update reloads the whole address list, the same as an AddressesLoadingEvent.
        deliveryPresenter.loadAddresses()
    }

    @Subscribe
    fun selectShippingMode(event: ShippingModeSelectionEvent) {
        deliveryPresenter.selectShippingMode(event.smallShippingMode, event.bigShippingMode)
    }

    @Subscribe
    fun onPremiumShippingModeSelected(event: PremiumShippingModeSelectionEvent) {
        // Premium always fills the big-cell slot with PREMIUM and forwards the floor, door codes
        // and comment from the event. Unlike the click handlers, it does not set presenter.layout
        // first.
        deliveryPresenter.showPhoneValidation(
            event.smallShippingMode,
            ShippingMode.PREMIUM.name,
            event.floor,
            event.doorCode,
            event.doorCode2,
            event.comment
        )
    }

    companion object {
        /**
         * The fully qualified class name, so it is unique among fragment tags.
         */
        val TAG: String = DeliveryFragment::class.java.name

        fun newInstance(): DeliveryFragment {
            return DeliveryFragment()
        }
    }
}
