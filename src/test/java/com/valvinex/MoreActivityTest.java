/*
 * Robolectric tests of MoreActivity, reached the way users reach it: through the dashboard's More
 * row, so the screen gets that row's title extra. They check the page rows, and that
 * Picasso-loaded row icons arrive after a garbage collection and are not overwritten once a row is
 * rebound. They also check what a page tap and a link tap start, and that an empty header image
 * leaves the header drawable in place.
 */
package com.valvinex;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvinex.Activity.DashboardActivity;
import com.valvinex.Activity.GenericMorePagesActivity;
import com.valvinex.Activity.MoreActivity;
import com.valvinex.Adapters.MoreMenuListAdapter;
import com.valvinex.Models.MoreListModel;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.valvinex.Rows.awaitImage;
import static com.valvinex.Rows.idleUntil;
import static com.valvinex.Rows.list;
import static com.valvinex.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /** MoreActivity as the main menu's More row starts it. */
    private static MoreActivity start() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Position 11 is the dashboard's More row.
        row(dashboard, 11).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // Started with the recorded intent, so it carries the More row's title.
        return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
    }

    private static Intent tap(MoreActivity activity, int position) {
        row(activity, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsShowPageTitles() {
        MoreActivity activity = start();
        // Titles in file order; the item count adds one for the header at position 0.
        String[] titles = {"About the Club", "Courtesy Bus", "Our Website"};
        assertEquals(titles.length + 1, list(activity).getAdapter().getItemCount());
        for (int position = 1; position <= titles.length; position++) {
            // Each page row's item view is itself the TextView.
            assertEquals(titles[position - 1], ((TextView) row(activity, position)).getText().toString());
        }
    }

    @Test
    public void rowIconsSurviveACollectionAndARecycledRowKeepsItsNewIcon() throws InterruptedException {
        String aboutIcon = "android.resource://com.valvinex/drawable/more_icon";
        // Drops any cached copy, so the About icon really loads during this test.
        Picasso.with(RuntimeEnvironment.getApplication()).invalidate(aboutIcon);
        MoreActivity activity = start();
        final TextView about = (TextView) row(activity, 1), bus = (TextView) row(activity, 2);
        // A collection while loads are pending checks that the loads still reach their rows.
        System.gc();
        // Icons sit in the left compound drawable, slot 0.
        idleUntil(() -> about.getCompoundDrawables()[0] != null && bus.getCompoundDrawables()[0] != null);
        assertNotNull(about.getCompoundDrawables()[0]);

        // The About row's holder is bound again while its icon loads, then to the cached bus icon.
        Picasso.with(activity).invalidate(aboutIcon);
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(1);
        // Rebinding to position 1 starts the About load; rebinding straight to position 2 then
        // puts the cached bus icon on the same view.
        list(activity).getAdapter().bindViewHolder(holder, 1);
        list(activity).getAdapter().bindViewHolder(holder, 2);
        final Drawable busIcon = about.getCompoundDrawables()[0];
        // In the passing case this waits the full 250 rounds, about five seconds, giving the
        // earlier About load time to land.
        idleUntil(() -> about.getCompoundDrawables()[0] != busIcon);
        // The icon must still be the bus icon, so the earlier About load did not replace it.
        assertSame(busIcon, about.getCompoundDrawables()[0]);
    }

    @Test
    public void pageTapOpensPageThatShowsItsFourExtras() throws InterruptedException {
        // Position 2 is the Courtesy Bus page.
        Intent intent = tap(start(), 2);
        assertEquals(GenericMorePagesActivity.class.getName(), intent.getComponent().getClassName());
        // The page's header image reaches the page screen as an extra.
        assertEquals("android.resource://com.valvinex/drawable/directions_icon", intent.getStringExtra("header_image"));

        // Building the page from the intent checks that all four extras land where they are shown.
        GenericMorePagesActivity page = Robolectric.buildActivity(GenericMorePagesActivity.class, intent).setup().get();
        assertEquals("Courtesy Bus", page.getTitle().toString());
        assertEquals("The courtesy bus runs from 5pm until close. Call reception to book a pick-up.",
                ((TextView) page.findViewById(R.id.txtSubPages)).getText().toString());
        assertEquals("02 9000 0001", ((TextView) page.findViewById(R.id.txtPhoneNo)).getText().toString());
        // Passes once Picasso has placed an image 48 pixels wide in the header.
        awaitImage((ImageView) page.findViewById(R.id.imgHeader), 48);
    }

    @Test
    public void linkTapViewsTheLink() {
        // Position 3 is a link entry, so tapping it views the link rather than opening a page.
        Intent intent = tap(start(), 3);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/", intent.getDataString());
    }

    @Test
    public void emptyHeaderImageKeepsTheHeadersOwnDrawable() {
        MoreActivity activity = start();
        // A new adapter with no pages and an empty header image string.
        list(activity).setAdapter(new MoreMenuListAdapter(new ArrayList<MoreListModel>(), "", activity));
        // The header keeps a drawable even though no image was given.
        assertNotNull(((ImageView) row(activity, 0).findViewById(R.id.imgHeader)).getDrawable());
    }
}
