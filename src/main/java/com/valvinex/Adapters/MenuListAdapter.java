/*
 * Drives a RecyclerView menu whose position 0 is a header row and whose later positions each show
 * one MenuModel, so a row's model index is its adapter position minus one. Binding sets the row's
 * text, left icon, divider and plain-text styling from the model's icon name and link type. A tap
 * dispatches on the link type, ignoring case, to start an activity that mostly receives the link
 * text as a "title" extra. The LogIn type reads two shared-preference flags at bind time, to
 * relabel the row, and again at click time, to pick the member menu or the login screen. The Game
 * type starts its activity only when a network is available.
 */
package com.valvinex.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvinex.Activity.CoffeeCardActivity;
import com.valvinex.Activity.ContactUsActivity;
import com.valvinex.Activity.DirectionActivity;
import com.valvinex.Activity.FunctionsActivity;
import com.valvinex.Activity.LatestNewsAndNotificationsActivity;
import com.valvinex.Activity.LogintoMemberZoneActivity;
import com.valvinex.Activity.MembersMenuActivity;
import com.valvinex.Activity.MoreActivity;
import com.valvinex.Activity.RSLBistroActivity;
import com.valvinex.Activity.ScratchAndWinGameNew;
import com.valvinex.Activity.WhatsOnActivity;
import com.valvinex.ValvinexRSLApp;
import com.valvinex.Models.MenuModel;
import com.valvinex.R;
import com.valvinex.Utils.Utils;

import java.util.List;

/**
 * With three models the item count is four: position 0 is the header, and positions 1, 2 and 3
 * bind models 0, 1 and 2. Every index into menuList therefore subtracts one from the adapter
 * position.
 */
