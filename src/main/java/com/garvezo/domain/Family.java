/*
 * Holder of a name and its list of size labels, read through getters only.
 */
package com.garvezo.domain;

import java.util.List;

public class Family {
    String name;
    List<String> sizes;

    public String getName() {
        return name;
    }

    public List<String> getSizes() {
        return sizes;
    }
}
