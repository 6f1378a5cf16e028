/*
 * Two static helpers: a connectivity check made through the application instance, and a reader
 * that loads a bundled JSON asset whole.
 */
package com.valvinex.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvinex.ValvinexRSLApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class Utils {

    /**
     * Uses ValvinexRSLApp's static instance, so it works only after the application's onCreate has
     * set it; true only when an active network reports connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ValvinexRSLApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Reads a JSON file bundled in the app's assets.
     */
    public static JSONObject readJsonAsset(Context cntx, String fileName) {
        try (InputStream in = cntx.getAssets().open(fileName)) {
            // The \\A delimiter makes the whole stream one token; an empty file makes next() throw
            // NoSuchElementException, which the catch below does not cover.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Rethrown unchecked so callers such as onCreate need no try block; the screen then
            // fails to start.
            throw new IllegalStateException("Cannot read " + fileName, e);
        }
    }
}
