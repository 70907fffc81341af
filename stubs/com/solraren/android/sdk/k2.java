// Stand-in for the com.solraren.android SDK's developer-activation gate com.solraren.android.sdk.k2 (not served): it accepts no password.
package com.solraren.android.sdk;

import android.app.Application;

public class k2 {

    private final Application application;

    public k2(Application application) {
        this.application = application;
    }

    /** The password check: no password is accepted. */
    public boolean a(String password) {
        return false;
    }

    /** Turns developer mode on; never reached, as no password is accepted. */
    public void a() {
        throw new IllegalStateException("Developer mode is not available in " + application.getPackageName());
    }
}
