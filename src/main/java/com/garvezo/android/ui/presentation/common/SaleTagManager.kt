/*
 * Holds an ordered, mutable list of SaleTag entries, the same list the caller passed in. Callers
 * use it to insert, reorder, look up and rename tags in place. Every change lands in that shared
 * list, while getListTags returns a deduplicated copy.
 */
package com.garvezo.android.ui.presentation.common

import com.garvezo.domain.OperationSpecial
import com.garvezo.domain.SaleTag

class SaleTagManager(
    private val tags: MutableList<SaleTag>
) {
    companion object {
        const val DECO_TAG = "DECO"
        const val VIN_TAG = "VIN"
    }


    fun getListTags(): MutableList<SaleTag> {
        return tags.distinct().toMutableList()
    }

    fun addSaleTags(operationSpecial: OperationSpecial?, vararg newTags: String) {
        // Needs at least four strings, or indexing throws. With an empty list and ("A", " ", "C",
        // "D"), the result is [A, C, D]. A displayed operation name is then inserted at index 1,
        // ahead of the second tag.
        tags.add(0, SaleTag(newTags[0]))
        if (newTags[1].isNotBlank()) tags.add(1, SaleTag(newTags[1]))
        if (newTags[2].isNotBlank()) tags.add(SaleTag(newTags[2]))
        tags.add(SaleTag(newTags[3]))
        operationSpecial?.takeIf { it.isDisplayMenu }?.let { tags.add(1, SaleTag(it.name)) }
    }

    // Takes the tags at the given positions out and puts the last picked at index[0], the first picked at index[1]
    fun changeOrderTabs(vararg index: Int) {
        // startList is the same list as tags, not a copy.
        val startList = tags
        val newlist = mutableListOf<SaleTag>()
        index.forEach { newlist.add(startList[it]) }
        // Removes every element equal to a picked tag. For [A,B,C,D] with index (1,3), picked is
        // [B,D], leaving [A,C], then [A,D,C], then [A,D,C,B].
        tags.removeAll(newlist)
        tags.add(index[0], newlist.last())
        tags.add(index[1], newlist.first())
    }

    fun filterWithTag(): SaleTag {
        // Throws NoSuchElementException when no tag has id VIN_TAG.
        return tags.first { it.id == VIN_TAG }
    }

    fun replaceAllSalesTitle(vararg target: Pair<Int, SaleTag>) {
        target.forEach { replaceSalesTitle(target = it) }
    }

    fun renameSaleTag(query: String, title: String): Pair<Int, SaleTag> {
        // Matches the title ignoring case, takes the first hit and throws if none matches. The
        // returned index is where the tag sat when it was renamed.
        tags.first { it.labelTitle.equals(query, true) }.let {
            val oldIndex = tags.indexOf(it)
            it.labelTitle = title
            return oldIndex to it
        }
    }

    private fun replaceSalesTitle(target: Pair<Int, SaleTag>): MutableList<SaleTag> {
        // The Int in the pair is ignored; the position is found again by equality.
        tags[tags.indexOf(target.second)] = target.second
        return tags
    }
}
