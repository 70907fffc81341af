/*
 * Shows a family's sizes as checkable cells and keeps the user's picks in a list held in
 * ProductListPresenter's selected-sizes map, keyed by family name. The constructor fetches or
 * creates that list. Holders toggle entries in it on click, and binding reads it back to set each
 * cell's checked state, so picks reappear when a new adapter is built for the same family.
 */
package com.garvezo.android.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.android.ui.presenter.ProductListPresenter;
import com.garvezo.domain.Family;

import java.util.ArrayList;
import java.util.List;

public class ProductSizeAdapter extends RecyclerView.Adapter<ProductSizeAdapter.ViewHolder> {

    private List<String> sizes;
    /**
     * The list stored in the presenter's map for this family; it is changed in place, never copied
     * back.
     */
    private List<String> selectedSizes;
    private ProductListPresenter mProductListPresenter;

    public ProductSizeAdapter(Family family, ProductListPresenter productListPresenter) {
        sizes = family.getSizes();
        mProductListPresenter = productListPresenter;
        // A family seen for the first time gets an empty list registered under its name. Otherwise
        // the earlier list is reused, so earlier checks show again.
        if (!mProductListPresenter.getSelectedSizes().containsKey(family.getName())) {
            selectedSizes = new ArrayList<>();
            mProductListPresenter.getSelectedSizes().put(family.getName(), selectedSizes);
        } else {
            selectedSizes = mProductListPresenter.getSelectedSizes().get(family.getName());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String size = sizes.get(position);
        holder.setSize(size);
        holder.styleSizeTextView(size);
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.size_text_view)
        CheckedTextView sizeTextView;
        String size;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSize(String size) {
            this.size = size;
        }

        @OnClick(R.id.size_text_view)
        public void selectSize() {
            // Toggles on the view's current checked state. A checked cell is unchecked and its
            // size removed; otherwise the cell is checked and its size added.
            if (sizeTextView.isChecked()) {
                sizeTextView.setChecked(false);
                selectedSizes.remove(size);
            } else {
                sizeTextView.setChecked(true);
                selectedSizes.add(size);
            }
        }

        /**
         * Called on every bind, so the checked state follows selectedSizes for the size now bound,
         * not whatever the holder showed before.
         */
        public void styleSizeTextView(String size) {
            if (selectedSizes.contains(size)) {
                sizeTextView.setChecked(true);
            } else {
                // recycled holders may still carry a previous checked state
                sizeTextView.setChecked(false);
            }
            sizeTextView.setText(size);
        }
    }
}
