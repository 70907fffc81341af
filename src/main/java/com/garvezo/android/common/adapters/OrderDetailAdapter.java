/*
 * Fills one row per order line from a list of items, reusing recycled rows through a holder kept
 * in each row's tag. For each item it sets name, size, quantity, status and price, and loads the
 * product image with Picasso. It shows a voucher link with its validity dates only for virtual
 * items that carry a non-empty special URL. A voucher click hands the URL to the hosting activity,
 * which must be an OrderActivity. An inflation failure shows a toast and then closes the activity.
 */
package com.garvezo.android.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvezo.android.R;
import com.garvezo.android.ui.activities.OrderActivity;
import com.garvezo.domain.model.apiv1.OrderDetailData.OrderDetailDataGroupe.OrderDetailDataItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderDetailAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<OrderDetailDataItem> data;
    /**
     * Static, so it is shared by every instance; each constructor call replaces it with the
     * inflater of its own activity.
     */
    private static LayoutInflater inflater = null;

    public OrderDetailAdapter(Activity activity, ArrayList<OrderDetailDataItem> items) {
        this.activity = activity;
        data = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Resources resources = activity.getResources();
        try {
            ViewHolder holder;
            if (convertView != null) {
                // A recycled row already carries its holder in its tag, so its views are not
                // looked up again.
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Inflated with a null parent, so layout attributes on the row's root element are
                // not applied against the list.
                convertView = inflater.inflate(R.layout.cell_order_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            final OrderDetailDataItem item = data.get(position);

            if (holder.titleProd != null)
                holder.titleProd.setText(item.getsProductName());

            // Virtual items have no size, so the size row is hidden; otherwise it is made visible
            // again, since a recycled row may have hidden it.
            if(item.isVirtual()){
                holder.tailleProd.setVisibility(View.GONE);
            }else if (holder.tailleProd != null) {
                holder.tailleProd.setVisibility(View.VISIBLE);
                holder.tailleProd.setText(activity.getResources().getString(R.string.acount_commande_taille) + " " + item.getsProduitTaille());
            }

            if (holder.qteProd != null)
                holder.qteProd.setText(activity.getResources().getString(R.string.acount_commande_qte) + " " + item.getiOrderQuantity());

            if (holder.venteStatus != null) {
                holder.venteStatus.setText(item.getsStatus());
                // The color string goes to Color.parseColor, which throws on a value it cannot
                // parse; a null color leaves the view's current color in place.
                if (item.getsStatusColor() != null)
                    holder.venteStatus.setTextColor(Color.parseColor(item.getsStatusColor()));
            }

            if (holder.priceTextView != null) {
                String priceText;
                int iQte = item.getiOrderQuantity();
                // 8364 is the code point of the euro sign. A quantity of 1 passes price and sign
                // to the format; a larger quantity passes the count first, as in 3, price, sign. A
                // quantity of zero or less leaves the text unchanged.
                if (iQte == 1) {
                    priceText = String.format(resources.getString(R.string.order_item_price_text_view), item.getfPrice(), (char) 8364);
                    holder.priceTextView.setText(priceText);
                } else if (iQte > 1) {
                    priceText = String.format(resources.getString(R.string.order_item_quatity_price_text_view), item.getiOrderQuantity(), item.getfPrice(), (char) 8364);
                    holder.priceTextView.setText(priceText);
                }
            }

            if(item.isVirtual() && item.getSpecialUrl() != null && !item.getSpecialUrl().isEmpty()){
                holder.seeVoucher.setVisibility(View.VISIBLE);
                holder.seeVoucher.setOnClickListener((v) -> {
                    ((OrderActivity)activity).downloadFile(item.getSpecialUrl());
                });

                // Missing dates become empty strings, so the format still receives two string
                // arguments.
                String start =  item.getDateValidityStart() == null ? "" : item.getDateValidityStart();
                String close =  item.getDateValidityClose() == null ? "" : item.getDateValidityClose();
                String formattedDate = String.format(activity.getString(R.string.voucher_validity),start, close);
                holder.validity.setText(formattedDate);
                holder.validity.setVisibility(View.VISIBLE);
            }else{
                // Both voucher views are hidden and the text is cleared, so a row recycled from a
                // virtual item does not keep its link or dates.
                holder.seeVoucher.setVisibility(View.GONE);
                holder.validity.setVisibility(View.GONE);
                holder.validity.setText("");
            }



            //image
            Picasso.get()
                    .load(item.getsImageUrl())
                    .placeholder(R.drawable.bg_default_cell)
                    .error(R.drawable.bg_defaut_fond)
                    .into(holder.image);
        } catch (InflateException e) {
            // Reached only when inflation fails; the whole activity is closed instead of showing
            // the list.
            Toast.makeText(activity, activity.getString(R.string.general_error), Toast.LENGTH_LONG).show();
            activity.finish();
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.titleProd)
        TextView titleProd;
        @BindView(R.id.tailleProd)
        TextView tailleProd;
        @BindView(R.id.qteProd)
        TextView qteProd;
        @BindView(R.id.statusProd)
        TextView venteStatus;
        @BindView(R.id.prixProd)
        TextView priceTextView;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.seeVoucher)
        LinearLayout seeVoucher;
        @BindView(R.id.validity)
        TextView validity;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
