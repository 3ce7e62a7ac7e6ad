/*
 * Ad formats, each with a fixed integer code: banner 0, interstitial 1.
 */
package com.weltelin.admob.catalog;

public enum EAdType {

    BANNER(0), INTERSTITIAL(1);

    private final int value;

    EAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
