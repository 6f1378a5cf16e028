/*
 * Robolectric tests that start DashboardActivity on the bundled menu.json and check rows by
 * adapter position through the Rows helpers. They cover labels, icons, arrows and dividers, the
 * login row's text and target by the saved login flags, where each tap leads and with which title,
 * the network check on the game row, and that the NoLink row opens nothing. Preferences written by
 * logIn hold for the rest of that test, so start() is called again after each change to build a
 * menu that reads them.
 */
package com.valvinex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvinex.Activity.CoffeeCardActivity;
import com.valvinex.Activity.ContactUsActivity;
import com.valvinex.Activity.DashboardActivity;
import com.valvinex.Activity.DirectionActivity;
import com.valvinex.Activity.FunctionsActivity;
import com.valvinex.Activity.LatestNewsAndNotificationsActivity;
import com.valvinex.Activity.LogintoMemberZoneActivity;
import com.valvinex.Activity.MembersMenuActivity;
import com.valvinex.Activity.MoreActivity;
import com.valvinex.Activity.RSLBistroActivity;
import com.valvinex.Activity.ScratchAndWinGameNew;
import com.valvinex.Activity.WhatsOnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valvinex.Rows.list;
import static com.valvinex.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh application, so preferences start empty and log-in state from one test
 * does not reach another.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    // Adapter positions of menu.json's rows; 0 is the header.
    private static final int NO_LINK = 4, LOG_IN = 5, GAME = 6, LAST = 11;
    /**
     * Expected labels in row order; each index is the adapter position minus one, to skip the
     * header row.
     */
    private static final String[] LABELS = {"WHAT'S ON", "BISTRO MENU", "FUNCTIONS", "MEMBERS & REWARDS",
            "MEMBER LOGIN", "SCRATCH & WIN", "COFFEE CARD", "LATEST NEWS", "DIRECTIONS", "CONTACT US", "MORE"};
    /**
     * Left icons by the same index; the 0 at index 3 belongs to the NoLink row, whose icon check
     * is skipped.
     */
    private static final int[] ICONS = {R.drawable.whats_on_icon, R.drawable.rsl_bistro_icon, R.drawable.functions_icon, 0,
            R.drawable.member_zone_icon, R.drawable.scratch_win_icon, R.drawable.coffee_card_icon,
            R.drawable.latest_news_icon, R.drawable.directions_icon, R.drawable.contact_icon, R.drawable.more_icon};

    /**
     * setup() runs create, start and resume, so the list and its adapter exist on return.
     */
    private static DashboardActivity start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static TextView label(DashboardActivity activity, int position) {
        return (TextView) row(activity, position).findViewById(R.id.txtMenuItem);
    }

    /**
     * Returns a View visibility constant rather than a boolean, so GONE and INVISIBLE can be told
     * apart.
     */
    private static int divider(DashboardActivity activity, int position) {
        return row(activity, position).findViewById(R.id.belowLine).getVisibility();
    }

    /**
     * The flags are stored as strings; commit() writes synchronously, so a menu created right
     * after sees them.
     */
    private static void logIn(String loggedIn, String approved) {
        ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE).edit()
                .putString("is_logged_in", loggedIn).putString("is_approved_by_admin", approved).commit();
    }

    /** Taps the row and checks that it opens the screen with the given title extra, shown as its title. */
    private static void tapAndOpen(DashboardActivity activity, int position, Class<?> screen, String title) {
        row(activity, position).performClick();
        // Robolectric records started intents instead of launching them; null here would mean
        // nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // A screen started without a title extra keeps the app_name label, as MembersMenuActivity
        // does for an approved member.
        String shown = title == null ? activity.getString(R.string.app_name) : title;
        // Builds the target screen from the recorded intent, so BaseActivity's title logic runs
        // for real.
        assertEquals(shown, Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent)
                .setup().get().getTitle().toString());
    }

    @Test
    public void startShowsHeaderThenEveryRowWithItsIconsAndDividers() {
        DashboardActivity activity = start();
        // Eleven labels plus the header give twelve items.
        assertEquals(LABELS.length + 1, list(activity).getAdapter().getItemCount());
        assertNotNull(((ImageView) row(activity, 0).findViewById(R.id.imgHeader)).getDrawable());

        // Positions run from 1 to 11, and LABELS and ICONS are read at position - 1.
        for (int position = 1; position <= LABELS.length; position++) {
            TextView label = label(activity, position);
            assertEquals(LABELS[position - 1], label.getText().toString());
            // The order is left, top, right, bottom: index 0 is the menu icon and index 2 the
            // arrow.
            Drawable[] drawables = label.getCompoundDrawables();
            // The NoLink row gets neither an icon nor an arrow.
            if (position == NO_LINK) {
                assertNull(drawables[0]);
                assertNull(drawables[2]);
            } else {
                // getCreatedFromResId names the resource a drawable was inflated from, so icons
                // compare by id.
                assertEquals(ICONS[position - 1], shadowOf(drawables[0]).getCreatedFromResId());
                assertEquals(R.drawable.right_arrow, shadowOf(drawables[2]).getCreatedFromResId());
            }
        }
        // The unknown icon name of the NoLink row styles it as plain text.
        TextView plain = label(activity, NO_LINK);
        assertEquals(activity.getResources().getColor(R.color.no_link_text_color), plain.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.white), ((ColorDrawable) plain.getBackground()).getColor());
        // The NoLink row's divider and the divider of the row above it are both hidden. Position 1
        // shows its divider. The last row's divider is INVISIBLE, so it still keeps its space.
        assertEquals(View.GONE, divider(activity, NO_LINK));
        assertEquals(View.GONE, divider(activity, NO_LINK - 1));
        assertEquals(View.VISIBLE, divider(activity, 1));
        assertEquals(View.INVISIBLE, divider(activity, LAST));
    }

    @Test
    public void logInRowReadsAccessMemberAreaOnlyForApprovedMember() {
        // With empty preferences the row reads MEMBER LOGIN.
        assertEquals("MEMBER LOGIN", label(start(), LOG_IN).getText().toString());
        // Logged in but not approved ("0") still shows MEMBER LOGIN; only "1" switches the label.
        logIn("true", "0");
        assertEquals("MEMBER LOGIN", label(start(), LOG_IN).getText().toString());
        logIn("true", "1");
        assertEquals("ACCESS MEMBER AREA", label(start(), LOG_IN).getText().toString());
    }

    @Test
    public void tapOpensItsScreenWithItsTitle() {
        DashboardActivity activity = start();
        // Nulls at positions 4 to 6 skip the NoLink, login and game rows, whose taps depend on
        // state and have their own tests.
        Class<?>[] screens = {WhatsOnActivity.class, RSLBistroActivity.class, FunctionsActivity.class, null, null, null,
                CoffeeCardActivity.class, LatestNewsAndNotificationsActivity.class, DirectionActivity.class,
                ContactUsActivity.class, MoreActivity.class};
        for (int position = 1; position <= screens.length; position++) {
            if (screens[position - 1] != null) {
                // Each row's expected title extra is its own label.
                tapAndOpen(activity, position, screens[position - 1], LABELS[position - 1]);
            }
        }
    }

    @Test
    public void logInTapOpensMembersMenuOnlyForApprovedMember() {
        logIn("true", "0");
        // Unapproved members go to the login screen, titled by the row label.
        tapAndOpen(start(), LOG_IN, LogintoMemberZoneActivity.class, "MEMBER LOGIN");
        logIn("true", "1");
        // Approved members reach the members menu with no title extra, so it shows the app name.
        tapAndOpen(start(), LOG_IN, MembersMenuActivity.class, null);
    }

    @Test
    public void gameTapOpensGameOnlyWithNetwork() {
        DashboardActivity activity = start();
        // Robolectric's default active network counts as connected, so the game opens.
        tapAndOpen(activity, GAME, ScratchAndWinGameNew.class, "SCRATCH & WIN");

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utils.isNetworkAvailable returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The same activity is tapped again; tapAndOpen already took its earlier start, so a
        // non-null result here would be a new start.
        row(activity, GAME).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A toast explains the refusal instead.
        assertEquals("Please connect to internet to play the game", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLinkTapOpensNothing() {
        DashboardActivity activity = start();
        // Tapping NoLink must start nothing.
        row(activity, NO_LINK).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
