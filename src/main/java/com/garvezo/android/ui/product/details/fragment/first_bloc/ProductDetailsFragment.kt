/*
 * Shows the first block of a product page: title, description and a swipeable image pager with tab
 * indicators, filled from the LightInsightProduct passed in arguments. The host activity, when it
 * implements TrackingEventProductScreen, receives zoom and swipe notifications through a weak
 * reference. While the fragment is started it listens on the default EventBus for page-change
 * events and moves the pager to match. A share button sends a text link built from the product and
 * sale ids.
 */
package com.garvezo.android.ui.product.details.fragment.first_bloc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.garvezo.android.R
import com.garvezo.android.common.event.OnAvatarPositionChangedEvent
import com.garvezo.android.ui.product.details.TrackingEventProductScreen
import com.garvezo.android.ui.product.details.adapter.ProductImagesAdapter
import com.garvezo.android.ui.product.details.navigation_data.LightInsightProduct
import com.garvezo.android.utils.AdjustCriteoEvent
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.lang.ref.WeakReference

import okhttp3.internal.format

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductDetailsFragment : Fragment() {
    companion object {
        private const val PRODUCT_KEY = "product"
        const val DELAY_MILLIS = 1000L

        /**
         * The only path that stores the product under PRODUCT_KEY. A fragment created any other
         * way fails in getArgument.
         */
        fun newInstance(lightInsight: LightInsightProduct): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle().apply {
                putParcelable(PRODUCT_KEY, lightInsight)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Weak, so the fragment does not keep a destroyed activity alive. It stays null when the host
     * does not implement the interface.
     */
    private var bridgeRef : WeakReference<TrackingEventProductScreen>? = null

    private fun getBridge() : TrackingEventProductScreen? {
        return bridgeRef?.get()
    }

    private lateinit var product: LightInsightProduct
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArgument()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a host that implements the interface is stored. Any other host leaves the bridge
        // null, and a later zoom tap or swipe then throws at the !! in the execute methods.
        if (context is TrackingEventProductScreen) {
            bridgeRef = WeakReference(context)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        putValue()
        checkVisibility()
        addListener()
        // Runs every time the view is created, so a view recreated from the back stack sends both
        // product events again.
        productEvent(product.id)
    }

    /**
     * Reached only between onStart and onStop, when the view exists, so requireView does not throw
     * here.
     */
    @Subscribe
    fun onAvatarPageUpdate(onAvatarPositionChanged: OnAvatarPositionChangedEvent) {
              requireView().findViewById<ViewPager2>(R.id.avatar).currentItem = onAvatarPositionChanged.position
    }

    private fun shareProduct()
    {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The template receives the product id first and the sale id second, in that order.
            putExtra(Intent.EXTRA_TEXT, format(getString(R.string.share_link_template), product.id, product.saleId))
            type = "text/plain"

        }
        // A null title gives the system chooser its default heading.
        startActivity(Intent.createChooser(sendIntent, null))

    }

    private fun getArgument() {
        val arg = arguments
        // Called from onCreate, which runs before onViewCreated, so product is set before putValue
        // reads it. Missing arguments throw here.
        product = arg?.getParcelable(PRODUCT_KEY)!!
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.product_details_fragment, container, false)
    }



    private fun checkVisibility() {

        // The header content is already known from the arguments, so the loading shimmer is
        // swapped out straight away.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_header).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_header).visibility = View.VISIBLE

    }

    private fun putValue()
    {

        requireView().findViewById<TextView>(R.id.title).text = product.title
        requireView().findViewById<TextView>(R.id.description).text = product.description
        addAdapterToAvatar(product.images.toTypedArray())
    }

    private fun addListener()
    {
        requireView().findViewById<AppCompatImageView>(R.id.share).setOnClickListener { shareProduct() }
        requireView().findViewById<ViewPager2>(R.id.avatar).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Reads the pager's current state rather than the state argument. A swipe is
                // reported each time the pager enters SETTLING.
                if (ViewPager2.SCROLL_STATE_SETTLING == requireView().findViewById<ViewPager2>(R.id.avatar).scrollState) {
                    executeOnSwipePhoto()

                }
            }
        })
    }

    private fun addAdapterToAvatar(images: Array<String>) {
        // Every page shares one eco-label flag from the product.
        val adapter =  ProductImagesAdapter(images, product.hasEcoLabel)
        adapter.onClick = { executeOnZoomClick()}
        requireView().findViewById<ViewPager2>(R.id.avatar).adapter = adapter
        // Attach must come after the adapter is set, because the mediator needs an adapter. The
        // empty configure block leaves each tab unlabelled, one per image.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tab_layout), requireView().findViewById<ViewPager2>(R.id.avatar)) { tab, position -> }.attach()
    }

    private fun executeOnZoomClick() {
        val bridge = getBridge()!!
        bridge.onZoomClick()
    }

    private fun executeOnSwipePhoto() {
        val bridge = getBridge()!!
        bridge.onSwipePhotos()
    }

    private fun productEvent(productId:String){
        AdjustCriteoEvent.productDetail(productId)
        AdjustCriteoEvent.productView(productId)


    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. Registering an already registered subscriber
        // throws, so neither call may be moved on its own.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
                EventBus.getDefault().unregister(this)
    }
}
