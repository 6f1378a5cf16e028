package com.valvinex;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Reaches the rows of a screen's list, and waits for Picasso's images.
 */
final class Rows {

    static RecyclerView list(Activity activity) {
        // Relies on each screen's list being the content view's only child.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The row at an adapter position, with the list laid out tall enough to bind every row. */
    static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // 20000 pixels tall so every row is laid out and bound, and no holder comes back null.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper, while Picasso loads, until the condition holds or five seconds pass. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of a 20 ms sleep give the five-second limit; the sleep lets Picasso's threads
        // post their results to the looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleMainLooper(100, MILLISECONDS);
        }
    }

    /** Waits until the view shows an image of the given width. */
    static void awaitImage(ImageView view, int width) throws InterruptedException {
        idleUntil(() -> view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() == width);
        // Fails here when the wait ran out.
        assertEquals(width, view.getDrawable().getIntrinsicWidth());
    }
}
