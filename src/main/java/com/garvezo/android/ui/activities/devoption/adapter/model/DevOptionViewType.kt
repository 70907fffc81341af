/*
 * Row kinds whose ordinals become RecyclerView view type numbers, so their order matters.
 */
package com.garvezo.android.ui.activities.devoption.adapter.model

enum class DevOptionViewType {
    SectionTitle,
    SimpleTextViewType,
    CheckBoxViewType
}
