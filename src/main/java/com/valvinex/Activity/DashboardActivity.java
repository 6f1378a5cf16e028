/*
 * Reads the "Menu" array from the bundled JSON, turns each element into a MenuModel in file order,
 * and hands the list to MenuListAdapter, which showList makes the whole screen.
 */
package com.valvinex.Activity;

import android.os.Bundle;

import com.valvinex.Adapters.MenuListAdapter;
import com.valvinex.Models.MenuModel;
import com.valvinex.Utils.Utils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: the main menu, read from assets/menu.json.
 */
public class DashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "Menu" array, optJSONArray gives null and rows.length() throws a
        // NullPointerException.
        JSONArray rows = Utils.readJsonAsset(this, "menu.json").optJSONArray("Menu");
        List<MenuModel> menuList = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            menuList.add(new MenuModel(rows.optJSONObject(i)));
        }
        showList(new MenuListAdapter(menuList, this));
    }
}
