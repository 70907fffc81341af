/*
 * Shows one parent category title whose text colour and font follow its selected flag, using the
 * same style helpers as the child rows. It is rebound whenever the adapter refreshes the rows.
 */
package com.garvezo.android.ui.product.category.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garvezo.android.R
import com.garvezo.android.ui.product.category.model.CategoryPresentationModel
import com.garvezo.android.ui.product.commun.ViewHolderTemplate

class ParentViewHolder(val view: View): ViewHolderTemplate(view) {
   /**
    * The title view is looked up once when the holder is built and reused on every bind.
    */
   private val title = view.findViewById<TextView>(R.id.categoryNameParentView)

    fun bindData(categoryParentItem: CategoryPresentationModel) {
        title.text = categoryParentItem.name
        title.setTextColor(getCategoryTextColor(categoryParentItem.selected))
        title.typeface = ResourcesCompat.getFont(title.context, getFontFamily(categoryParentItem.selected))

    }

}
