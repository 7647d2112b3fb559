/*
 * Shows a RecyclerView of thirteen ListItem rows mixed with i views through a PageListAdapter.
 * onCreate fills items, insertAdPlaceholders puts an i at every even index, and configureAds later
 * sizes those views and starts loadAdAt(0), which requests them one after another. All three steps
 * and the adapter share the items list, so the mixed layout must exist before configureAds reads
 * it.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads.AdHelper;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.adapters.PageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class Classes_intro_list extends c {

    private List<Object> items = new ArrayList<Object>();

    final AdHelper adHelper = new AdHelper();
    private RecyclerView recyclerView;
    int pendingIndex = 0;
    Activity activity;

    // loads the ads one after another, each finished load triggers the next ad two items further
    private void loadAdAt(final int index) {
        // An index past the end stops the chain. With 27 entries the last request is at 26, and 28
        // ends it.
        if (index < items.size()) {
            Object item = items.get(index);
            if (!(item instanceof i)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            final i ad = (i) item;
            // Both the success and the failure callback move on to index + 2, the next even slot,
            // so one failed view does not stop the rest from being requested.
            ad.setAdListener(new com.google.android.gms.ads.a_2() {
                                 @Override
                                 public void a() {
                                     super.a();
                                     loadAdAt(index + 2);
                                 }

                                 @Override
                                 public void a(int errorCode) {

                                     loadAdAt(index + 2);
                                 }
                             }
            );
            // When all_ads_on is not positive no request is made, and nothing in this method moves
            // on to the next index.
            int allAds = AdHelper.getPrefInt(this, "all_ads_on");
            if (allAds > 0) {
                ad.a(AdHelper.buildAdRequest());
            }

        }
    }

    private void insertAdPlaceholders() {
        // Each insert grows the list by one while position grows by two, so the bound keeps
        // moving. With 13 items it inserts at 0, 2, ..., 26, fourteen times, leaving 27 entries
        // with i views at even indices and list items at odd ones.
        for (int position = 0; position <= items.size(); position += 2) {
            i adPlaceholderView = new i(activity);

            items.add(position, adPlaceholderView);
        }
    }

    private void configureAds() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                final float scale = activity.getResources().getDisplayMetrics().density;
                // The card's inner pixel width is divided by density. For example, 720 minus 16
                // and 16 padding at density 2.0 gives 344, paired with a fixed 200. Every view
                // gets the same size because the same card is looked up on each pass.
                for (int position = 0; position <= items.size(); position += 2) {
                    i ad = (i) items.get(position);
                    CardView cardView = (CardView) findViewById(R.id.ad_card_view);
                    int adWidth = cardView.getWidth() - cardView.getPaddingLeft()
                            - cardView.getPaddingRight();
                    ad.setAdSize(new d_2((int) (adWidth / scale), 200));
                    ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                }
                loadAdAt(0);
            }

        });
    }


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        //start app ad
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(saveInstanceState);
        activity = this;
        setContentView(R.layout.layout_page_list);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // add list
        for (int position = 0; position <= 12; position++) {
            items.add(new ListItem("God of War", String.valueOf(position)));
        }

        insertAdPlaceholders();
        configureAds();
        PageListAdapter adapter = new PageListAdapter(this, this.items);
        recyclerView.setAdapter(adapter);
        recyclerView.b(0);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
        recyclerView.b(0);

    }
}
