/*
 * BaseActivity unchanged: just a title from the "title" extra.
 */
package com.valvinex.Activity;

public class RSLBistroActivity extends BaseActivity {
}
