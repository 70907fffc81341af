/*
 * Carries the one FieldError of a voucher form, read from the JSON key selected.
 */
package com.garvezo.domain.error;

public class VoucherFormError extends FormError {

    private FieldError selected;

    public VoucherFormError() {
    }

    public FieldError getSelectedErrors(){
        return selected;
    }

}
