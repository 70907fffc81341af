package com.garvezo.domain;

public final class R {

    private R() {
        // prevent instantiation
    }

}
