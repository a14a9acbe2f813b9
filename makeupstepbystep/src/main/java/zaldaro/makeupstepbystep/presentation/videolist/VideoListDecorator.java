/*
 * Adds the same pixel margin, read once from spacing_large, around every item of a RecyclerView
 * list.
 */
package zaldaro.makeupstepbystep.presentation.videolist;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zaldaro.makeupstepbystep.R;

public class VideoListDecorator extends RecyclerView.ItemDecoration {

    private int mItemMargin;

    public VideoListDecorator(Context context) {
        mItemMargin = context.getResources().getDimensionPixelSize(R.dimen.spacing_large);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, right and bottom get the margin and the top gets none, so the first item sits
        // flush at the top and neighbours are separated by exactly one margin.
        outRect.set(mItemMargin, 0, mItemMargin, mItemMargin);
    }
}
