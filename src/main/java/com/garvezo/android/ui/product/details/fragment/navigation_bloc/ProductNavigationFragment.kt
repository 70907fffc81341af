/*
 * Shows thumbnails for the previous and next products and opens either one when it is tapped.
 * newInstance stores both optional products in the arguments. On view creation, getArgument copies
 * them into fields, then initProducts and initListeners read those fields, so that order must be
 * kept. When one side is missing, guideline2 is pinned to an edge and only the other image is
 * loaded.
 */
package com.garvezo.android.ui.product.details.fragment.navigation_bloc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.utils.ImageUtils
import com.garvezo.domain.model.NavigationProductData
import kotlinx.android.synthetic.main.product_navigation_fragment.*

class ProductNavigationFragment : Fragment() {

    private var prevNavigationProduct: NavigationProductData? = null
    private var nextNavigationProduct: NavigationProductData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.product_navigation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgument()
        initProducts()
        initListeners()
    }

    private fun initListeners() {
        // The last argument is true for next and false for previous. A missing product passes null
        // ids to the navigator.
        next.setOnClickListener {
            Navigator.navigateToNewSimpleProduct(
                requireContext(),
                nextNavigationProduct?.productId,
                nextNavigationProduct?.saleId,
                null,
                true,
                true
            )
        }

        previous.setOnClickListener {
            Navigator.navigateToNewSimpleProduct(
                requireContext(),
                prevNavigationProduct?.productId,
                prevNavigationProduct?.saleId,
                null,
                true,
                false
            )
        }
    }

    private fun initProducts() {
        // Skips all image loading once the fragment is detached.
        val context = activity ?: return

        when {
            // Checked first, so when both products are null this branch runs. It sets the
            // guideline to 0 and loads nothing, because next has no image.
            prevNavigationProduct == null -> {
                guideline2.setGuidelinePercent(0f)
                nextNavigationProduct?.imageUrl?.let { imageUrlNext ->
                    ImageUtils(context).loadImageNoFit(next, imageUrlNext)
                }
            }

            nextNavigationProduct == null -> {
                // Only a previous product exists here, so the guideline goes to the opposite edge,
                // 1.
                guideline2.setGuidelinePercent(1f)
                prevNavigationProduct?.imageUrl?.let { imageUrlPrev ->
                    ImageUtils(context).loadImageNoFit(previous, imageUrlPrev)
                }
            }

            else -> {
                prevNavigationProduct?.imageUrl?.let { imageUrlPrev ->
                    ImageUtils(context).loadImageNoFit(previous, imageUrlPrev)
                }

                nextNavigationProduct?.imageUrl?.let { imageUrlNext ->
                    ImageUtils(context).loadImageNoFit(next, imageUrlNext)
                }
            }
        }
    }

    private fun getArgument() {
        prevNavigationProduct = arguments?.getParcelable(PREV_NAVIGATION_PRODUCT)
        nextNavigationProduct = arguments?.getParcelable(NEXT_NAVIGATION_PRODUCT)
    }

    companion object {
        private const val PREV_NAVIGATION_PRODUCT = "PREV_NAVIGATION_PRODUCT"
        private const val NEXT_NAVIGATION_PRODUCT = "NEXT_NAVIGATION_PRODUCT"

        /**
         * Either product may be null. A null parcelable is stored as is and read back as null,
         * which selects the matching branch in initProducts.
         */
        fun newInstance(
            prevNavigationProduct: NavigationProductData?,
            nextNavigationProduct: NavigationProductData?
        ): ProductNavigationFragment {
            val fragment = ProductNavigationFragment()
            val bundle = Bundle().apply {
                putParcelable(PREV_NAVIGATION_PRODUCT, prevNavigationProduct)
                putParcelable(NEXT_NAVIGATION_PRODUCT, nextNavigationProduct)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
