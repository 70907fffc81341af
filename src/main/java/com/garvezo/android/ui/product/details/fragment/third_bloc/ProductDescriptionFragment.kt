/*
 * Fills a product description screen from a DescriptionProduct passed in the arguments: closing
 * date, delivery window, description with logo, technical spec, storage conditions,
 * eco-responsible labels and brand text. newInstance puts the parcelable under a fixed key.
 * onCreate reads it into a lateinit field, and onViewCreated depends on that field, so the
 * fragment must carry that argument. onAttach keeps a weak reference to the host only when the
 * host implements TrackingEventProductScreen, and getBridgeEvent returns null when it does not or
 * once the reference has been cleared.
 */
package com.garvezo.android.ui.product.details.fragment.third_bloc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.garvezo.android.R
import com.garvezo.android.ui.product.details.TrackingEventProductScreen
import com.garvezo.android.ui.product.details.navigation_data.DescriptionProduct
import com.garvezo.android.ui.product.details.view.ExpandableView
import com.garvezo.android.ui.rgpd.DateUtils
import java.lang.ref.WeakReference
import okhttp3.internal.format

open class ProductDescriptionFragment : Fragment() {

    /**
     * A weak reference, so this fragment does not keep the host context reachable.
     */
    private var bridgeRefEvent: WeakReference<TrackingEventProductScreen?>? = null

    private fun getBridgeEvent(): TrackingEventProductScreen? = bridgeRefEvent?.get()

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var productDescription : DescriptionProduct

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TrackingEventProductScreen) {
            bridgeRefEvent = WeakReference(context)
        }
    }

    companion object {
        private const val PRODUCT_DESCRIPTION_KEY = "description"

        fun newInstance(description: DescriptionProduct): ProductDescriptionFragment {
            val fragment = ProductDescriptionFragment()

            val bundle = Bundle()
            bundle.putParcelable(PRODUCT_DESCRIPTION_KEY, description)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArgument()
    }

    private fun getArgument(){
        // Throws a NullPointerException when the arguments or the key are missing, so the fragment
        // must be built through newInstance.
        productDescription = arguments?.getParcelable(PRODUCT_DESCRIPTION_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        inst: Bundle?
    ): View? {
        return inflater.inflate(R.layout.product_description_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // formatString first converts endDate through DateUtils, then inserts it into the string
        // resource.
        requireView().findViewById<AppCompatTextView>(R.id.close_info).text =
            formatString(R.string.product_close_information_suitable, productDescription.endDate)

        // The minimum date fills the first placeholder and the maximum date fills the second.
        requireView().findViewById<AppCompatTextView>(R.id.delivery_info).text =
            String.format(
                getString(R.string.product_delivery_information_suitable),
                DateUtils.dateToStringSuitable(productDescription.minimumDeliveryDate),
                DateUtils.dateToStringSuitable(productDescription.maximumDeliveryDate)
            )

        val description = requireView().findViewById<ExpandableView>(R.id.desc)
        description.run {
            val logo = productDescription.logo
            // With an empty logo, setLogo is skipped and the view keeps whatever logo it already
            // had.
            if (logo.isNotEmpty()) {
                setLogo(logo)
            }
            // The retouched-photo notice is appended directly to the text, with no separator.
            setContent(productDescription.description + getString(R.string.retouched_photo))
        }

        requireView().findViewById<ExpandableView>(R.id.tech).setContent(productDescription.technicalSpec)

        // This branch only makes the section visible. There is no else, so an empty value keeps
        // the layout's own visibility, and the content is set either way.
        if (productDescription.wineStorageCondition.isNotEmpty())
            requireView().findViewById<ExpandableView>(R.id.delivery_conditions).visibility = View.VISIBLE

        requireView().findViewById<ExpandableView>(R.id.delivery_conditions).setContent(productDescription.wineStorageCondition)
        requireView().findViewById<ExpandableView>(R.id.ecoResponsibleTitle).let {
            // When ecoResponsibleLabel is null the whole block is skipped, leaving the view's
            // visibility and content untouched. A null or false flag hides the view.
            productDescription.ecoResponsibleLabel?.run {
                if (hasEcoResponsibleLabel == true){
                    it.visibility = View.VISIBLE
                }else{
                    it.visibility = View.GONE
                }
                var str = ""
                // Each label adds its title and then its description, with no separator. In a
                // string template a null value becomes the text "null".
                labels?.forEach { label ->
                    str += "${label?.title}${label?.description}"
                }
                it.setContent(str)
            }
        }
        requireView()
            .findViewById<ExpandableView>(R.id.brand).let {
                val brandDescription = productDescription.brandDescription
                // The brand section is shown only for a non-empty description and is otherwise
                // removed from the layout.
                if (brandDescription.isNotEmpty())
                    it.visibility = View.VISIBLE
                else
                    it.visibility = View.GONE

                requireView().findViewById<ExpandableView>(R.id.brand).setContent(productDescription.brandDescription)
            }
    }

    /**
     * Formats the date in value with DateUtils and puts the result into the single placeholder of
     * the given string resource.
     */
    private fun formatString(@StringRes strId: Int, value: String): String {
        return format(
            getString(strId), DateUtils.dateToStringSuitable(value)
        )
    }
}
