/*
 * Parses the bundled pages file once. Each "Pages" element becomes a MoreListModel, and the
 * top-level "HeaderImage" string goes to MoreMenuListAdapter with the list.
 */
package com.valvinex.Activity;

import android.os.Bundle;

import com.valvinex.Adapters.MoreMenuListAdapter;
import com.valvinex.Models.MoreListModel;
import com.valvinex.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "More" menu of information pages and outside links, read from assets/more_pages.json.
 */
public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject more = Utils.readJsonAsset(this, "more_pages.json");
        JSONArray pages = more.optJSONArray("Pages");
        List<MoreListModel> menuList = new ArrayList<>();
        for (int i = 0; i < pages.length(); i++) {
            menuList.add(new MoreListModel(pages.optJSONObject(i)));
        }
        // optString turns an absent HeaderImage into an empty string, never null; the tests expect
        // the header then to keep its own drawable.
        showList(new MoreMenuListAdapter(menuList, more.optString("HeaderImage"), this));
    }
}
