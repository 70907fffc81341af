/*
 * Shows a list of ShippingAddress objects in a RecyclerView, one row per address, with the address
 * name as the title and a two-line description below it. onBindViewHolder gives each holder the
 * shared listener and its current address, so a tap on the row reports that address through
 * AddressListListener. The list passed to the constructor is stored by reference; addAddress
 * appends to it and getData returns it.
 */
package com.garvezo.android.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.domain.ShippingAddress;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    private List<ShippingAddress> data;
    private AddressListListener mListener;

    public AddressListAdapter(List<ShippingAddress> data, AddressListListener listener) {
        this.data = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext())
                .inflate(R.layout.cell_adress_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ShippingAddress shippingAddress = data.get(position);

        // Holders are recycled across positions, so both the listener and the address are reset on
        // every bind; otherwise selectAddress would report an address shown earlier in that
        // holder.
        holder.bind(mListener);
        holder.bindAddress(shippingAddress);

        if (holder.addressTitle != null) {
            holder.addressTitle.setText(shippingAddress.getAddressName());
        }

        // Builds "lastname firstname", a newline, then "address postalCode city"; for example
        // "Smith Anna\n12 High St 75001 Paris".
        if (holder.addressDescription != null) {
            holder.addressDescription.setText(
                    shippingAddress.getLastname() + " " + shippingAddress.getFirstname() +
                            "\n" +
                            shippingAddress.getAddress() + " " + shippingAddress.getPostalCode() + " " +
                            shippingAddress.getCity()
            );
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Every position reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    public List<ShippingAddress> getData() {
        return data;
    }

    /**
     * The list must accept add; notifyDataSetChanged then redraws every row, not only the new last
     * one.
     */
    public void addAddress(ShippingAddress address) {
        data.add(address);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adress_title)
        TextView addressTitle;
        @BindView(R.id.adress_des)
        TextView addressDescription;


        /**
         * Set by bindAddress on each bind; selectAddress passes it to the listener.
         */
        private ShippingAddress mAddress;
        private AddressListListener mListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached through the binding's click listener; onBindViewHolder sets mListener before a
         * row is shown, so it is set by the time of a tap.
         */
        @OnClick(R.id.cell_address)
        public void selectAddress(){
            mListener.onAddressClick(mAddress);
        }

        public void bind(AddressListListener listener) {
            mListener = listener;
        }

        void bindAddress(ShippingAddress shippingAddress) {
            mAddress = shippingAddress;
        }
    }

    /**
     * Implemented by the screen hosting the list to receive the tapped address.
     */
    public interface AddressListListener{
        void onAddressClick(ShippingAddress address);
    }
}
