/*
 * Drives a list of parent categories in which each parent row holds its own nested RecyclerView of
 * children. Creating a row inflates it through an abstract hook, sets up the nested list's layout
 * and attaches the parent click listener once. Binding builds a fresh child adapter for that row
 * and shows or hides the nested list according to the expended flag. A parent tap toggles
 * expansion, refreshes that row and then calls onParentCategoryClick. A child tap goes through the
 * child adapter to onChildClick with both positions. The category list is shared with the
 * subclass, which changes its models in place.
 */
package com.garvezo.android.ui.product.category.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.product.category.model.CategoryPresentationModel

/**
 * Subclasses supply inflation, binding and click handling, while expansion and the nesting of the
 * child lists are handled here.
 */
abstract class ExpandableRecyclerViewAdapter
constructor(private val parentCategoriesList: List<CategoryPresentationModel>) : RecyclerView.Adapter<ParentViewHolder>() {

    abstract fun onBindParentViewHolder(
        parentViewHolder: ParentViewHolder,
        parent: CategoryPresentationModel,
        position: Int
    )

    abstract fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder,
        child: CategoryPresentationModel,
        parent: CategoryPresentationModel,
        position: Int
    )

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder
    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): ChildViewHolder

    abstract fun onChildClick(
        parentViewHolder: ParentViewHolder,
        childViewHolder: ChildViewHolder,
        child: CategoryPresentationModel,
        parent: CategoryPresentationModel,
        childPosition: Int,
        parentPosition: Int
    )

    abstract fun onParentCategoryClick(
        parentViewHolder: ParentViewHolder,
        position: Int,
        parent: CategoryPresentationModel
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        return onCreateParentView(parent, viewType)
    }

    private fun onCreateParentView(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val parentViewHolder = onCreateParentViewHolder(parent, viewType)
        val childRecyclerView = parentViewHolder.view.findViewById<RecyclerView>(R.id.recyclerViewChilds)
        initializeChildRecyclerView(childRecyclerView)

        // Positions are read when the tap happens, so a holder recycled to another row reports its
        // current position. Expansion is toggled before the subclass hook runs, so the hook sees
        // the new expended flag and may override it.
        parentViewHolder.view.setOnClickListener {
            val position = parentViewHolder.adapterPosition
            val parent = parentCategoriesList[position]

            handleExpansion(parent,position)

            onParentCategoryClick(parentViewHolder, position, parent)
        }

        return parentViewHolder
    }

    // The null-safe call leaves rows whose layout has no child list untouched.
    private fun initializeChildRecyclerView(childRecyclerView: RecyclerView?) {
        childRecyclerView?.apply{
            layoutManager = LinearLayoutManager(context)
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun onBindViewHolder(parentViewHolder: ParentViewHolder, position: Int) {
        setupChildRecyclerView(parentViewHolder, position)
    }

    // A new child adapter is built on every bind, capturing this row's parent and position, so a
    // recycled holder never shows another parent's children.
    private fun setupChildRecyclerView(parentViewHolder: ParentViewHolder, position: Int) {
        val parent = parentCategoriesList[position]
        val expandableGroupList: ChildListAdapter = ChildListAdapter(parent, parentViewHolder,position) { childViewGroup, childViewType ->
            onCreateChildViewHolder(childViewGroup, childViewType)
        }
        parentViewHolder.view.findViewById<RecyclerView>(R.id.recyclerViewChilds)?.apply {
            adapter = expandableGroupList
        }

        // Despite its name, this only sets visibility: VISIBLE when expended is true and GONE
        // otherwise.
        clickEvent(parent, parentViewHolder.view)
        onBindParentViewHolder(parentViewHolder, parent, position)
    }

    override fun getItemCount(): Int {
        return parentCategoriesList.size
    }

    private fun reverseExpandableState(expandableGroup: CategoryPresentationModel) {
        expandableGroup.expended = !expandableGroup.expended
    }

    private fun handleExpansion(parent: CategoryPresentationModel, position: Int) {

        reverseExpandableState(parent)
        // Refreshing the row reruns onBindViewHolder, which applies the new visibility through
        // clickEvent.
        notifyItemChanged(position)

    }

    private fun clickEvent(parent: CategoryPresentationModel, containerView: View) {
        val childRecyclerView = containerView.findViewById<RecyclerView>(R.id.recyclerViewChilds)
        childRecyclerView?.apply {
            val visible = parent.expended
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }



    // Declared inner so it can call the outer adapter's child hooks. It holds the parent row's
    // holder and position so child taps can report both.
    private inner class ChildListAdapter
    constructor(
        private val parent: CategoryPresentationModel,
        private val parentViewHolder: ParentViewHolder,
        private val parentPosition: Int,
        private val onChildRowCreated: (childViewGroup: ViewGroup, childViewType: Int) -> ChildViewHolder

    ) :
        RecyclerView.Adapter<ChildViewHolder>() {

        // This holds the parent's listChild list as it was when the adapter was built.
        var childList: List<CategoryPresentationModel> = parent.listChild

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val childViewHolder = onChildRowCreated(parent, viewType)
            childViewHolder.containerView.setOnClickListener {
               val position = childViewHolder.adapterPosition
                val child = childList[position]
                onChildClick(parentViewHolder, childViewHolder, child,this@ChildListAdapter.parent, position, parentPosition)
            }
            return childViewHolder
        }

        override fun getItemCount(): Int {
            return childList.size
        }

        override fun onBindViewHolder(childViewHolder: ChildViewHolder, position: Int) {

            val child = childList[position]
            onBindChildViewHolder(childViewHolder, child,this@ChildListAdapter.parent, position)

        }
    }

}
