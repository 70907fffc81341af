/*
 * Builds display names for ambiance categories held in a tree. getCategoryName returns the node's
 * own name when the category has a next sibling. Otherwise it returns the parent's name, or at the
 * top level the current ambiance's name from the activity's presenter. getBreadcrumb gives "Parent
 * - Child", or just the category name when there is no parent or the parent's name is null or
 * empty.
 */
package com.garvezo.android.common.adapters

import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity
import com.garvezo.domain.Ambiance
import com.garvezo.domain.Ambiance.Category
import pl.polidea.treeview.TreeNodeInfo
import pl.polidea.treeview.TreeStateManager

fun getCategoryName(category: Ambiance.Category,
                    treeAdapter: TreeStateManager<Ambiance.Category>,
                    activity: AmbianceActivity): String {
    val next = treeAdapter.getNextSibling(category)

    val parent = treeAdapter.getParent(category)

    val nodeInfo: TreeNodeInfo<Ambiance.Category> = treeAdapter.getNodeInfo(category)
    return getCategoryName(next, parent, nodeInfo, activity)
}

fun getBreadcrumb(category: Ambiance.Category,
                  treeAdapter: TreeStateManager<Ambiance.Category>): String {

    // Reads the name from the tree's node info rather than from the category argument.
    var categoryName = treeAdapter.getNodeInfo(category).id.name
    var parentName: String = ""
    val parent = treeAdapter.getParent(category)
    if (parent != null) {
        parentName = parent.name ?: ""
    }
    val breadcrumb = when {
        // For example, parent "Kitchen" and category "Chairs" give "Kitchen - Chairs", while a
        // top-level "Chairs" gives "Chairs".
        parentName.isEmpty() -> categoryName
        else -> "$parentName - $categoryName"
    }
    return breadcrumb
}

private fun getCategoryName(
        next: Category?, parent: Category?,
        nodeInfo: TreeNodeInfo<Category>, activity: AmbianceActivity
): String {

    // A category with a following sibling keeps its own name, and the last child of "Rooms"
    // resolves to "Rooms".
    val categoryName =
            if (next != null) {
                nodeInfo.id.name
            } else {
                getParentName(parent, activity)
            }
    return categoryName
}

private fun getParentName(parent: Category?, activity: AmbianceActivity): String {
    return if (parent != null) {
        parent.name
    } else {
        getNameFromAmbiance(activity)
    }
}

private fun getNameFromAmbiance(activity: AmbianceActivity): String {
    // Returns an empty string when the presenter has no ambiance or the ambiance has no name.
    return activity.ambiancePresenter.ambiance?.name ?: ""
}
