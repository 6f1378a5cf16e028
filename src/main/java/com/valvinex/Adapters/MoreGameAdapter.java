/*
 * Lists game coupons in a RecyclerView, one row per CouponsListModel, showing its expiry date and
 * win image. Pressing a row's redeem button records the coupon's log ID in the static
 * MoreGamesNew.log_id and its position in del_pos, then asks for confirmation. On "Yes" it
 * launches a barcode scan through ZXing's IntentIntegrator, whose result returns to the hosting
 * activity, so that static field is what tells it which coupon is being redeemed. Coupon images
 * load from Picasso's cache first and go to the network only if that fails.
 */
package com.valvinex.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvinex.Activity.MoreGamesNew;
import com.valvinex.Models.CouponsListModel;
import com.valvinex.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreGameAdapter extends RecyclerView.Adapter<MoreGameAdapter.MyViewHolder> {

    private List<CouponsListModel> couponList;
    Context cntx;
    /**
     * Set before the confirmation dialog appears, so it holds the last pressed row even when the
     * user answers No.
     */
    int del_pos;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button btnRedeem;
        public ImageView imgCoupon;
        TextView txtExpireIn;

        public MyViewHolder(View view) {
            super(view);
            btnRedeem = (Button) view.findViewById(R.id.btnRedeem);
            imgCoupon = (ImageView) view.findViewById(R.id.imgCoupon);
            txtExpireIn = (TextView) view.findViewById(R.id.txtExpireIn);

            btnRedeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A static field shared with MoreGamesNew; each press overwrites it, so it
                    // names the most recently pressed coupon whether or not the scan goes ahead.
                    MoreGamesNew.log_id = couponList.get(getPosition()).getLogID();
                    del_pos = MyViewHolder.this.getPosition();

                    AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(cntx);
                    alertdialogBuilder.setTitle(R.string.app_name);
                    alertdialogBuilder.setIcon(R.mipmap.ic_launcher);
                    // Not cancelable, so the dialog closes only through Yes or No.
                    alertdialogBuilder.setMessage("Are you sure you want to redeem the coupon?").setCancelable(
                            false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            scanNow();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert1 = alertdialogBuilder.create();
                    alert1.show();
                    // The dialog's buttons exist only after show(), so their colour is set
                    // afterwards.
                    alert1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    alert1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);

                }
            });
        }

        public void scanNow() {
            // The cast requires the adapter's context to be an Activity; the scan result is
            // delivered back to that activity.
            IntentIntegrator integrator = new IntentIntegrator((Activity) cntx);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan a QR Code");
            integrator.setResultDisplayDuration(0);
            integrator.setWide();  // Wide scanning rectangle
            integrator.setCameraId(0);  // Use a specific camera of the device
            integrator.initiateScan();
        }
    }


    public MoreGameAdapter(List<CouponsListModel> couponList, Context cntx) {
        this.cntx = cntx;
        this.couponList = couponList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_game_coupons, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CouponsListModel coupon = couponList.get(position);

        // The prefix is fixed text, so the date string is shown exactly as the model supplies it.
        holder.txtExpireIn.setText("Expired on " + coupon.getExpiryDate());

        // Try the cached image first, fall back to the network on failure
        Picasso
                .with(cntx)
                .load(Uri.parse(coupon.getWinImage()))
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(holder.imgCoupon, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        // Runs when the cached copy is missing or fails to load; this load may use
                        // the network and shows the top-bar drawable while loading and if it also
                        // fails.
                        Picasso.with(cntx)
                                .load(Uri.parse(coupon.getWinImage()))
                                .placeholder(R.drawable.top_bar_image)
                                .error(R.drawable.top_bar_image)
                                .into(holder.imgCoupon);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One row per coupon, with no header offset, so positions index couponList directly.
        return couponList.size();
    }
}
