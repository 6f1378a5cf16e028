/*
 * Shows a "more" menu whose position 0 is a header image and whose later positions each show one
 * MoreListModel, at index position minus one. A row tap opens the model's external link with
 * ACTION_VIEW when its link flag is "1". Otherwise it starts GenericMorePagesActivity with the
 * page title, sub-pages, header image and phone number as extras. Binding a row sets its title and
 * loads its icon through a Picasso Target kept on the holder, which places the bitmap to the left
 * of a right arrow. The header image URL comes from the constructor and is loaded from cache
 * before the network.
 */
package com.valvinex.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvinex.Activity.GenericMorePagesActivity;
import com.valvinex.Models.MoreListModel;
import com.valvinex.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class MoreMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed; the item count is its size plus one for the header.
     */
    private List<MoreListModel> menuList;
    Context cntx;
    private final int VIEW_HEADER=1;
    private final int VIEW_ITEM=2;

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader (position))
            return VIEW_HEADER;

        return VIEW_ITEM;
    }

    private boolean isPositionHeader (int position) {
        return position == 0;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMenuItem;
        public ImageView imgIcon;
        /**
         * Held here so Picasso's weak reference to the target stays reachable until the load
         * finishes; each bind replaces it.
         */
        Target iconTarget;

        public MenuViewHolder(View view) {
            super(view);
            txtMenuItem = (TextView) view.findViewById(R.id.txtMenuItem);

            // Set once per holder; the position is read at tap time, so a recycled holder acts for
            // the row it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is the header, so list items are offset by one
                    int position = MoreMenuListAdapter.MenuViewHolder.this.getPosition();
                    // The flag must equal "1" exactly; any other value, including "0", opens the
                    // in-app page instead.
                    if(menuList.get(position-1).getIsLinkToOtherApp_Website().equals("1")){
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(menuList.get(position-1).getApp_WebsiteLink()));
                        cntx.startActivity(i);
                    }else {
                        Intent intent = new Intent(cntx, GenericMorePagesActivity.class);
                        intent.putExtra("page_title", menuList.get(position - 1).getPageTitle());
                        intent.putExtra("sub_pages", menuList.get(position - 1).getMoreSubPages());
                        intent.putExtra("header_image", menuList.get(position - 1).getHeaderImage());
                        intent.putExtra("phone_no", menuList.get(position - 1).getPhoneNo());

                        cntx.startActivity(intent);
                    }
                }
            });
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHeader;

        public HeaderViewHolder(View view) {
            super(view);
            imgHeader= (ImageView) view.findViewById(R.id.imgHeader);
        }
    }
    /**
     * Defaults to empty and is replaced by the constructor argument; a null or empty value leaves
     * the header without a loaded image.
     */
    String header_image="";


    public MoreMenuListAdapter(List<MoreListModel> menuList, String header_image, Context cntx) {
        this.cntx = cntx;
        this.menuList = menuList;
        this.header_image=header_image;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header type gets the header_more layout; every other type is a menu row.
        if (viewType == VIEW_HEADER )
        {

            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_more, parent, false));
        }else {
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_more_menu, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder)
        {

            // Position 1 binds model 0, the same offset the click handler uses.
            MoreListModel moreListModel = menuList.get(position-1);
            ((MenuViewHolder) holder).txtMenuItem.setText(moreListModel.getPageTitle());

            // Page icon on the left, arrow on the right. Picasso holds a target only weakly, so the
            // holder keeps it, and a recycled holder's older load is cancelled before the new one.
            if (((MenuViewHolder) holder).iconTarget != null)
                Picasso.with(cntx).cancelRequest(((MenuViewHolder) holder).iconTarget);
            Picasso.with(cntx)
                    .load(moreListModel.getPageIcon())
                    .into(((MenuViewHolder) holder).iconTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                            // setCompoundDrawables draws only within bounds already set, so both
                            // drawables get explicit bounds: the bitmap at its pixel size and the
                            // arrow at its intrinsic size.
                            Drawable d = new BitmapDrawable(bitmap);
                            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                            final Drawable right_arrow= cntx.getResources().getDrawable(R.drawable.right_arrow);
                            int  fixed_Height_Width_of_arrow= right_arrow.getIntrinsicHeight();
                            right_arrow.setBounds(0, 0, right_arrow.getIntrinsicWidth(), fixed_Height_Width_of_arrow);


                            ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawables(d, null,  right_arrow, null);

                        }

                        // A failed load leaves the row's drawables as they were.
                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });


        }
        else if(holder instanceof HeaderViewHolder){

            // Skipped when no URL was given, so no image request is made for the header.
            if(header_image!=null && !header_image.isEmpty())

            {


            // Try the cached image first, fall back to the network on failure
            Picasso
                    .with(cntx)
                    .load(Uri.parse(header_image))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(((HeaderViewHolder) holder).imgHeader, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // Reached when the offline cache lacks the image or fails; this load
                            // may use the network and falls back to the top-bar drawable.
                            Picasso.with(cntx)
                                    .load(Uri.parse(header_image))
                                    .placeholder(R.drawable.top_bar_image)
                                    .error(R.drawable.top_bar_image)
                                    .into(((HeaderViewHolder) holder).imgHeader);
                        }
                    });
        }
    }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields 1, so the header row always appears.
        return menuList.size() + 1;
    }
}
