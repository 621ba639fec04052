/*
 * Sets the spacing around items in a horizontal product list. Neighbouring items each give half of
 * space, so the gap between them adds up to about one space. The first and last items get twice
 * space at the outer edge, and every item gets a fixed 10 px above and below.
 */
package it.calrafen.instore.home.sections.sliders;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HSlidersProductsSpaceDecorator extends RecyclerView.ItemDecoration {

    private int space;

    public HSlidersProductsSpaceDecorator(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return; // Don't set any offsets and bail out
        }
        // The count comes from the RecyclerView state, not from the adapter.
        int itemCount = state.getItemCount();
        outRect.top = outRect.bottom = 10;
        if (itemPosition == 0) { // First element → double space left
            outRect.left = 2 * space;
        }
        else {
            // Integer division rounds down. With space 15, each side gets 7, so the gap between
            // two items is 14.
            outRect.left = space / 2;
        }

        // If it is the last element → double space right
        if (itemCount > 0 && itemPosition == --itemCount) {
            outRect.right = 2 * space;
        }
        else {
            outRect.right = space / 2;
        }

    }
}
