/*
 * Shows one row per order from the list held in an OrderListData, using a RecyclerView whose
 * holders are bound through ButterKnife. Binding writes the order's sales, price, number, date and
 * status into the row and keeps the order id. A click on the row passes that id to the Navigator
 * to open the order.
 */
package com.garvezo.android.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.domain.model.apiv1.OrderListData;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private static final String COMMA = ", ";
    private static final String SPACE = " ";
    private static final String NUMBER = "N°";
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private OrderListData data;

    public OrderListAdapter(OrderListData data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each element of getaOrders is cast to OrderListDataDetail; an element of any other type
        // throws ClassCastException.
        holder.bind((OrderListData.OrderListDataDetail) data.getaOrders().get(position));
    }

    @Override
    public int getItemCount() {
        return data.getaOrders().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vente_text)
        TextView saleTextView;

        @BindView(R.id.vente_prix)
        TextView salePriceTextView;

        @BindView(R.id.commande_number_text)
        TextView orderIdTextView;

        @BindView(R.id.date_text)
        TextView saleDateTextView;

        @BindView(R.id.status_text)
        TextView saleStatusTextView;

        /**
         * Set on every bind, so a click on a recycled holder opens the order the holder now shows.
         */
        private int id;
        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        private void bind(OrderListData.OrderListDataDetail orderDetail) {

            id = orderDetail.getiOrderId();

            // Cleared first because the loop appends to the current text and the holder may be
            // recycled. Sales are joined with commas, so A, B and C give "A, B, C", and an empty
            // list leaves the text empty.
            saleTextView.setText("");
            int index = 0;

            for (String sale : orderDetail.getaVentes()) {
                if (index > 0) {
                    saleTextView.setText(saleTextView.getText().toString().concat(COMMA));
                }
                index++;
                saleTextView.setText(saleTextView.getText().toString().concat(sale));
            }

            salePriceTextView.setText(Tools.convertToString(orderDetail.getfPrice()).concat(SPACE).concat(String.valueOf((char) 8364)));
            orderIdTextView.setText(NUMBER.concat(String.valueOf(orderDetail.getiOrderId())));
            // The timestamp is scaled by 1000L, as a seconds-to-milliseconds conversion for
            // Tools.getDate; the long operand makes the multiplication run in long, so large
            // values do not overflow int.
            saleDateTextView.setText(Tools.getDate(orderDetail.getiOrderTimestamp() * 1000L, DATE_FORMAT));
            saleStatusTextView.setText(orderDetail.getsStatus());
            // Color.parseColor throws on a string it cannot parse, so every order needs a valid
            // status color.
            saleStatusTextView.setTextColor(Color.parseColor(orderDetail.getsStatusColor()));
        }


        @OnClick(R.id.order_layout)
        void selectItem() {
            Navigator.navigateToOrder(mContext, String.valueOf(id), false);
        }

    }
}
