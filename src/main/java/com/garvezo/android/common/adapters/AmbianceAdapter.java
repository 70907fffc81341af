/*
 * Drives the ambiance screen's expandable category tree, where each node is a row whose title
 * style and arrow icon show whether it is expanded. A click on a node with children goes to the
 * tree adapter's default handling, which expands or collapses it. A click on a leaf builds a
 * PlpModel from the category's name, id and breadcrumb plus the constructor's sale id, and opens
 * the product list through Navigator. Leaf clicks cast the activity to AmbianceActivity, so the
 * adapter must be hosted there.
 */
package com.garvezo.android.common.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.product.list.PlpModel;
import com.garvezo.domain.Ambiance;

import pl.polidea.treeview.AbstractTreeViewAdapter;
import pl.polidea.treeview.TreeNodeInfo;
import pl.polidea.treeview.TreeStateManager;

/**
 * Adapter used for the ambiance screen
 */
public class AmbianceAdapter extends AbstractTreeViewAdapter<Ambiance.Category> {

    /**
     * Incremented once for each click on a node that has children.
     */
    private int categoryLevel = 0;
    /**
     * Copied into every PlpModel built for a leaf click; may be null.
     */
    private String saleId = null;

    public AmbianceAdapter(final Activity activity,
           final TreeStateManager<Ambiance.Category> treeStateManager,
           final int numberOfLevels,
           String  saleId) {
        super(activity, treeStateManager, numberOfLevels);
        this.saleId = saleId;
    }


    @Override
    public View getNewChildView(final TreeNodeInfo<Ambiance.Category> treeNodeInfo) {
        // With a null parent, the layout_ attributes on the inflated root are dropped until the
        // tree view attaches the row.
        final LinearLayout viewLayout = (LinearLayout) getActivity()
                .getLayoutInflater().inflate(R.layout.cell_detail_list_cat, null);
        // New rows go through updateView as well, so all row styling is kept in that one method.
        return updateView(viewLayout, treeNodeInfo);
    }

    @Override
    public LinearLayout updateView(View view, TreeNodeInfo<Ambiance.Category> treeNodeInfo) {
        final LinearLayout viewLayout = (LinearLayout) view;
        final TextView titleTextView = viewLayout.findViewById(R.id.titleCat);
        titleTextView.setText(treeNodeInfo.getId().getName());
        final ImageView imageView = viewLayout.findViewById(R.id.img_feleche);
        // Each branch sets the color, font and arrow. A reused row passes through here, and a
        // branch that skipped one of the three would leave the previous node's style on it.
        if (treeNodeInfo.isExpanded()) {
            titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.header_text_color));
            titleTextView.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.montserrat_bold));
            imageView.setBackgroundResource(R.drawable.ic_rafter_ambiance_bottom);
        } else {
            titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_ambiance_category));
            titleTextView.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.montserrat_semibold));
            imageView.setBackgroundResource(R.drawable.ic_rafter_ambiance_right);
        }
        return viewLayout;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public void handleItemClick(View view, Object id) {
        // The tree passes node ids as Object; here each id is an Ambiance.Category.
        startPlpActivity(view, (Ambiance.Category)id);
    }

    private void startPlpActivity(View view, Object id) {
        Ambiance.Category category = (Ambiance.Category)id;
        // A node with children is expanded or collapsed in place; only a leaf leads to navigation.
        if (getTreeInfo(category).isWithChildren()) {
            super.handleItemClick(view, category);
            categoryLevel++;
        } else {
            // The name and breadcrumb come from PlpDataCollectKt helpers, using the tree manager;
            // the id comes from the node's category.
            startPlpActivity(
                    createPlpModel(
                            PlpDataCollectKt.getCategoryName(category, getManager(), getAmbianceActivity()),
                            getCategoryInfoName(getTreeInfo(category)),
                            PlpDataCollectKt.getBreadcrumb(category, getManager())
                    )
            );
        }
    }

    /**
     * categoryId and selectedCategoryId get the same value, so the list opens with that category
     * selected.
     */
    private PlpModel createPlpModel(String categoryName, String categoryId, String breadCrumb){
        return new PlpModel.Builder()
                .saleId(saleId)
                .categoryId(categoryId)
                .categoryName(categoryName)
                .selectedCategoryId(categoryId)
                .breadcrumb(breadCrumb)
                .build();
    }

    private void  startPlpActivity(PlpModel plpModel){
        Navigator.navigateToPlpActivity(getActivity(), plpModel);
    }

    private TreeNodeInfo<Ambiance.Category> getTreeInfo(Ambiance.Category category){
        return getManager().getNodeInfo(category);
    }

    private String getCategoryInfoName(TreeNodeInfo<Ambiance.Category> treeNodeInfo){
        // String.valueOf gives the text form of the category's id; for example 42 becomes "42".
        return String.valueOf(treeNodeInfo.getId().getId());
    }

    private AmbianceActivity getAmbianceActivity(){
        return (AmbianceActivity) getActivity();
    }
}
