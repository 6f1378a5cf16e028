/*
 * Stand-in for IntentResult of zxing-android-embedded 2.x: the scanned contents that IntentIntegrator
 * reads back from a scan.
 */
package com.google.zxing.integration.android;

/**
 * Unlike the library's class, holds no format name or raw bytes.
 */
public class IntentResult {
    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
