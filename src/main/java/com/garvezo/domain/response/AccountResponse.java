/*
 * Gson-mapped response that reads its "aData" object into an Account, on top of the shared
 * Response envelope fields.
 */
package com.garvezo.domain.response;

import com.garvezo.domain.model.apiv1.Account;
import com.google.gson.annotations.SerializedName;

public class AccountResponse extends Response {

    @SerializedName("aData")
    private Account mAccount;

    public Account getAccount() {
        return mAccount;
    }
}
