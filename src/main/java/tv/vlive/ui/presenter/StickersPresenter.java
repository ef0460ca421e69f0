package tv.vlive.ui.presenter;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStickersBinding;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.ellerton.japng.android.api.ApngDrawable;

import tv.vlive.ui.home.sticker.model.StickerItem;
import tv.vlive.ui.home.sticker.model.StickerItemViewModel;

/**
 * Shows a pack's stickers in a four-column grid and enlarges one at a time over the grid;
 * selected, selectedItem, sourceView and targetView are set and cleared together.
 */
public class StickersPresenter extends StubPresenter<StubStickersBinding, StickersPresenter.Model> {

    private boolean selected = false;
    private StickerItem selectedItem = null;
    private StickerImageView sourceView = null;
    private StickerImageView targetView = null;
    private Disposable hideTimer;
    /**
     * Counts how many more times an animated sticker replays after its first run ends; 1 means it
     * plays twice in total.
     */
    private int pendingLoops = 1;

    public StickersPresenter() {
        super(Model.class);
    }

    @Override
    public void onCreate(@NonNull ViewHolder<StubStickersBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(StickerItem.class, R.layout.view_sticker_item, StickerItemViewModel.class, this));
        GridLayoutManager manager = new GridLayoutManager(holder.context, 4);
        holder.binder.recyclerView.setLayoutManager(manager);
        // With no item animator, clear() and addAll() in onBind swap items without animating.
        holder.binder.recyclerView.setItemAnimator(null);
        holder.binder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int measuredWidth = parent.getMeasuredWidth();
                // The cell is a quarter of the list width, and the spare room beyond 78dp is taken
                // as the spacing; it is clamped at 0 so narrow lists get no negative offsets.
                int spacingSize = Math.max(measuredWidth / 4 - DimenCalculator.dpToPxCached(78.0f), 0);
                // Example: with a spacing of 30px, gridWidth is 40, so the left offsets for
                // columns 0 to 3 are 0, 10, 20 and 30px.
                int gridWidth = (int) (spacingSize * 4.0f / 3.0f);

                // The column is the adapter position mod 4, which matches the span count set on
                // the layout manager.
                switch (parent.getChildAdapterPosition(view) % 4) {
                    case 0:
                        // first column
                        break;

                    case 1:
                        outRect.left = gridWidth - spacingSize;
                        break;

                    case 2:
                        outRect.left = gridWidth * 2 - spacingSize * 2;
                        break;

                    case 3:
                        // last column
                        outRect.left = spacingSize;
                        break;
                }

