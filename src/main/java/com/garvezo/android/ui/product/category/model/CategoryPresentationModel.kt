/*
 * Holds a category node whose selection and expansion flags change in place. A parent's selection
 * can be recomputed from its children, so callers toggle a child first and then refresh the
 * parent.
 */
package com.garvezo.android.ui.product.category.model

data class CategoryPresentationModel(
    val id: String,
    val name: String,
    var expended: Boolean,
    var listChild: List<CategoryPresentationModel>,
    var selected: Boolean
) {

    fun hasAtLeastOneElementSelected(): Boolean {
        return listChild.any {
            it.selected
        }
    }

    fun deselectAllChild() {
        // Clears only direct children; grandchildren keep their flags.
        listChild.forEach { it.selected = false }
    }

    fun unExpand() {
        expended = false
    }

    fun deselect() {
        selected = false
    }

    fun deselectChildAtPosition(childPosition: Int) {
        listChild[childPosition].deselect()
    }

    fun reverseSelectedState() {
        selected = !selected
    }

    fun reverseSelectedStateAtChildPosition(childPosition: Int) {
        listChild[childPosition].reverseSelectedState()
    }

    /**
     * Any selected child makes the parent selected; an empty listChild makes it unselected.
     */
    fun updateSelectedStateReferToChilds() {
        selected = hasAtLeastOneElementSelected()
    }

    fun isChildSelected(childPosition: Int): Boolean {
        return listChild[childPosition].selected
    }
}
