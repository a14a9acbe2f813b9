/*
 * Spaces the video list's items using the spacing_large dimension, read once in pixels.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import brirorio.freemusicalgreetings.R;

/**
 * Decorator for the list of videos
 */
public class VideoListDecorator extends RecyclerView.ItemDecoration {

    private int mItemMargin;

    public VideoListDecorator(Context context) {
        mItemMargin = context.getResources().getDimensionPixelSize(R.dimen.spacing_large);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, right and bottom get the margin and the top gets none, so with a 16px margin
        // adjacent items are 16px apart, not 32px.
        outRect.set(mItemMargin, 0, mItemMargin, mItemMargin);
    }
}
