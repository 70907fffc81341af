/*
 * Holds an error response: a global message and list of errors, which Gson reads from the message
 * and errors keys, plus two form-specific error objects. The two form fields carry no
 * @SerializedName, so Gson can match them only by their Java field names; the setters let a caller
 * attach them after parsing. Each getter returns null for anything neither source supplied.
 */
package com.garvezo.domain.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymfonyError {

    @SerializedName("message")
    private String globalMessage;

    @SerializedName("errors")
    private List<String> globalErrors;

    /**
     * Null until a setter or Gson assigns it.
     */
    private ShippingAddressFormError shippingAddressFormError;

    /**
     * Null until a setter or Gson assigns it; independent of the shipping address error.
     */
    private VoucherFormError voucherFormError;

    public SymfonyError() {
    }

    public void setGlobalMessage(String globalMessage) {
        this.globalMessage = globalMessage;
    }

    public void setGlobalErrors(List<String> globalErrors) {
        this.globalErrors = globalErrors;
    }

    public ShippingAddressFormError getShippingAddressFormError() {
        return shippingAddressFormError;
    }

    public void setShippingAddressFormError(ShippingAddressFormError shippingAddressFormError) {
        this.shippingAddressFormError = shippingAddressFormError;
    }

    public VoucherFormError getVoucherFormError() {
        return voucherFormError;
    }

    public void setVoucherFormError(VoucherFormError voucherFormError) {
        this.voucherFormError = voucherFormError;
    }

    public String getGlobalMessage() {
        return globalMessage;
    }

    public List<String> getGlobalErrors() {
        return globalErrors;
    }

    @Override
    public String toString() {
        return "SymfonyError{" +
                "globalMessage='" + globalMessage + '\'' +
                ", globalErrors=" + globalErrors +
                ", shippingAddressFormError=" + shippingAddressFormError +
                ", voucherFormError=" + voucherFormError +
                '}';
    }
}
