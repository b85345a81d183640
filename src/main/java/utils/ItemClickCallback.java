/*
 * Listener that the row-click helper calls with the tapped view and its adapter position.
 */
package utils;

import android.view.View;

/** Row taps reported by {@link RecyclerItemClickListener}. */
public interface ItemClickCallback {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
