/*
 * Spaces out RecyclerView cells by giving each one a fixed pixel margin on its left, right and
 * bottom. The margin is read once from a dimension resource.
 */
package talsatix.oldiesmusicplayer.presentation.videolist;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import talsatix.oldiesmusicplayer.R;

/**
 * Put spaces between items of a Recycler View
 * Try to create similar a GridView
 */

public class VideoListDecorator extends RecyclerView.ItemDecoration {

    private int mItemMargin;

    public VideoListDecorator(Context context) {
        mItemMargin = context.getResources()
                .getDimensionPixelSize(R.dimen.spacing_large);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // There is no top margin. With a margin of 16 px, neighbouring cells end up 32 px apart
        // sideways and 16 px apart vertically.
        outRect.set(mItemMargin, 0, mItemMargin, mItemMargin);

    }

}
