/*
 * Copies three string fields out of one JSON object, with optString turning a missing key into an
 * empty string; MoreGamesNew matches coupons by getLogID.
 */
package com.valvinex.Models;

import org.json.JSONObject;

/**
 * One coupon won in the game.
 */
public class CouponsListModel {
    private String LogID;
    private String ExpiryDate;
    private String WinImage;

    public CouponsListModel(JSONObject json) {
        LogID = json.optString("LogID");
        ExpiryDate = json.optString("ExpiryDate");
        WinImage = json.optString("WinImage");
    }

    public String getLogID() {
        return LogID;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getWinImage() {
        return WinImage;
    }
}