public class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     /**
      * Stored as passed to the constructor; getItemCount and every bind and click read it
      * directly, with no copy kept here.
      */
     private List<MenuModel> menuList;
    /**
     * Context used to start the target activities, show the offline toast and resolve row colours.
     */
    Context cntx;
    /**
     * Any view type other than VIEW_HEADER produces a menu row in onCreateViewHolder.
     */
    private final int VIEW_HEADER=1;
    private final int VIEW_ITEM=2;

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, so with an empty list the adapter shows just the header.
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
        View belowLine;

        /**
         * The click listener is set once per holder and reads the holder's position only when
         * tapped, so a recycled holder dispatches for whatever row it shows at that moment.
         */
        public MenuViewHolder(View view) {
            super(view);
            txtMenuItem = (TextView) view.findViewById(R.id.txtMenuItem);
            // belowLine is the divider that the bind step shows, hides or makes invisible per row.
            belowLine = view.findViewById(R.id.belowLine);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is the header, so list items are offset by one
                    int position = MenuViewHolder.this.getPosition();

                    // Each branch compares the link type ignoring case; a type matching none of
                    // them, such as "NoLink", makes the tap do nothing.
                    if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Event")) {
                        Intent intent = new Intent(cntx, WhatsOnActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);

                    }else if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Menu")) {
                        Intent intent = new Intent(cntx, RSLBistroActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);

                    }else  if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Function")) {
                        Intent intent = new Intent(cntx, FunctionsActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);

                    }else  if (menuList.get(position-1).getLinkType().equalsIgnoreCase("LogIn")) {
                        // Missing keys default to an empty string, which fails the check below and
                        // sends the user to the login screen.
                        String islogged_in=  ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE).getString("is_logged_in", "");
                        String is_approved=  ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE).getString("is_approved_by_admin", "");

                        // Both flags must match exactly: is_logged_in "true" with
                        // is_approved_by_admin "0" still opens LogintoMemberZoneActivity.
                        // MembersMenuActivity is started without a title extra.
                        if (islogged_in.equals("true") && is_approved.equals("1")) {

                            Intent intent = new Intent(cntx, MembersMenuActivity.class);

                            cntx.startActivity(intent);
                        } else {
                            Intent intent = new Intent(cntx, LogintoMemberZoneActivity.class);
                            intent.putExtra("title", menuList.get(position-1).getLinkText());
                            cntx.startActivity(intent);
                        }
                    }
                    else if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Coffee")) {
                        Intent intent = new Intent(cntx, CoffeeCardActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);
                    }else  if (menuList.get(position-1).getLinkType().equalsIgnoreCase("More")) {
                        Intent intent = new Intent(cntx, MoreActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);
                    }
                    else if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Map")) {
                        Intent intent = new Intent(cntx, DirectionActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);
                    }
                    else if (menuList.get(position-1).getLinkType().equalsIgnoreCase("News")) {
                        Intent intent = new Intent(cntx, LatestNewsAndNotificationsActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
                        cntx.startActivity(intent);
                    } else  if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Game")) {
                        // When offline, no activity starts and only a short toast is shown.
                        if(Utils.isNetworkAvailable())
                        {
                            Intent intent = new Intent(cntx, ScratchAndWinGameNew.class);
                            intent.putExtra("title", menuList.get(position-1).getLinkText());
                            cntx.startActivity(intent);
                        }else{
                            Toast.makeText(cntx,"Please connect to internet to play the game",Toast.LENGTH_SHORT).show();
                        }


                    }else  if (menuList.get(position-1).getLinkType().equalsIgnoreCase("Contact")) {
                        Intent intent = new Intent(cntx, ContactUsActivity.class);
                        intent.putExtra("title", menuList.get(position-1).getLinkText());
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

    public MenuListAdapter(List<MenuModel> menuList, Context cntx) {
        this.cntx = cntx;
        this.menuList = menuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder only looks up imgHeader; every other view type inflates the dashboard
        // menu row.
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_header_menu, parent, false));
        }
        else{

            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_dashboard_menu, parent, false));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders get nothing bound here; the header's content comes from its layout.
        if (holder instanceof MenuViewHolder)
        {

            // Position 3 binds model 2, matching the offset used by the click handler.
            MenuModel menuModel = menuList.get(position - 1);

            // Uses the same preference flags as the click handler, so the row reads "ACCESS MEMBER
            // AREA" exactly when a tap would open the member menu. A change in those flags shows
            // only after the row is bound again.
            if(menuList.get(position-1).getLinkType().equalsIgnoreCase("LogIn"))
            {
                String islogged_in=  ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE).getString("is_logged_in", "");
                String is_approved = ValvinexRSLApp.getSharedPreference("shared_key_bairnsale", Context.MODE_PRIVATE).getString("is_approved_by_admin", "");

                if (islogged_in.equals("true") && is_approved.equals("1"))

                {
                    ((MenuViewHolder) holder).txtMenuItem.setText("ACCESS MEMBER AREA");
                } else {
                    ((MenuViewHolder) holder).txtMenuItem.setText(menuModel.getLinkText());
                }
            }
            else {
                ((MenuViewHolder) holder).txtMenuItem.setText(menuModel.getLinkText());
            }
            // A recycled holder may carry a hidden divider, so each row starts with it shown.
            ((MenuViewHolder) holder).belowLine.setVisibility(View.VISIBLE);
            // Hide the divider when the next item is a plain "NoLink" entry
            if( position<getItemCount()-1 )
            {
                // menuList.get(position) is the model after the one bound here, since this row
                // shows index position - 1. The guard keeps that index in range: with four models,
                // position 3 checks model 3, while position 4 skips the check. Unlike the other
                // comparisons, this one is case-sensitive.
                if(menuList.get(position).getLinkType().equals("NoLink"))
                    ((MenuViewHolder) holder).belowLine.setVisibility(View.GONE);
            }
            // The last row (position 4 with four models) keeps its divider's space but draws
            // nothing, because INVISIBLE is used rather than GONE.
            if(position== menuList.size()){
                ((MenuViewHolder) holder).belowLine.setVisibility(View.INVISIBLE);
            }

            // The icon name picks the left icon, with the right arrow always shown. An unknown
            // icon name styles the row as plain text: no drawables, a white background, the
            // no-link text colour and no divider. Each row starts from the layout's own background
            // and text colour, which a recycled holder may have lost.
            ((MenuViewHolder) holder).txtMenuItem.setBackgroundResource(0);
            ((MenuViewHolder) holder).txtMenuItem.setTextColor(cntx.getResources().getColor(R.color.menu_text_color));
            // These checks run after the divider rules, so the final else's GONE divider overrides
            // the VISIBLE or INVISIBLE set above. Icon name and link type are separate fields, so
            // the icon shown need not match where a tap leads.
            if (menuModel.getIconName().equalsIgnoreCase("WhatsOn")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.whats_on_icon, 0, R.drawable.right_arrow, 0);

            }else if (menuModel.getIconName().equalsIgnoreCase("Function")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.functions_icon, 0, R.drawable.right_arrow, 0);

            }
            else  if (menuModel.getIconName().equalsIgnoreCase("Bistro")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rsl_bistro_icon, 0, R.drawable.right_arrow, 0);

            }else  if (menuModel.getIconName().equalsIgnoreCase("LogIn")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_zone_icon, 0, R.drawable.right_arrow, 0);

            }
            else if (menuModel.getIconName().equalsIgnoreCase("Game")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.scratch_win_icon, 0, R.drawable.right_arrow, 0);

            }else if (menuModel.getIconName().equalsIgnoreCase("Coffee")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coffee_card_icon, 0, R.drawable.right_arrow, 0);

            }else  if (menuModel.getIconName().equalsIgnoreCase("Contact")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.contact_icon, 0, R.drawable.right_arrow, 0);

            }else if (menuModel.getIconName().equalsIgnoreCase("Map")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.directions_icon, 0, R.drawable.right_arrow, 0);

            }else if (menuModel.getIconName().equalsIgnoreCase("More")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.more_icon, 0, R.drawable.right_arrow, 0);

            }else  if (menuModel.getIconName().equalsIgnoreCase("News")) {
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.latest_news_icon, 0, R.drawable.right_arrow, 0);

            }

            else{
                ((MenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                ((MenuViewHolder) holder).txtMenuItem.setBackgroundColor(cntx.getResources().getColor(R.color.white));
                ((MenuViewHolder) holder).txtMenuItem.setTextColor(cntx.getResources().getColor(R.color.no_link_text_color));
                ((MenuViewHolder) holder).belowLine.setVisibility(View.GONE);
            }
        }

    }

    /**
     * One more than the model count, for the header; an empty list gives 1.
     */
    @Override
    public int getItemCount() {
        return menuList.size() + 1;
    }
}
