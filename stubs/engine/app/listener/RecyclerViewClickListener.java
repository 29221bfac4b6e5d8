// Stand-in for the maker's ads library: the click listener its billing plan lists report to.
package engine.app.listener;

import android.view.View;

public interface RecyclerViewClickListener {

    void onViewClicked(View view, int position);

    void onListItemClicked(View view, String productId);

    void onViewClicked(int position);
}
