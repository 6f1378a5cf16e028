/*
 * Extends AppCompatActivity directly, so its title comes from the "page_title" extra, not "title".
 * The header_image, sub_pages and phone_no extras fill the header image and two text views of its
 * layout.
 */
package com.valvinex.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvinex.R;

/**
 * One information page of the "More" menu, as MoreMenuListAdapter sends it.
 */
public class GenericMorePagesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look in this layout.
        setContentView(R.layout.activity_generic_more_pages);
        setTitle(getIntent().getStringExtra("page_title"));

        String header_image = getIntent().getStringExtra("header_image");
        // With no image extra, Picasso is not called and the header image view stays as the layout
        // defines it.
        if (header_image != null && !header_image.isEmpty()) {
            // top_bar_image shows while the load runs, and stays if the load fails.
            Picasso.with(this)
                    .load(Uri.parse(header_image))
                    .placeholder(R.drawable.top_bar_image)
                    .error(R.drawable.top_bar_image)
                    .into((ImageView) findViewById(R.id.imgHeader));
        }
        ((TextView) findViewById(R.id.txtSubPages)).setText(getIntent().getStringExtra("sub_pages"));
        ((TextView) findViewById(R.id.txtPhoneNo)).setText(getIntent().getStringExtra("phone_no"));
    }
}
