/*
 * Shows either an info block or a list, chosen by app_data_manage in the JSON saved under
 * _data_meta. A pageMode of 0 shows block_info and hides block_content. Any other value builds the
 * RecyclerView with 21 ListItem rows mixed with i views and hands them to a ContentAdapter. In
 * list mode, insertAdPlaceholders, configureAds and loadAdAt share the items list and must run in
 * that order.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads.AdHelper;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.adapters.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class Classes_page_list extends c {

    private List<Object> items = new ArrayList<Object>();
    private RecyclerView recyclerView;
    Activity activity;
    int pageMode;

    // loads the ads one after another, each finished load triggers the next ad two items further
    private void loadAdAt(final int index) {
        // With 43 entries the chain requests indices 0 through 42 and stops at 44. Success and
        // failure both advance it, so one failed view does not halt the rest.
        if (index < items.size()) {
            Object item = items.get(index);
            if (!(item instanceof i)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            final i ad = (i) item;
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
        // Inserting at every second position while the list grows turns 21 items into 43 entries.
        // The 22 i views sit at 0, 2, ..., 42, the last one appended at the end, and the list
        // items sit at odd indices.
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
                // The posted runnable reads the card's width later than onCreate. The width minus
                // padding, divided by density, becomes the width in density units, with a fixed
                // height of 200.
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

        //show only info if content manage is 0
        String fromPrefs = AdHelper.getDataString(activity, "_data_meta");
        String contentManage = AdHelper.getJsonString(fromPrefs, "app_data_manage");
        // A value that is not an integer counts as 0, as the start screen saved it as all_ads_on.
        try {
            pageMode = Integer.parseInt(contentManage);
        } catch (NumberFormatException e) {
            pageMode = 0;
        }

        // Any nonzero pageMode, negative ones included, takes the list branch.
        if (0 == pageMode) {
            ScrollView infoBlock = (ScrollView) findViewById(R.id.block_info);
            infoBlock.setVisibility(View.VISIBLE);
            LinearLayout contentBlock = (LinearLayout) findViewById(R.id.block_content);
            contentBlock.setVisibility(View.GONE);

        } else {
            //recyler view
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);
            // add list
            for (int position = 0; position <= 20; position++) {
                items.add(new ListItem("Pixelmon", String.valueOf(position)));
            }

            insertAdPlaceholders();
            configureAds();
            ContentAdapter adapter = new ContentAdapter(this, this.items);
            recyclerView.setAdapter(adapter);
            recyclerView.b(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
        // recyclerView is assigned only in the list branch, so with pageMode 0 this guard keeps
        // onResume from touching a null view. A negative pageMode builds the list but skips this
        // call.
        if (0 < pageMode) {
            recyclerView.b(0);
        }

    }
}
