/*
 * Stand-in for IntentIntegrator of zxing-android-embedded 2.x, which no registry here serves (the 3.x
 * that is served lacks setResultDisplayDuration and setWide). It holds only what the app calls:
 * initiateScan() puts the chosen settings on a scan intent and starts it for a result, and
 * parseActivityResult() reads that result back. The scanner itself (camera and decoding) is not here.
 */
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Collection;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x5CA1;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    /** No restriction on the formats: every code type is accepted. */
    public static final Collection<String> ALL_CODE_TYPES = null;

    private final Activity activity;
    private final Intent intent = new Intent(ACTION_SCAN);

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public void setDesiredBarcodeFormats(Collection<String> formats) {
        if (formats != null) {
            intent.putExtra("SCAN_FORMATS", TextUtils.join(",", formats));
        }
    }

    public void setPrompt(String prompt) {
        intent.putExtra("PROMPT_MESSAGE", prompt);
    }

    public void setResultDisplayDuration(long millis) {
        intent.putExtra("RESULT_DISPLAY_DURATION_MS", millis);
    }

    public void setWide() {
        intent.putExtra("SCAN_WIDE", true);
    }

    public void setCameraId(int cameraId) {
        intent.putExtra("SCAN_CAMERA_ID", cameraId);
    }

    public void initiateScan() {
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The scan's result, or null when the request code is not a scan's. A cancelled scan has no contents.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new IntentResult(null);
        }
        // Only the contents are read back, while the library's result also carries the format name
        // and raw bytes.
        return new IntentResult(data.getStringExtra("SCAN_RESULT"));
    }
}
