/*
 * A BaseActivity with no content of its own; its title comes from the "title" extra.
 */
package com.valvinex.Activity;

public class DirectionActivity extends BaseActivity {
}
