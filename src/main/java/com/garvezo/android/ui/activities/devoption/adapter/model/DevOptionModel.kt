/*
 * Wraps menu sections and option items as list rows, each carrying the view type DevOptionAdapter
 * uses to pick a layout; being sealed, the class allows only these two kinds.
 */
package com.garvezo.android.ui.activities.devoption.adapter.model

import com.garvezo.android.ui.activities.devoption.model.DevOptionItem
import com.garvezo.android.ui.activities.devoption.model.DevOptionSectionItem

sealed class DevOptionModel(
    val viewType: DevOptionViewType
) {

    class SectionModel(
        viewType: DevOptionViewType = DevOptionViewType.SectionTitle,
        val section: DevOptionSectionItem
    ) : DevOptionModel(viewType)


    class OptionItemModel(
        viewType: DevOptionViewType = DevOptionViewType.SimpleTextViewType,
        val optionItem: DevOptionItem
    ) : DevOptionModel(viewType)
}
