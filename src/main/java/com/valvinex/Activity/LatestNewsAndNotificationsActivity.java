/*
 * Only the title is set, from the "title" extra, by BaseActivity.
 */
package com.valvinex.Activity;

public class LatestNewsAndNotificationsActivity extends BaseActivity {
}
