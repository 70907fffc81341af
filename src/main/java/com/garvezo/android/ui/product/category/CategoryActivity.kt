/*
 * Shows the categories of a sale in a divided vertical list and lets the user pick one before
 * returning to the product list. onCreate builds the presenter, the list and the listeners.
 * onStart binds the presenter and, the first time, reads the PlpModel from the intent and requests
 * categories for its saleId. The presenter then calls back to toggle the loader and the list, fill
 * the adapter or show an error dialog. Picking a category only edits the model, and the
 * show-products button hands that model back as this activity's result.
 */
package com.garvezo.android.ui.product.category

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator
import com.garvezo.android.ui.product.DataHelper
import com.garvezo.android.ui.product.category.adapter.CategoryAdapter
import com.garvezo.android.ui.product.category.model.CategoryPresentationModel
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.list.PlpModel
import com.garvezo.android.utils.PlpDialog
import com.garvezo.android.utils.mappers.CategoryMapper
import com.garvezo.domain.model.Category

class CategoryActivity : AppCompatActivity(), CategoriesListActions, CategoryClickListener {

    private lateinit var categoryListPresenter: CategoryListPresenter
    /**
     * Set only in onStart; whether it is initialized also marks that categories were already
     * requested.
     */
    private lateinit var model: PlpModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        // Created here so it exists before onStart binds it.
        categoryListPresenter = CategoryListPresenter()
        configRecyclerView()
        addListener()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; rebinding just reassigns the same view.
        categoryListPresenter.bind(this)
        // onStart repeats after each return to the foreground, so this guard limits the extra read
        // and the fetch to the first start of this instance.
        if (!::model.isInitialized) {
            model = DataHelper.retrievePlpModelFromExtra(intent)
            categoryListPresenter.getCategories(model.saleId)
        }
    }

    private fun configRecyclerView() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_start_inset)
        // getDrawable returns a nullable drawable, and the !! expects the divider resource to
        // resolve.
        decoration.setDrawable(drawable!!)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(decoration)
    }

    private fun addListener() {
        findViewById<Button>(R.id.show_product_button).setOnClickListener {
            // Facet options are released before the current model, including any selected
            // category, is returned with RESULT_OK.
            SelectedFacetsManager.releaseOptions()
            setResult(Activity.RESULT_OK, Navigator.constructResultToPlpActivity(model))
            finish()
        }
        findViewById<Toolbar>(R.id.toolbar_plp).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun showData(categories: List<Category>) {
        // A new adapter replaces the old one each time data arrives, built from the mapped and
        // expanded list.
        findViewById<RecyclerView>(R.id.recycler_view).adapter =
            CategoryAdapter(organizedList(categories.toMutableList()), this)
        // The loader becomes invisible rather than gone, so it keeps its layout space.
        findViewById<LoadingIndicator>(R.id.progress_bar_loading).isInvisible = true
        findViewById<FrameLayout>(R.id.list_layout).isVisible = true
    }

    /**
     * Maps the domain categories to presentation models marked with the model's selected id, then
     * applies selectAndExpandElement to that same list before returning it.
     */
    private fun organizedList(categories: MutableList<Category>): List<CategoryPresentationModel> {
        val listCategoriesPm =
            with(CategoryMapper) { categories.fromDomainToPresentation(model.selectedCategoryID) }
        with(CategoryMapper) { listCategoriesPm.selectAndExpandElement(model.selectedCategoryID) }
        return listCategoriesPm
    }

    /**
     * The loader is hidden but the list stays invisible; the dialog that follows is the only way
     * forward.
     */
    override fun showError(error: Exception) {
        findViewById<LoadingIndicator>(R.id.progress_bar_loading).isInvisible = true
        displayErrorDialog()
    }

    private fun displayErrorDialog() {
        // The dialog's single button runs closeDialog, so dismissing the error ends this screen.
        PlpDialog.show(
            this,
            getString(R.string.general_error_msg),
            getString(R.string.close),
            this::closeDialog
        )
    }

    internal fun closeDialog() {
        finish()
    }

    /**
     * Only the model changes here; the choice reaches the caller when the show-products button
     * returns the model.
     */
    override fun onSelectCategory(id: String, name: String) {
        model.selectedCategoryID = id
        model.breadcrumb = name
    }

    /**
     * The play flag is not read: every call shows the loader and hides the list. showData or
     * showError restores the view afterwards, and the presenter calls one of them right after
     * passing false.
     */
    override fun showProgression(play: Boolean) {
        findViewById<LoadingIndicator>(R.id.progress_bar_loading).isGone = false
        findViewById<FrameLayout>(R.id.list_layout).isInvisible = true
    }
}
