// Stand-in for the com.solraren.android SDK's com.solraren.android.api.model.Transaction (not served): a purchase to report.
package com.solraren.android.api.model;

public final class Transaction {

    private final float price;
    private final int currency;
    private final String id;

    private Transaction(float price, int currency, String id) {
        this.price = price;
        this.currency = currency;
        this.id = id;
    }

    /** currency is the ISO 4217 numeric code, e.g. 978 for EUR. */
    public static Builder builder(float price, int currency) {
        return new Builder(price, currency);
    }

    @Override
    public String toString() {
        return "Transaction{price=" + price + ", currency=" + currency + ", id=" + id + "}";
    }

    public static final class Builder {
        private final float price;
        private final int currency;
        private String id;

        private Builder(float price, int currency) {
            this.price = price;
            this.currency = currency;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Transaction build() {
            return new Transaction(price, currency, id);
        }
    }
}
