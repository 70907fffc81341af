/*
 * Lists product families; each row shows the family name above a grid of that family's sizes.
 * Binding a row gives its nested RecyclerView a new GridLayoutManager and a new ProductSizeAdapter
 * for that family, and every size adapter shares the one ProductListPresenter passed in. mContext
 * is set in onCreateViewHolder and used in onBindViewHolder, so it relies on a holder being
 * created before any bind.
 */
package com.garvezo.android.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvezo.android.R;
import com.garvezo.android.ui.presenter.ProductListPresenter;
import com.garvezo.domain.Family;

import java.util.List;

/**
 * An adapter used to display families as a list and its sizes (variants)
 */
public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.ViewHolder>{

    private Context mContext ;
    private List<Family> mFamilies;
    private ProductListPresenter mProductListPresenter;

    public FamilyListAdapter(List<Family> families, ProductListPresenter productListPresenter) {
        this.mFamilies = families;
        this.mProductListPresenter = productListPresenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten each time a holder is created; every holder has the same parent, so any of
        // these contexts serves the bind.
        mContext = parent.getContext();
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.cell_family, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.familyNameTextView.setText(mFamilies.get(position).getName());
        // The column count comes from the size_dialog_num_columns resource. The new manager and
        // adapter replace a reused holder's previous ones, so the row never shows another family's
        // sizes.
        holder.familySizesRecyclerView.setLayoutManager(
                new GridLayoutManager(mContext, mContext.getResources().getInteger(R.integer.size_dialog_num_columns))
        );
        holder.familySizesRecyclerView.setAdapter(
                new ProductSizeAdapter(mFamilies.get(position), mProductListPresenter)
        );
    }

    @Override
    public int getItemCount() {
        return mFamilies.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.family_name_text_view)
        TextView familyNameTextView;

        @BindView(R.id.family_sizes_recycler_view)
        RecyclerView familySizesRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
