/*
 * Shows only a title, set by BaseActivity from the "title" extra.
 */
package com.valvinex.Activity;

public class WhatsOnActivity extends BaseActivity {
}
