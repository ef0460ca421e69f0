package com.naver.vapp.ui.globaltab.more.store.sticker;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.databinding.StubStickersBinding;
import com.naver.vapp.model.store.sticker.V2StickerPack;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItem;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItemUkeBinder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.ellerton.japng.android.api.ApngDrawable;

/**
 * Sticker pack의 sticker 목록에 대한 presenter
 */
public class StickersPresenter extends StubPresenter<StubStickersBinding, StickersPresenter.Model> {
	/**
	 * Holds one StickerItem per sticker in the pack, numbered from 1 up to stickerCount; a count
	 * of zero or less gives an empty list.
	 */
	public static class Model {
		private final List<StickerItem> stickers;

		public Model(final V2StickerPack stickerPack) {
			List<StickerItem> stickers = new ArrayList<>();
			for (int i = 0; i < stickerPack.stickerCount; i++) {
				stickers.add(new StickerItem(stickerPack, i + 1));
			}
			this.stickers = stickers;
		}
	}

	/**
	 * 1 means the first playback of an animated sticker is still running; 0 means the replay has
	 * started.
	 */
	private int animStep = 1;

	private boolean animating = false;
	// animation이 진행되는 대상 sticker를 추적하기 위해 필요
	private StickerItem selectedItem = null;
	// animation 중간에 취소되지 않고 정상적으로 animation이 끝났을 때 원래 크기로 복원하기 위해 필요
	private StickerImageView smallView = null;
	// animation 중간에 취소되지 않고 정상적으로 animation이 끝났을 때 원래 크기로 복원하기 위해 필요
	private StickerImageView largeView = null;
	// animation 중간에 취소되는 경우에 동작하지 않도록 하기 위해 필요
	private Disposable timerDisposable;

	public StickersPresenter() {
		super(Model.class);
	}

