/*
 * Converts domain categories into a presentation tree, then marks selected entries and expands
 * them by changing the produced items in place.
 */
package com.garvezo.android.utils.mappers

import com.garvezo.android.ui.product.category.model.CategoryPresentationModel
import com.garvezo.domain.model.Category

object CategoryMapper {

    fun List<Category>.fromDomainToPresentation(selectedItem: String) : List<CategoryPresentationModel>{
        // Recurses with the same selectedItem, so a matching id at any depth is flagged; null
        // children become an empty list.
        return this.map { category ->
            CategoryPresentationModel(
                category.id,
                category.name,
                false,
                category.listChild?.fromDomainToPresentation(selectedItem) ?: arrayListOf(),
                category.id == selectedItem
            )
        }
    }

    fun List<CategoryPresentationModel>.selectAndExpandElement(selectedCategoryID: String) {
        this.forEachIndexed { i, item ->
            val selected = item.hasAtLeastOneElementSelected() || this[i].id == selectedCategoryID
            // Selection and expansion always get the same value, so an item is expanded exactly
            // when it is selected.
            this[i].selected = selected
            this[i].expended = selected
        }
    }


}
