/*
 * Shows a RecyclerView list that alternates ad cards and HTML pages read from the app's assets.
 * Even positions get a card that holds the items entry as a child view, and odd positions get a
 * ListItem whose subtitle names an asset file. When that file contains a <downloadbutton> tag, the
 * page is replaced by a button that copies the tagged URL through copyUrl and then calls
 * AdHelper.showAds. The items list must keep this even/odd layout, since binding casts each entry
 * by its position.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.adapters;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.i;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ListItem;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.R;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads.AdHelper;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries alternate, with objects of type i at even indices and ListItem at odd indices; a
     * mismatch throws ClassCastException in onBindViewHolder.
     */
    private final List<Object> items;
    /**
     * Used for asset access, the clipboard service, toasts and the ad preference lookups.
     */
    private final Context context;
    public ContentAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Reads a whole asset as UTF-8 and joins its lines with no separator; a missing file throws
     * IOException to the caller. Only the raw stream is closed in finally, whether or not reading
     * succeeds.
     */
    private String readAssetText(String filename) throws IOException {
        InputStream input = null;

        StringBuilder buf = new StringBuilder();

        try {
            input = context.getAssets().open(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            // readLine strips line terminators, so "a\nb" becomes "ab"; this also lets the
            // download tag regex match text that was split across lines.
            for (String str; (str=in.readLine()) != null; ) {
                buf.append(str);
            }
        } finally {
            if (input != null) input.close();
        }

        return new String(buf);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Even positions map to type 1 and odd positions to 0: position 0 gives 1 (ad card), 1
        // gives 0 (page), 2 gives 1, and so on.
        return (position % 2 == 0 ? 1 : 0);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // Every type other than 0 lands here, so type 1 from getItemViewType gets the ad card
            // layout.
            default:
                viewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_list_adapter_ads, parent, false));
                break;
            case 0:
                viewHolder = new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page_list_adapter, parent, false));
                break;
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the type from the position rather than reading it from the holder; both agree
        // because getItemViewType depends only on position.
        switch (getItemViewType(position)) {
            case 0:
                final PageViewHolder pageHolder = (PageViewHolder) holder;
                final ListItem listItem = (ListItem) this.items.get(position);
                pageHolder.webView.setBackgroundColor(Color.TRANSPARENT);
                pageHolder.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                pageHolder.webView.getSettings().setLoadsImagesAutomatically(true);
                String html = null;
                try {
                    // The subtitle becomes a file name inside the "Pixelmon Mod For Minecraft PE"
                    // asset folder, so subtitle "guide" reads "Pixelmon Mod For Minecraft
                    // PE/guide.html".
                    html = readAssetText("Pixelmon Mod For Minecraft PE/" + listItem.getSubtitle() + ".html");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The non-greedy match finds each tag pair separately, and the loop keeps only the
                // last one, so two tags yield the second URL.
                Pattern pattern = Pattern.compile("<downloadbutton>(.*?)</downloadbutton>");
                Matcher matcher = pattern.matcher(html);
                String link = "";
                while (matcher.find()) {
                    link = matcher.group();
                }
                // group() includes the tags, so they are stripped:
                // "<downloadbutton>x</downloadbutton>" yields "x". With no tag, link stays "" and
                // the page branch runs.
                final String url = link.replace("<downloadbutton>", "").replace("</downloadbutton>", "");
                if (!url.equals("")) {
                    // In this branch the HTML is never loaded into the WebView, so the item shows
                    // only the copy button.
                    pageHolder.webView.setVisibility(View.GONE);
                    pageHolder.copyUrlButton.setVisibility(View.VISIBLE);
                    pageHolder.copyUrlButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // url is final and captured per bind, so each click copies the URL of
                            // the page bound last to this holder.
                            copyUrl(url);
                            AdHelper.showAds(ContentAdapter.this.context);
                        }
                    });
                } else {
                    // A reused holder may have shown a download page, so the views are reset.
                    pageHolder.webView.setVisibility(View.VISIBLE);
                    pageHolder.copyUrlButton.setVisibility(View.GONE);
                    // With a null base URL the WebView uses about:blank, so relative links and
                    // images in the HTML do not resolve against the asset folder.
                    pageHolder.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
                break;
            default:
                AdViewHolder adHolder = (AdViewHolder) holder;
                i adView = (i) this.items.get(position);
                ViewGroup adCardView = (ViewGroup) adHolder.itemView;
                // A recycled holder may still hold the view from an earlier bind, so the card is
                // emptied first.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the view is detached from whichever card held it before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // getPrefInt reads the "_is_ads" preferences with a default of 0, so until a value
                // above 0 is stored the card stays empty.
                if (AdHelper.getPrefInt(this.context, "all_ads_on") > 0) {
                    adCardView.addView(adView);
                }
                break;
        }
    }
    /**
     * Pre-Honeycomb devices only have the text-only android.text.ClipboardManager, and newer ones
     * use ClipData. Both paths end with the same toast.
     */
    public void copyUrl(String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            // Gets a handle to the clipboard service.
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("Message", text);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(context, "URL copied now paste in your browser to download Mod", Toast.LENGTH_LONG).show();
    }
    /**
     * Both views come from layout_page_list_adapter, and onBindViewHolder toggles which of the two
     * is visible.
     */
    public class PageViewHolder extends RecyclerView.ViewHolder {
        private WebView webView;
        private LinearLayout copyUrlButton;
        PageViewHolder(View itemView) {
            super(itemView);
            this.webView = (WebView) itemView.findViewById(R.id.webview);
            this.copyUrlButton = (LinearLayout) itemView.findViewById(R.id.btn_copy_url);
        }
    }

    /**
     * Holds no references; the card root (itemView) is itself the container that receives the view
     * in onBindViewHolder.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
