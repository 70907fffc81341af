package com.garvezo.domain.interactor;

/**
 * Holds the cart parameters that its subclasses read when they build their observable.
 */
public abstract class UpdateCartInteractor extends UseCase {

    protected String categoryId;
    protected String productId;
    protected int quantity;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
