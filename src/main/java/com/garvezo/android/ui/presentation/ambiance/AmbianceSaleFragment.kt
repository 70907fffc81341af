/*
 * Renders the loaded ambiance's category hierarchy as a tree list. When its view is created it
 * pulls the ambiance from the host AmbianceActivity's presenter, so the host must be that activity
 * and a load must already have succeeded. Categories are added depth-first to an in-memory tree
 * state, which goes to AmbianceAdapter along with the depth count and sale id, and every node is
 * then collapsed. On resume it logs a screen name built from the breadcrumb and the ambiance name.
 */
package com.garvezo.android.ui.presentation.ambiance

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garvezo.android.R
import com.garvezo.android.common.adapters.AmbianceAdapter
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.fragments.BaseFragment
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.domain.Ambiance

import pl.polidea.treeview.InMemoryTreeStateManager
import pl.polidea.treeview.TreeBuilder
import pl.polidea.treeview.TreeViewList

class AmbianceSaleFragment : BaseFragment() {
    private var manager: InMemoryTreeStateManager<Ambiance.Category>? = null
    private var treeBuilder: TreeBuilder<Ambiance.Category>? = null
    private var mAmbianceAdapter: AmbianceAdapter? = null
    private lateinit var saleId: String
    private var level: Int = 0

    private var currentBreadCrumb: String? = null

    override fun onResume() {
        super.onResume()

        // The screen name is computed once and reused on later resumes.
        if (currentBreadCrumb.isNullOrEmpty()) // Analytics
            currentBreadCrumb = getScreenName(activity)

        // Analytics
        AnalyticsSender.getInstance(requireContext()).logScreenNameEvent(currentBreadCrumb)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ambiance_sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AmbianceActivity
        val ambiance = activity.ambiancePresenter.ambiance
        // saleId is set before the null check so the lateinit field is initialized on both paths,
        // empty when nothing has loaded.
        this.saleId = ambiance?.saleIdToString() ?:""

        if (ambiance == null) {
            activity.showGeneralError()
            return
        }

        prepareView(ambiance)
    }

    fun prepareView(ambiance: Ambiance) {
        // Each call starts a fresh state manager with a builder bound to it.
        manager = InMemoryTreeStateManager<Ambiance.Category>().apply { treeBuilder = TreeBuilder(this) }

        initTreeView()
        updateTreeListView(ambiance)
    }

    private fun updateTreeListView(ambiance: Ambiance) {
        // With no categories, no adapter is attached and the list stays empty.
        if (ambiance.categories.isNotEmpty()) {
            buildTree(ambiance.categories, 0)

            // level holds the deepest index reached, so level + 1 is the number of levels: roots
            // with children and grandchildren give level 2 and pass 3.
            mAmbianceAdapter = AmbianceAdapter(activity, manager, level + 1, saleId)
            view!!.findViewById<TreeViewList>(R.id.categoryTreeViewList).adapter = mAmbianceAdapter
            view!!.findViewById<TreeViewList>(R.id.categoryTreeViewList).setCollapsible(false)
            collapseChildren(ambiance.categories)
        }
    }

    fun initTreeView() {
        val displayMetrics = resources.displayMetrics
        // Dividing by density and converting back from dp gives about the full screen height in
        // pixels: 1920 px at density 3 is 640 dp, back to 1920 px, so the list is padded down by
        // 960 px.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, displayMetrics.heightPixels / displayMetrics.density, displayMetrics).toInt()

        view!!.findViewById<TreeViewList>(R.id.categoryTreeViewList).setPadding(0, height / 2, 0, 0)
    }

    fun buildTree(categories: List<Ambiance.Category>, newLevel: Int) {
        // Nodes go in depth-first pre-order, each child right after its parent and one level
        // deeper.
        for (category in categories) {
            treeBuilder?.sequentiallyAddNextNode(category, newLevel)

            if (newLevel > level)
                level = newLevel

            val subCategories = category.categories
            if (subCategories.size > 0) {
                val newChildLevel = newLevel + 1
                buildTree(subCategories, newChildLevel)
            }
        }

    }

    fun collapseChildren(categories: List<Ambiance.Category>) {
        // Walks the whole hierarchy so every node, not just the roots, starts collapsed.
        for (category in categories) {
            manager?.collapseChildren(category)

            if (category.categories.size > 0) {
                collapseChildren(category.categories)
            }
        }
    }

    private fun getScreenName(activity: Activity?): String?{
        val activity = activity as AmbianceActivity
        val ambiance = activity.ambiancePresenter.ambiance

        // A null ambiance appends the literal text null, since Kotlin string concatenation renders
        // null that way.
        return BreadCrumb.getName(requireActivity().componentName) + ambiance?.name
    }
}
