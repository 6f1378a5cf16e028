/*
 * Sets no content; BaseActivity gives it the title from its "title" extra.
 */
package com.valvinex.Activity;

public class FunctionsActivity extends BaseActivity {
}
