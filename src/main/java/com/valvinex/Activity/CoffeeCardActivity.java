/*
 * Adds nothing to BaseActivity, so it shows only the title taken from its "title" extra.
 */
package com.valvinex.Activity;

public class CoffeeCardActivity extends BaseActivity {
}
