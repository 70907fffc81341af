/*
 * Backs a two-level category picker by filling in the hooks of the expandable adapter. It inflates
 * the parent and child rows and hands binding to the view holders. On each tap it rewrites the
 * selection flags across the shared category list in place, then reports one id and label to the
 * listener. Both click paths end with notifyDataSetChanged, because clearing other categories can
 * change any visible row, not just the tapped one.
 */
package com.garvezo.android.ui.product.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.garvezo.android.R
import com.garvezo.android.ui.product.category.CategoryClickListener
import com.garvezo.android.ui.product.category.model.CategoryPresentationModel

class CategoryAdapter(private val categories:List<CategoryPresentationModel>, private val listener: CategoryClickListener): ExpandableRecyclerViewAdapter(categories) {

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_parent_row, parent, false)
        return  ParentViewHolder(view)
    }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(child.context).inflate(R.layout.category_child_row, child, false)
        return ChildViewHolder(view)
    }

    override fun onBindParentViewHolder(parentViewHolder: ParentViewHolder, parent: CategoryPresentationModel, position: Int) {
        parentViewHolder.bindData(parent)
    }

    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder,
        child: CategoryPresentationModel,
        parent: CategoryPresentationModel,
        position: Int
    ) {
        childViewHolder.bindData(child)
    }

    override fun onChildClick(
        parentViewHolder: ParentViewHolder,
        childViewHolder: ChildViewHolder,
        child: CategoryPresentationModel,
        parent: CategoryPresentationModel,
        childPosition: Int,
        parentPosition: Int

    ) {

        handleChildClick(child, childPosition, parentPosition)
        notifyDataSetChanged()
    }

    override fun onParentCategoryClick(
        parentViewHolder: ParentViewHolder,
        position: Int,
        parent: CategoryPresentationModel

    ) {

        handleParentClick(position, parent)
        notifyDataSetChanged()

    }

    /**
     * Toggles the tapped child and lets its parent recompute its own flag from its children. It
     * then clears every other parent and every child except the tapped one. For example, tapping
     * child 2 under parent 1 leaves only parent 1 and that child with any selected state.
     */
    private fun handleChildClick(child: CategoryPresentationModel, childPosition: Int, parentPosition: Int) {
        categories[parentPosition].reverseSelectedStateAtChildPosition(childPosition)
        categories[parentPosition].updateSelectedStateReferToChilds()

        // The parent at parentPosition is skipped here because its flag was just derived from its
        // children.
        for (i in categories.indices) {
            if (i != parentPosition) {
                categories[i].deselect()
            }
            for (j in categories[i].listChild.indices) {
                if (!(i == parentPosition && j == childPosition)) {
                    categories[i].deselectChildAtPosition(j)
                }
            }
        }
        // A selected child is reported with a "Parent - Child" label. If the tap deselected it,
        // the first child of the same parent is reported instead, which exists because a child was
        // just tapped.
        if(categories[parentPosition].isChildSelected(childPosition)) {
            listener.onSelectCategory(child.id, categories[parentPosition].name+ " - "+ child.name)
            return
        }
        listener.onSelectCategory(categories[parentPosition].listChild[0].id, categories[parentPosition].listChild[0].name)
        return
    }

    /**
     * The expandable base class has already toggled this parent's expended flag before this runs.
     */
    private fun handleParentClick(position: Int, parent: CategoryPresentationModel) {

        val isEmptyChild = parent.listChild.isEmpty()
        // A parent without children acts like a leaf: every row collapses, which undoes that
        // toggle, and all children are cleared. Only this parent's selection flips.
        if (isEmptyChild) {
            for (i in categories.indices) {
                categories[i].unExpand()
                if (position != i) {
                    categories[i].deselect()
                } else {
                    categories[position].reverseSelectedState()
                }
                categories[i].deselectAllChild()
            }
            if (categories[position].selected) {
                listener.onSelectCategory(categories[position].id, categories[position].name)
            } else {
                // Deselecting a childless parent falls back to reporting the first category in the
                // list.
                listener.onSelectCategory(categories[0].id, categories[0].name)
            }
        } else {
            // A parent with children keeps the expansion state the base class gave it. Every other
            // row is collapsed and deselected, and this parent is forced selected and always
            // reported.
            for (i in categories.indices) {
                if (position != i) {
                    categories[i].unExpand()
                    categories[i].deselect()
                }
            }
            categories[position].selected = true
            listener.onSelectCategory(categories[position].id, categories[position].name)

        }

    }


}
