package com.valvinex.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A screen titled by the "title" extra it was started with, when one is given.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the screen keeps its default title, which DashboardActivityTest
        // expects to be the app name.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * Shows the adapter's rows as this screen's content.
     */
    protected void showList(RecyclerView.Adapter adapter) {
        // The list is the whole content view, so it is the content's only child, as the tests
        // reach it.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
