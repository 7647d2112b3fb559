// Stand-in for the support library's RecyclerView, under the shrunk names the app calls: a vertical,
// scrollable list that makes and binds one holder for every item of its adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        rows.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    /** Scrolls the row at this position to the top. */
    public void b(int position) {
        scrollTo(0, rows.getChildAt(position).getTop());
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
