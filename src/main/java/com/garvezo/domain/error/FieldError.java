/*
 * Wraps the list of error messages reported for one form field.
 */
package com.garvezo.domain.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldError {

    @SerializedName("errors")
    private List<String> errors;

    public boolean hasErrors() {
        return (errors!=null && errors.size()>0);
    }

    /**
     * Call only after hasErrors is true; a null or empty list makes get(0) throw.
     */
    public String first() {
        return errors.get(0);
    }

}
