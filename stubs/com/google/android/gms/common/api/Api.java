// Stand-in for Play services' com.google.android.gms.common.api.Api (needs the Play services app): names an API a client uses.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
