/*
 * Lists the bundled coupons except those whose LogID is in a string set saved in
 * SharedPreferences. Redeeming takes two steps. First, log_id is set and a scan is started for a
 * result. Then, when the scan returns any contents, onActivityResult saves log_id to the set,
 * drops the coupon from couponList and refreshes the adapter, so the coupon stays hidden on later
 * visits.
 */
package com.valvinex.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valvinex.Adapters.MoreGameAdapter;
import com.valvinex.Models.CouponsListModel;
import com.valvinex.Utils.Utils;
import com.valvinex.ValvinexRSLApp;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The coupons won in the game, read from assets/coupons.json, less those already redeemed.
 */
public class MoreGamesNew extends BaseActivity {
    /**
     * Log id of the coupon being redeemed, set by MoreGameAdapter before the scan starts.
     */
    public static String log_id;

    /**
     * Preference key of the redeemed LogID set, kept in the "shared_key_bairnsale" file.
     */
    private static final String REDEEMED_COUPONS = "redeemed_coupons";

    /**
     * Only the coupons not yet redeemed; redeem() removes from it before notifying the adapter.
     */
    private List<CouponsListModel> couponList = new ArrayList<>();
    private MoreGameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> redeemed = redeemedCoupons();
        JSONArray coupons = Utils.readJsonAsset(this, "coupons.json").optJSONArray("Coupons");
        for (int i = 0; i < coupons.length(); i++) {
            CouponsListModel coupon = new CouponsListModel(coupons.optJSONObject(i));
            if (!redeemed.contains(coupon.getLogID())) {
                couponList.add(coupon);
            }
        }
        adapter = new MoreGameAdapter(couponList, this);
        showList(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null means the request code is not the scanner's, so the result goes to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (result.getContents() != null) {
            // Any non-null contents count; the id redeemed is the static log_id, not the scanned
            // text.
            redeem(log_id);
        }
    }

    /**
     * Falls back to a new empty set when nothing has been saved yet.
     */
    private static Set<String> redeemedCoupons() {
        return ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE)
                .getStringSet(REDEEMED_COUPONS, new HashSet<String>());
    }

    private void redeem(String logId) {
        // The set from getStringSet must not be modified in place, and editing it could leave the
        // change unsaved, so it is copied first.
        Set<String> redeemed = new HashSet<>(redeemedCoupons());
        redeemed.add(logId);
        SharedPreferences.Editor editor = ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE).edit();
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a screen opened next reads the new set.
        editor.putStringSet(REDEEMED_COUPONS, redeemed).apply();

        // Removing through the iterator avoids ConcurrentModificationException; every coupon with
        // this id goes, duplicates included.
        for (Iterator<CouponsListModel> it = couponList.iterator(); it.hasNext(); ) {
            if (it.next().getLogID().equals(logId)) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
