/*
 * Inherits BaseActivity unchanged, so it just takes its title from the "title" extra.
 */
package com.valvinex.Activity;

public class ContactUsActivity extends BaseActivity {
}
