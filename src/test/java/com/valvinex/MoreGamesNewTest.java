/*
 * Robolectric tests of the coupon list, reached through the game screen's button, that drive the
 * whole redeem path: the Redeem button, its confirm dialog, the scan intent started for a result,
 * and the result fed back to onActivityResult. Reopening the screen afterwards shows whether a
 * redemption was saved to the preferences.
 */
package com.valvinex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.valvinex.Activity.MoreGamesNew;
import com.valvinex.Activity.ScratchAndWinGameNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static com.valvinex.Rows.awaitImage;
import static com.valvinex.Rows.list;
import static com.valvinex.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesNewTest {

    /** MoreGamesNew as the game screen's button starts it. */
    private static MoreGamesNew open() {
        // Builds the game screen, whose content holds only the coupons button, then clicks it.
        ScratchAndWinGameNew game = Robolectric.buildActivity(ScratchAndWinGameNew.class).setup().get();
        ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Robolectric records the button's start; its intent, with the title extra, builds the
        // list screen.
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MoreGamesNew.class, intent).setup().get();
    }

    /** Taps Redeem on a row and answers the dialog; returns the scan started, if any. */
    private static IntentForResult redeem(MoreGamesNew activity, int position, int answer) {
        // Redeem opens a confirm dialog, and the answer button is then clicked on the latest
        // dialog.
        row(activity, position).findViewById(R.id.btnRedeem).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        // Runs work posted to the main looper after the click before checking for a started scan.
        idleMainLooper();
        // Null when no activity was started for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static String expiry(MoreGamesNew activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txtExpireIn)).getText().toString();
    }

    @Test
    public void rowsShowExpiryAndImage() throws InterruptedException {
        MoreGamesNew activity = open();
        assertEquals("My Coupons", activity.getTitle().toString());
        // The bundled file has two coupons, and none are redeemed yet.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Rows keep the file's order.
        assertEquals("Expired on 31/01/2027", expiry(activity, 0));
        assertEquals("Expired on 28/02/2027", expiry(activity, 1));
        // Waits for the coupon image from Picasso, 48 pixels wide.
        awaitImage((ImageView) row(activity, 0).findViewById(R.id.imgCoupon), 48);
    }

    @Test
    public void redeemAnsweredNoStartsNoScan() {
        MoreGamesNew activity = open();
        // Answering no starts no scan and closes the dialog.
        assertNull(redeem(activity, 0, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scannedCouponLeavesTheListForGood() {
        MoreGamesNew activity = open();
        // log_id is static and outlives activities, so it is cleared to prove the tap sets it.
        MoreGamesNew.log_id = null;
        IntentForResult scan = redeem(activity, 1, DialogInterface.BUTTON_POSITIVE);
        // The second coupon's LogID is "102".
        assertEquals("102", MoreGamesNew.log_id);
        // The scan intent carries the scanner's action.
        assertEquals(IntentIntegrator.ACTION_SCAN, scan.intent.getAction());

        // Delivers the result with the scan's request code, so parseActivityResult returns
        // non-null contents.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "102"));
        // The redeemed coupon leaves the list and the other one remains.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Expired on 31/01/2027", expiry(activity, 0));
        // A fresh screen reads the saved set and still lists one coupon.
        assertEquals(1, list(open()).getAdapter().getItemCount());
    }

    @Test
    public void cancelledScanKeepsTheCoupon() {
        MoreGamesNew activity = open();
        IntentForResult scan = redeem(activity, 0, DialogInterface.BUTTON_POSITIVE);
        // A cancelled scan with no data gives null contents, so nothing is redeemed.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Reopening confirms that nothing was saved.
        assertEquals(2, list(open()).getAdapter().getItemCount());
    }
}
