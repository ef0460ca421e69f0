package tv.vlive.ui.presenter.uke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;

import com.naver.vapp.base.uke.legacy.EmptySpace;

/**
 * Shows an EmptySpace item as a full-width container with a single child view. The child is sized
 * by the item and tinted with item.color.
 */
public class EmptySpacePresenter extends UkePresenter<EmptySpace> {
    /**
     * Refers only to the most recently created holder's view, because the presenter is shared
     * across holders.
     */
    private View emptyView;
    private RelativeLayout container;
    private int height;
    private int backgroundColor;
    private OnEmptySpaceClickListener clickListener;

    public EmptySpacePresenter() {
        // -1 as an Android color int is 0xFFFFFFFF, which is opaque white.
        this(-1);
    }

    public EmptySpacePresenter(int backgroundColor) {
        super((item, index, total) -> (item instanceof EmptySpace));
        this.backgroundColor = backgroundColor;
    }

    public EmptySpacePresenter(OnEmptySpaceClickListener listener) {
        this();
        this.clickListener = listener;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        container = new RelativeLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setBackgroundColor(backgroundColor);

        emptyView = new View(parent.getContext());
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(emptyView);
        // The click is taken on the whole container, so margins set in bind are clickable too.
        container.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onEmptySpaceClick();
            }
        });
        return new UkeHolder(container, getEvent());
    }

    @Override
    public void bind(UkeHolder holder, EmptySpace item) {
        // The item's size becomes the height, and its margins are applied as RelativeLayout
        // margins on the holder's root view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, item.height);
        params.topMargin = item.margins.top;
        params.bottomMargin = item.margins.bottom;
        params.leftMargin = item.margins.left;
        params.rightMargin = item.margins.right;
        holder.itemView.setLayoutParams(params);
        ((RelativeLayout) holder.itemView).getChildAt(0).setBackgroundColor(item.color);
        // Records only the last bound item's size. getHeight does not track any particular holder.
        height = item.height;
    }

    @Override
    public void unbind(UkeHolder holder) {
        // Cleared on any recycle, even when the recycled holder is not the one whose view this
        // field holds.
        this.emptyView = null;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public int getHeight() {
        return height;
    }

    public interface OnEmptySpaceClickListener {
        void onEmptySpaceClick();
    }
}
