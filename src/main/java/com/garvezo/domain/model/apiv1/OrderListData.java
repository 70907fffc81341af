/*
 * A wrapper around a list of order summaries. Each OrderListDataDetail carries its sale names,
 * status text and colour, order id, timestamp and price. Both classes are mutable through setters.
 * Their toString methods produce a readable nested text form of the whole list.
 */
package com.garvezo.domain.model.apiv1;

import java.util.ArrayList;

public class OrderListData {

    /**
     * Starts empty. toString needs it to be non-null, so setaOrders should not be given null.
     */
    private ArrayList<OrderListDataDetail> aOrders = new ArrayList<>();

    public ArrayList<OrderListDataDetail> getaOrders() {
        return aOrders;
    }

    public void setaOrders(ArrayList<OrderListDataDetail> aOrders) {
        this.aOrders = aOrders;
    }

    @Override
    public String toString() {
        return "\n OrderListData " + this.aOrders.toString();
    }

    /**
     * A non-static inner class, so creating one directly needs an OrderListData instance.
     */
    public class OrderListDataDetail {

        private ArrayList<String> aVentes = new ArrayList<>();

        private String sStatus;
        private String sStatusColor;

        private int iOrderId;
        /**
         * The primitive id and timestamp stay 0 when never set, and fPrice stays null.
         */
        private long iOrderTimestamp;
        private Float fPrice;

        /**
         * Lists every field except fPrice.
         */
        public String toString() {
            return "\n OrderListDataDetail [aVentes = " + this.aVentes + ", sStatus = " + this.sStatus + ", sStatusColor = " + this.sStatusColor + ", iOrderId = " + this.iOrderId + ", iOrderTimestamp = " + this.iOrderTimestamp + "]";
        }

        public ArrayList<String> getaVentes() {
            return aVentes;
        }

        public void setaVentes(ArrayList<String> aVentes) {
            this.aVentes = aVentes;
        }

        public String getsStatus() {
            return sStatus;
        }

        public void setsStatus(String sStatus) {
            this.sStatus = sStatus;
        }

        public String getsStatusColor() {
            return sStatusColor;
        }

        public void setsStatusColor(String sStatusColor) {
            this.sStatusColor = sStatusColor;
        }

        public int getiOrderId() {
            return iOrderId;
        }

        public void setiOrderId(int iOrderId) {
            this.iOrderId = iOrderId;
        }

        public long getiOrderTimestamp() {
            return iOrderTimestamp;
        }

        public void setiOrderTimestamp(long iOrderTimestamp) {
            this.iOrderTimestamp = iOrderTimestamp;
        }

        public Float getfPrice() {
            return fPrice;
        }

        public void setfPrice(Float fPrice) {
            this.fPrice = fPrice;
        }

    }
}
