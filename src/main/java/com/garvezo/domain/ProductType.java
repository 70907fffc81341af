/*
 * Abstract contract for a product kind, exposing its category id, price and public price, name,
 * items, the subset of available items, and a recommendation.
 */
package com.garvezo.domain;

import java.util.List;

public abstract class ProductType {
    abstract public String getCategoryId();
    abstract public double getPrice();
    abstract public double getPublicPrice();
    abstract public String getName();
    abstract public List<Product.Item> getItems();
    abstract public List<Product.Item> getAvailableItems();
    abstract public Product.Recommendation getRecommendation();
}
