/*
 * A bottom sheet that lists the sizes packed into its arguments and reports the tapped size to a
 * SelectProductBridge before closing. newInstance stores the list in the arguments bundle.
 * onViewCreated sets the layout manager, reads the list back and installs an adapter whose click
 * callback is this fragment's onClick. The bridge is looked up at click time, so a sheet the
 * system recreates can still reach a host.
 */
package com.garvezo.android.ui.product.details.fragment.second_bloc

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class ExpressSizeProductFragment : BottomSheetDialogFragment() {

    /**
     * Held weakly, so the caller must keep its own strong reference. If it has been collected, or
     * attachBridge was never called (a sheet restored after recreation), a host fragment, a
     * fragment of the activity or the activity implementing the interface is used; otherwise a
     * click only closes the sheet.
     */
    private var bridgeRef: WeakReference<SelectProductBridge>? = null

    /**
     * Evaluated on every access rather than cached, so each click walks the chain again and gets
     * null when nothing matches.
     */
    private val bridge: SelectProductBridge?
        get() = bridgeRef?.get()
            ?: parentFragment as? SelectProductBridge
            ?: activity?.supportFragmentManager?.fragments?.firstOrNull { it is SelectProductBridge } as? SelectProductBridge
            ?: activity as? SelectProductBridge

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme uses the getTheme override below, so the dialog takes
        // BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    fun attachBridge(interfaces: SelectProductBridge) {
        bridgeRef = WeakReference(interfaces)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.express_size_product_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup steps call view!!, which is only non-null once onCreateView has returned, so
        // they belong here and not earlier.
        setRecyclerViewManager()
        initView(getArgument())
    }

    private fun initView(saleItem: List<SizeData>) {
        setRecyclerViewAdapter(saleItem)
    }

    private fun getArgument(): List<SizeData> {
        // The !! throws NullPointerException when the arguments or this key are missing, so the
        // sheet has to be built through newInstance.
        return arguments?.getParcelableArrayList<SizeData>(EXPRESS_CHECKOUT_PARCEL_KEY)!!
    }

    private fun setRecyclerViewManager() {
        val manager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.size_list).apply {
            layoutManager = manager
        }
    }

    private fun setRecyclerViewAdapter(sizes: List<SizeData>) {

        val adapter = ExpressSizeProductAdapter(sizes)
        // Set before the adapter is attached, because the adapter reads its lateinit onClick on
        // the first bind.
        adapter.onClick = this::onClick

        view!!.findViewById<RecyclerView>(R.id.size_list).apply {
            this.adapter = adapter
        }
    }

    private fun onClick(item: SizeData) {
        bridge?.onProductSelected(item)
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {

        const val EXPRESS_CHECKOUT_PARCEL_KEY = "express_size_product_parcel_key"

        fun newInstance(
            saleItem: List<SizeData>?,
        ): ExpressSizeProductFragment {
            val fragment = ExpressSizeProductFragment()
            val bundle = Bundle()
            // The nullable parameter is still unwrapped with !!, so passing null throws; the list
            // is copied into an ArrayList because putParcelableArrayList only accepts that type.
            bundle.putParcelableArrayList(EXPRESS_CHECKOUT_PARCEL_KEY, ArrayList(saleItem!!.toMutableList()))
            fragment.arguments = bundle
            return fragment
        }
    }
}
