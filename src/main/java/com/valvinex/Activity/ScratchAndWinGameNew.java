/*
 * Its content is a single wrap-content button built in code; a click opens MoreGamesNew with the
 * title "My Coupons".
 */
package com.valvinex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * The game screen. Its one button opens the coupons won in the game.
 */
public class ScratchAndWinGameNew extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btnMyCoupons = new Button(this);
        btnMyCoupons.setText("My Coupons");
        btnMyCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ScratchAndWinGameNew.this is needed because a plain this here is the click
                // listener, not a Context.
                Intent intent = new Intent(ScratchAndWinGameNew.this, MoreGamesNew.class);
                // In MoreGamesNew, BaseActivity.onCreate turns this extra into the screen title.
                intent.putExtra("title", "My Coupons");
                startActivity(intent);
            }
        });
        setContentView(btnMyCoupons, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
