/*
 * Spaces RecyclerView items by reporting per-item offsets. The spacing is one dimension resource,
 * read as whole pixels once in the constructor.
 */
package alrito.aprenderacantar.presentation.videolist;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import alrito.aprenderacantar.R;

public class VideoListDecorator extends RecyclerView.ItemDecoration {

    private int mItemMargin = 0;


    public VideoListDecorator(Context context) {
        mItemMargin = context.getResources().getDimensionPixelSize(R.dimen.spacing_large);
    }

    /**
     * The top offset is zero, so two stacked items are separated by exactly one margin, the upper
     * item's bottom one.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //Side and bottom margin for every item
        outRect.set(mItemMargin, 0, mItemMargin, mItemMargin);
    }
}
