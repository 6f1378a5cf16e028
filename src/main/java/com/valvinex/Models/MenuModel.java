/*
 * Holds the three string fields of one menu entry, copied once from JSON; missing keys become
 * empty strings.
 */
package com.valvinex.Models;

import org.json.JSONObject;

/**
 * One main menu row.
 */
public class MenuModel {
    private String LinkType;
    private String LinkText;
    private String IconName;

    public MenuModel(JSONObject json) {
        LinkType = json.optString("LinkType");
        LinkText = json.optString("LinkText");
        IconName = json.optString("IconName");
    }

    public String getLinkType() {
        return LinkType;
    }

    public String getLinkText() {
        return LinkText;
    }

    public String getIconName() {
        return IconName;
    }
}
