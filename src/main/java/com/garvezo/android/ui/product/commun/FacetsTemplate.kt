/*
 * Base fragment for a facets filter screen that inflates a shared layout and makes the
 * show-products button return RESULT_OK and close the activity. While the screen is resumed, it
 * listens to a shared selected-options count that enables or disables the reset and show buttons.
 * Subclasses use the protected helpers to prepend a sort facet and to sort and filter facet
 * options.
 */
package com.garvezo.android.ui.product.commun

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.facet.SortScreenDataSet
import com.garvezo.android.ui.product.facet.viewholder.FormatFilterName
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.Facet
import com.garvezo.domain.model.Facets
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

const val FACETS_REQUEST_CODE = 22

abstract class FacetsTemplate : Fragment() {
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Runs after onCreateView, so view is already inflated and the !! in setResult holds.
        setResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.facets_plp_search_result,
        container,
        false
    )

    private fun setResult() {
        view!!.findViewById<Button>(R.id.show_product_button).setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment subscribes on resume and disposes in onPause, so only one subscription is
        // live while it is visible.
        subscribeSelectedOptionsEvent()
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    protected fun addSortOptions(facets: Facets) {
        val facet: Facet = SortScreenDataSet.populateAndGetFacet()
        // The sort facet goes in at index 0; calling reorderList afterwards would sort it along
        // with the rest.
        facets.options.add(0, facet)
    }

    protected fun reorderList(facets: Facets): Facets {
        // Sorts facets.options in place, so the caller's Facets is reordered too; the comparison
        // uses the name returned by FormatFilterName, not the raw name.
        facets.options.run {
            if (size > 1) {
                sortWith(
                    Comparator { old, new ->
                        compareValues(formattedName(old.name), formattedName(new.name))
                    }
                )
            }
        }

        // Builds a new list that drops every option whose formatted name is exactly "region"; the
        // returned Facets is a new object.
        val facetList: MutableList<Facet> = mutableListOf()
        facets.options.forEach {
            if (formattedName(it.name) != "region") {
                facetList.add(it)
            }
        }

        return Facets(facetList)
    }

    private fun formattedName(name: String) = FormatFilterName.getName(name, requireContext())

    private fun subscribeSelectedOptionsEvent() {
        disposable = SelectedFacetsManager.selectedOptionsEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                {
                    // A count of 0 disables both buttons; any positive count, e.g. 3, enables
                    // them.
                    val isActivate = it > 0
                    view!!.findViewById<AppCompatButton>(R.id.reset_option).isEnabled =
                        isActivate
                    view!!.findViewById<Button>(R.id.show_product_button).isEnabled =
                        isActivate
                },
                {
                    Logger.d(it)
                }
            )
    }
}
