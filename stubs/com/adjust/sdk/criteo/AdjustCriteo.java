// Stand-in for the Adjust Criteo extension's com.adjust.sdk.criteo.AdjustCriteo (not served): puts Criteo data into Adjust events.
package com.adjust.sdk.criteo;

import com.adjust.sdk.AdjustEvent;

import java.util.List;
import java.util.Locale;

/**
 * The data goes into the event's partner parameters: "criteo_p" for the products, plus
 * "customer_id" once a customer id is set, and "transaction_id" and "new_customer" for a
 * confirmed transaction.
 */
public final class AdjustCriteo {

    private static String customerId;

    private AdjustCriteo() {
    }

    /** Added to every Criteo event built from now on. */
    public static synchronized void injectCustomerIdIntoCriteoEvents(String id) {
        customerId = id;
    }

    public static void injectViewListingIntoEvent(AdjustEvent event, List<String> productIds) {
        event.addPartnerParameter("criteo_p", jsonIds(productIds));
        addCustomerId(event);
    }

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
        event.addPartnerParameter("criteo_p", productId);
        addCustomerId(event);
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
        event.addPartnerParameter("criteo_p", jsonProducts(products));
        addCustomerId(event);
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products,
            String transactionId, String newCustomer) {
        event.addPartnerParameter("criteo_p", jsonProducts(products));
        event.addPartnerParameter("transaction_id", transactionId);
        event.addPartnerParameter("new_customer", newCustomer);
        addCustomerId(event);
    }

    private static synchronized void addCustomerId(AdjustEvent event) {
        if (customerId != null) event.addPartnerParameter("customer_id", customerId);
    }

    private static String jsonIds(List<String> productIds) {
        StringBuilder json = new StringBuilder("[");
        if (productIds != null) {
            for (String id : productIds) {
                if (json.length() > 1) json.append(',');
                json.append('"').append(id).append('"');
            }
        }
        return json.append(']').toString();
    }

    private static String jsonProducts(List<CriteoProduct> products) {
        StringBuilder json = new StringBuilder("[");
        if (products != null) {
            for (CriteoProduct product : products) {
                if (json.length() > 1) json.append(',');
                json.append(String.format(Locale.US, "{\"i\":\"%s\",\"pr\":%f,\"q\":%d}",
                        product.productId, product.price, product.quantity));
            }
        }
        return json.append(']').toString();
    }
}
