/*
 * Copies seven string fields from one JSON object at construction and only hands them back;
 * optString turns each missing key into an empty string.
 */
package com.valvinex.Models;

import org.json.JSONObject;

/**
 * One entry of the "More" menu: an information page, or a link to another app or website.
 */
public class MoreListModel {
    private String PageTitle;
    private String PageIcon;
    private String IsLinkToOtherApp_Website;
    private String App_WebsiteLink;
    private String MoreSubPages;
    private String HeaderImage;
    private String PhoneNo;

    public MoreListModel(JSONObject json) {
        PageTitle = json.optString("PageTitle");
        PageIcon = json.optString("PageIcon");
        // Kept as the raw text from the file, not parsed to a boolean.
        IsLinkToOtherApp_Website = json.optString("IsLinkToOtherApp_Website");
        App_WebsiteLink = json.optString("App_WebsiteLink");
        MoreSubPages = json.optString("MoreSubPages");
        // A per-entry header image, separate from the top-level "HeaderImage" that MoreActivity
        // passes to the adapter.
        HeaderImage = json.optString("HeaderImage");
        PhoneNo = json.optString("PhoneNo");
    }

    public String getPageTitle() {
        return PageTitle;
    }

    public String getPageIcon() {
        return PageIcon;
    }

    public String getIsLinkToOtherApp_Website() {
        return IsLinkToOtherApp_Website;
    }

    public String getApp_WebsiteLink() {
        return App_WebsiteLink;
    }

    public String getMoreSubPages() {
        return MoreSubPages;
    }

    public String getHeaderImage() {
        return HeaderImage;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }
}