	/**
	 * animation이 취소되거나 끝나는 등의 작업을 할 때 둘을 한번에 바꾸기 위해 추가
	 * @param smallView 원래 크기로 변경할 대상 view
	 * @param bigView 확대되었던 view
	 * @param item 표시중인 sticker item
	 */
	private void showAnimationViews(View smallView, StickerImageView bigView, StickerItem item) {
		// Hides the enlarged view, restores the list to full opacity and shows the small sticker
		// again.
		bigView.setVisibility(View.INVISIBLE);
		item.holder.binder.recyclerView.setAlpha(1f);
		smallView.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs when the 3 second timer for a still sticker ends and clears all animation state so the
	 * next tap starts a new zoom.
	 */
	private void onTimer(final StickerImageView smallView, final StickerImageView bigView, final StickerItem item, Long tick) throws Exception {
		showAnimationViews(smallView, bigView, item);

		animating = false;
		selectedItem = null;
		this.smallView = null;
		this.largeView = null;
		timerDisposable = null;
	}

	@Override
	public void onBind(StubPresenter.ViewHolder<StubStickersBinding, Model> holder, Model model) {
		// Items keep the holder so toggleZoom can reach the shared recycler view and large image
		// view.
		PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
		for (int i = 0; i < model.stickers.size(); i++) {
			model.stickers.get(i).holder = holder;
		}
		// Clearing first keeps a recycled holder from showing the previous pack's stickers.
		adapter.clear();
		adapter.addAll(model.stickers);
	}

	@Override
	public void onCreate(StubPresenter.ViewHolder<StubStickersBinding, Model> holder) {
		PresenterAdapter adapter = new PresenterAdapter();
		adapter.addPresenter(new ViewModelPresenter(StickerItem.class, R.layout.Qi, StickerItemUkeBinder.class, this));

		// Four columns; the decoration below also assumes 4, so both must change together.
		GridLayoutManager lm = new GridLayoutManager(holder.context, 4);
		holder.binder.recyclerView.setLayoutManager(lm);
		// No item animator, so a rebind does not move views while a zoom is being placed.
		holder.binder.recyclerView.setItemAnimator(null);
		holder.binder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int n = 4;
				// Spare width per cell beyond a 78dp sticker, floored at 0 for narrow lists. For a
				// 400px list with 78dp as 156px: 100 - 156 is negative, so spacing is 0.
				int spacing = parent.getMeasuredWidth() / n - DimenCalculator.dpToPxCached(78.0F);
				spacing = Math.max(spacing, 0);
				// With spacing 30 and n 4, zoomedWidth is 40, so columns 1, 2 and 3 shift left by
				// 10, 20 and 30, spreading the spare space evenly.
				int zoomedWidth = (int)(spacing*(float)n/(n-1));
				switch (parent.getChildAdapterPosition(view) % n) {
					// 2번째 아이템은 spacing의 1/3 만큼 이동
				case 1:
					outRect.left = zoomedWidth-spacing;
					break;
				// 3번째 아이템은 spacing의 2/3 만큼 이동
				case 2:
					outRect.left = zoomedWidth*2-spacing*2;
					break;
				// 마지막 아이템은 spacing 만큼 이동
				case 3:
					outRect.left = spacing;
					break;
				// 0번째 아이템은 이동 없음
				}
				// 하단은 고정적으로 20dp만큼 여백
				outRect.bottom = DimenCalculator.dpToPxCached(20.0F);
			}
		});
		holder.binder.recyclerView.setAdapter(adapter);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.Fc;
	}

	public void toggleZoom(StickerImageView smallView, StickerItem item) {
		StickerImageView bigView = item.holder.binder.largeImageView;
		// A tap while zoomed cancels the zoom, whichever sticker is tapped.
		if (animating) {
			// Restores the small view saved when the zoom began, not the one just tapped.
			showAnimationViews(this.smallView, bigView, item);

			// animation 중간에 취소되는 경우라면 disposer 취소 필요
			if (!item.stickerPack.animationYn) {
				// do nothing
			} else {
				bigView.stopLoading();
			}
			if (timerDisposable != null) {
				timerDisposable.dispose();
				timerDisposable = null;
			}
			animating = false;
			selectedItem = null;
			this.smallView = null;
			this.largeView = null;
		} else {
			animating = true;
			selectedItem = item;
			this.smallView = smallView;
			this.largeView = bigView;

			// 목록은 숨기지 않고 alpha값만 조절한다.
			item.holder.binder.recyclerView.setAlpha(0.5f);
			// The big view is placed in coordinates relative to the recycler view's top, so the
			// list's screen y offset is subtracted from the sticker's.
			int[] srca = new int[2];
			int[] roota = new int[2];
			smallView.getLocationOnScreen(srca);
			item.holder.binder.recyclerView.getLocationOnScreen(roota);
			int x = srca[0];
			int y = srca[1] - roota[1];
			x = x + smallView.getMeasuredWidth() / 2;
			y = y + smallView.getMeasuredHeight() / 2;
			// Centers the big view on the small sticker's center by taking half its measured size
			// from that point.
			int lx = x - bigView.getMeasuredWidth() / 2;
			int ly = y - bigView.getMeasuredHeight() / 2;

			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bigView.getLayoutParams();
			lp.leftMargin = lx;
			lp.topMargin = ly;
			bigView.setLayoutParams(lp);

			bigView.setVisibility(View.VISIBLE);
			// Reuses the drawable already shown so the enlarged image needs no new load.
			bigView.setImageDrawable(smallView.getDrawable());
			smallView.setVisibility(View.INVISIBLE);

			// Still stickers stay enlarged for 3 seconds; animated ones stay until their animation
			// has played twice.
			if (!item.stickerPack.animationYn) {
				timerDisposable = Observable.timer(3L, TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(tick -> onTimer(smallView, bigView, item, tick));
			} else {
				// step을 1로 설정 animation이 끝났을때 두번째 animation을 실행
				animStep = 1;
				bigView.setAnimationExtListener(new ApngDrawable.AnimationListener() {
					@Override
					public void onAnimationStart(ApngDrawable apngDrawable) {
					}

					@Override
					public void onAnimationRepeat(ApngDrawable apngDrawable) {
					}

					@Override
					public void onAnimationEnd(ApngDrawable apngDrawable) {
						// The first end schedules a replay one millisecond later on the main
						// thread instead of restarting inside the end callback.
						if (animStep == 1) {
							// 한 tick 지연 후 animation을 한 번 더 재생한다.
							animStep = 0;
							Observable.timer(1, TimeUnit.MILLISECONDS)
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(tick -> bigView.restartAnimationOrForce(true), throwable -> {
									// ignore
								});
						} else {
							// 두번째 animation이 끝났으니 listener를 제거하고 view 상태를 복원한다.
							smallView.setAnimationExtListener(null);
							showAnimationViews(smallView, bigView, item);
							animating = false;
							selectedItem = null;
							StickersPresenter.this.smallView = null;
							StickersPresenter.this.largeView = null;
						}
					}
				});
				// Starts playback from the first frame so the two-play count begins fresh.
				bigView.restartAnimation();
			}
		}
	}

	/**
	 * Ends the current zoom, if any, and returns true only when one was running, so the caller can
	 * tell whether the event was consumed.
	 */
	public boolean cancelAnimation() {
		if (animating) {
			showAnimationViews(smallView, largeView, selectedItem);

			// animation 중간에 취소되는 경우라면 disposer 취소 필요
			if (!selectedItem.stickerPack.animationYn) {
				// do nothing
			} else {
				largeView.stopLoading();
			}
			if (timerDisposable != null) {
				timerDisposable.dispose();
				timerDisposable = null;
			}
			animating = false;
			selectedItem = null;
			this.smallView = null;
			this.largeView = null;
			return true;
		}
		return false;
	}

	public static Model createModel(final V2StickerPack stickerPack) {
		return new Model(stickerPack);
	}
}