                outRect.bottom = DimenCalculator.dpToPxCached(20.0f);
            }
        });
        holder.binder.recyclerView.setAdapter(adapter);
    }

    public static Model newModel(StickerPack pack) {
        return new Model(pack);
    }

    @Override
    public void onBind(@NonNull ViewHolder<StubStickersBinding, Model> holder, @NonNull Model model) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        for (int i = 0; i < model.stickers.size(); i++) {
            StickerItem item = model.stickers.get(i);
            // Each item keeps the holder so toggleEnlarge can find the enlarged view and the grid
            // from the item alone.
            item.viewHolder = holder;
        }
        adapter.clear();
        adapter.addAll(model.stickers);
    }

    /**
     * A tap while a sticker is enlarged closes it, whichever sticker was tapped; otherwise the
     * tapped sticker is shown enlarged over its cell.
     */
    public void toggleEnlarge(final StickerImageView view, final StickerItem item) {
        final StickerImageView enlargedView = item.viewHolder.binder.largeImageView;
        if (selected) {
            // Uses the stored sourceView, not the tapped view, because the tap that closes may
            // come from a different cell.
            restoreViews(sourceView, enlargedView, item);
            if (item.pack.animationYn) {
                enlargedView.stopAnimation();
            }
            if (hideTimer != null) {
                hideTimer.dispose();
                hideTimer = null;
            }
            selected = false;
            selectedItem = null;
            sourceView = null;
            targetView = null;
        } else {
            selected = true;
            selectedItem = item;
            sourceView = view;
            targetView = enlargedView;
            item.viewHolder.binder.recyclerView.setAlpha(0.5f);
            int[] location = new int[2];
            int[] parentLocation = new int[2];
            view.getLocationOnScreen(location);
            item.viewHolder.binder.recyclerView.getLocationOnScreen(parentLocation);
            int dstLeft = location[0];
            // The left value stays in screen coordinates, but the top is made relative to the
            // grid; this assumes the grid and the enlarged view's parent share a left edge.
            int dstTop = location[1] - parentLocation[1];
            int rightCenter = dstLeft + view.getMeasuredWidth() / 2;
            int topCenter = dstTop + view.getMeasuredHeight() / 2;
            // Centers the enlarged view on the cell's center, which only works if the enlarged
            // view has already been measured.
            int leftMargin = rightCenter - enlargedView.getMeasuredWidth() / 2;
            int topMargin = topCenter - enlargedView.getMeasuredHeight() / 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) enlargedView.getLayoutParams();
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;
            enlargedView.setLayoutParams(params);
            enlargedView.setVisibility(View.VISIBLE);
            enlargedView.setImageDrawable(view.getDrawable());
            // The original cell is hidden but keeps its space, so the grid layout does not shift.
            view.setVisibility(View.INVISIBLE);
            if (item.pack.animationYn) {
                pendingLoops = 1;
                enlargedView.setAnimationExtListener(new ApngDrawable.AnimationListener() {
                    @Override
                    public void onAnimationStart(ApngDrawable drawable) {

                    }

                    @Override
                    public void onAnimationEnd(ApngDrawable drawable) {
                        // At the end of the first run, a second run is started; the 1ms timer
                        // sends the restart to a later main-thread turn instead of calling it
                        // inside the listener callback.
                        if (pendingLoops == 1) {
                            pendingLoops = 0;
                            Observable.timer(1, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(l -> enlargedView.restartAnimation(),
                                            e -> {});
                        } else {
                            // After the second run the enlarged view closes by itself, and the
                            // state is cleared as if it had been tapped.
                            view.setAnimationExtListener(null);
                            restoreViews(view, enlargedView, item);
                            selected = false;
                            selectedItem = null;
                            sourceView = null;
                            targetView = null;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(ApngDrawable drawable) {

                    }
                });
                enlargedView.restartAnimationOrForce(true);
            } else {
                // A static sticker closes by itself after 3 seconds; hideTimer is kept so a tap or
                // dismissIfActive can cancel it first.
                hideTimer = Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            restoreViews(view, enlargedView, item);
                            selected = false;
                            selectedItem = null;
                            sourceView = null;
                            targetView = null;
                            hideTimer = null;
                        });
            }
        }
    }

    private void restoreViews(View view, StickerImageView enlargedView, StickerItem item) {
        view.setVisibility(View.VISIBLE);
        enlargedView.setVisibility(View.INVISIBLE);
        item.viewHolder.binder.recyclerView.setAlpha(1.0f);
    }

    /**
     * Closes the enlarged sticker if one is open. It returns true when it closed one, so callers
     * can consume the event, such as a back press.
     */
    public boolean dismissIfActive() {
        if (selected) {
            restoreViews(sourceView, targetView, selectedItem);
            if (selectedItem.pack.animationYn) {
                targetView.stopAnimation();
            }
            selected = false;
            if (hideTimer != null) {
                hideTimer.dispose();
                hideTimer = null;
            }
            selectedItem = null;
            sourceView = null;
            targetView = null;
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_stickers;
    }

    public static class Model {

        private final List<StickerItem> stickers;

        public Model(StickerPack pack) {
            List<StickerItem> stickers = new ArrayList<>();
            int count = 0;
            // Sticker numbers start at 1 and end at stickerCount; a count of zero or less gives an
            // empty list.
            while (count < pack.stickerCount) {
                StickerItem item = new StickerItem(pack, ++count);
                stickers.add(item);
            }
            this.stickers = stickers;
        }

    }

}
