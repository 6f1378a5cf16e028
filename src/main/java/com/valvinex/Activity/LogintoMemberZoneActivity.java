/*
 * Opened for members not yet approved; BaseActivity titles it from the "title" extra.
 */
package com.valvinex.Activity;

public class LogintoMemberZoneActivity extends BaseActivity {
}
