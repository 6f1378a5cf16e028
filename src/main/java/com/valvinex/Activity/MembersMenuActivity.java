/*
 * Approved members reach it with no title extra, so it keeps the app's default title.
 */
package com.valvinex.Activity;

public class MembersMenuActivity extends BaseActivity {
}
