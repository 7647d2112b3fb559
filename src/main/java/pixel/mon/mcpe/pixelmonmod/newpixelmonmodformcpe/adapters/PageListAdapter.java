/*
 * Displays a RecyclerView list that alternates ad cards and WebView pages with the same even/odd
 * scheme as ContentAdapter: even positions hold a view of type i placed into a card, and odd
 * positions hold a ListItem. Each page loads straight from the "Pixelmon Mod MCPE Info" asset
 * folder by file URL, with no download-button handling.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.i;

import java.util.List;

import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ListItem;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.R;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads.AdHelper;

public class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Even indices must hold i objects and odd indices ListItem, or the casts in onBindViewHolder
     * fail.
     */
    private final List<Object> items;
    private final Context context;

    public PageListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 1 (ad card) and position 1 gives 0 (page), so the ad/page pattern is
        // fixed by position alone.
        return (position % 2 == 0 ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // Every type except 0, which in practice means type 1, gets the ad card layout.
            default:

                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_list_adapter_ads, parent, false);
                viewHolder = new AdViewHolder(v1);

                break;

            case 0:

                // Reuses the page layout that ContentAdapter uses, but only its WebView is looked
                // up.
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page_list_adapter, parent, false);
                viewHolder = new PageViewHolder(v2);

                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:

                final PageViewHolder pageHolder = (PageViewHolder) holder;
                final ListItem listItem = (ListItem) this.items.get(position);

                pageHolder.webView.setBackgroundColor(Color.TRANSPARENT);
                pageHolder.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                pageHolder.webView.getSettings().setLoadsImagesAutomatically(true);
                // Loading by file URL lets the WebView resolve relative images and links against
                // the asset folder; subtitle "intro" opens ".../Pixelmon Mod MCPE
                // Info/intro.html".
                pageHolder.webView.loadUrl("file:///android_asset/Pixelmon Mod MCPE Info/" + listItem.getSubtitle() + ".html");
                break;
            default:

                AdViewHolder adHolder = (AdViewHolder) holder;
                i adView = (i) this.items.get(position);
                ViewGroup adCardView = (ViewGroup) adHolder.itemView;
                // Clearing the card and then detaching the view avoids IllegalStateException from
                // addView when the view still has a parent from an earlier bind.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // The view is added only when the "all_ads_on" preference is above 0; its default
                // of 0 leaves the card empty.
                if (AdHelper.getPrefInt(this.context, "all_ads_on") > 0) {
                    adCardView.addView(adView);
                }

                break;
        }

    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        private WebView webView;

        PageViewHolder(View itemView) {
            super(itemView);
            this.webView = (WebView) itemView.findViewById(R.id.webview);

        }
    }

    /**
     * Has no fields; itemView itself serves as the container in onBindViewHolder.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
