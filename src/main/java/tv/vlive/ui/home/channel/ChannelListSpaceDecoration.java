package tv.vlive.ui.home.channel;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.util.DimensionUtils;

/**
 * Adds spacing to list rows after the leading items.
 */
public class ChannelListSpaceDecoration extends RecyclerView.ItemDecoration {

  private final int topSpacing;
  private final int bottomSpacing;
  private final boolean hasHeaderItem;

  public ChannelListSpaceDecoration(Context context,
                                    boolean hasHeaderItem, int spaceTop, int spaceBottom) {
    topSpacing = DimensionUtils.dpToPx(context, spaceTop);
    bottomSpacing = DimensionUtils.dpToPx(context, spaceBottom);
    this.hasHeaderItem = hasHeaderItem;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Returns NO_POSITION (-1) for views not laid out, which gets no offset.
    int position = parent.getChildLayoutPosition(view);

    if (hasHeaderItem) {
      // With a header the first spaced row is at 3, otherwise at 1; only that row also gets top
      // spacing.
      if (position == 3) {
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;

      } else if (position > 3) {
        outRect.bottom = bottomSpacing;
      }

    } else {
      if (position == 1) {
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;

      } else if (position > 1) {
        outRect.bottom = bottomSpacing;
      }
    }
  }
}
