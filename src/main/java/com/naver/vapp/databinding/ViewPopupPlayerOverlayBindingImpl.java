package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.playback.widget.PlaybackActionIconView;
import com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView;

/**
 * Dirty bits: 0x1 clickable LiveData changed, 0x2 view model replaced, 0x4 full invalidate.
 */
public class ViewPopupPlayerOverlayBindingImpl extends ViewPopupPlayerOverlayBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vJ, 7);
		sViewsWithIds.put(R.id.wJ, 8);
		sViewsWithIds.put(R.id.AJ, 9);
		sViewsWithIds.put(R.id.EJ, 10);
		sViewsWithIds.put(R.id.FJ, 11);
		sViewsWithIds.put(R.id.yJ, 12);
		sViewsWithIds.put(R.id.xJ, 13);
		sViewsWithIds.put(R.id.CJ, 14);
		sViewsWithIds.put(R.id.tJ, 15);
		sViewsWithIds.put(R.id.qJ, 16);
		sViewsWithIds.put(R.id.uJ, 17);
	}
	// bit 0: viewModel.clickable changed, bit 1: viewModel changed, bit 2: invalidate all
	private long mDirtyFlags = -1L;
	@Nullable
	private final android.view.View.OnClickListener closeClickListener;
	@Nullable
	private final android.view.View.OnClickListener videoAreaClickListener;
	@Nullable
	private final android.view.View.OnClickListener textHolderClickListener;
	@Nullable
	private final android.view.View.OnClickListener actionClickListener;

	public ViewPopupPlayerOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View[] root) {
		// 18 slots: slot 0 is videoArea and slots 1 to 6 are bound views; slots 7 to 17 come from
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	private ViewPopupPlayerOverlayBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
		// 1 is the local field count, for the single observed LiveData (clickable) at field id 0.
		super(bindingComponent, root[0], 1
				, (AlphaPressedFrameLayout) bindings[2]
				, (PlaybackActionIconView) bindings[3]
				, (ImageView) bindings[16]
				, (LinearLayout) bindings[1]
				, (AlphaPressedFrameLayout) bindings[4]
				, (TextView) bindings[15]
				, (TextView) bindings[17]
				, (FrameLayout) bindings[7]
				, (View) bindings[8]
				, (ProgressBar) bindings[13]
				, (FrameLayout) bindings[12]
				, (LinearLayout) bindings[5]
				, (ImageView) bindings[9]
				, (ProgressBar) bindings[6]
				, (TextView) bindings[14]
				, (FrameLayout) bindings[0]
				, (View) bindings[10]
				, (ImageView) bindings[11]
				);
		this.ppActionButton.setTag(null);
		this.ppActionIcon.setTag(null);
		this.buttons.setTag(null);
		this.closeButton.setTag(null);
		this.textHolder.setTag(null);
		this.ppTimebar.setTag(null);
		this.videoArea.setTag(null);
		setRootTag(root);
		// The ids 1 to 4 select the switch case in _internalCallbackOnClick and must stay in step
		// with it.
		closeClickListener = new OnClickListener(this, 3);
		videoAreaClickListener = new OnClickListener(this, 1);
		textHolderClickListener = new OnClickListener(this, 4);
		actionClickListener = new OnClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		switch(sourceId) {
			// A tap on the video area and a tap on the text holder (case 4) both call stop().
			case 1: {
				PopupPlayerOverlayView.ViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.stop();
				}
				break;
			}
			case 2: {
				PopupPlayerOverlayView.ViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.togglePlayback();
				}
				break;
			}
			case 3: {
				PopupPlayerOverlayView.ViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.close();
				}
				break;
			}
			case 4: {
				PopupPlayerOverlayView.ViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.stop();
				}
				break;
			}
		}
	}

	/**
	 * Only fieldId 0, a change of the LiveData value, sets a dirty bit; other field ids return
	 * false and schedule no rebind.
	 */
	private boolean onClickableChanged(LiveData<Boolean> ViewModelLiveClickable, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 142 is the generated id for viewModel; any other id is refused.
		if (142 == variableId) {
			setViewModel((PopupPlayerOverlayView.ViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable PopupPlayerOverlayView.ViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(142);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// The unchecked cast relies on slot 0 being registered only with the clickable
				// LiveData.
				return onClickableChanged((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PopupPlayerOverlayView.ViewModel viewModel = mViewModel;
		LiveData<Boolean> viewModelLiveClickable = null;
		Boolean viewModelLiveClickableGetValue = null;
		PlaybackActionIconView.ViewModel viewModelActionIconViewModel = null;
		boolean clickable = false;

		// 0x7 takes any change. The clickable LiveData is fetched again and registered again so
		// observation follows a replaced model.
		if ((dirtyFlags & 0x7L) != 0) {
				// The action icon model is read only when the model changed or on a full
				// invalidate (0x6); a clickable change alone keeps it null.
				if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
					viewModelActionIconViewModel = viewModel.getActionIconViewModel();
				}

				if (viewModel != null) {
					viewModelLiveClickable = viewModel.getClickable();
				}

				// Passing null unregisters the old LiveData, so a null model stops observation.
				updateLiveDataRegistration(0, viewModelLiveClickable);

				if (viewModelLiveClickable != null) {
					viewModelLiveClickableGetValue = viewModelLiveClickable.getValue();
				}

				// A null LiveData or a null value unboxes to false, so the buttons are not
				// clickable.
				clickable = ViewDataBinding.safeUnbox(viewModelLiveClickableGetValue);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			ViewBindingAdapter.setOnClick(this.ppActionButton, actionClickListener, clickable);
			ViewBindingAdapter.setOnClick(this.closeButton, closeClickListener, clickable);
			ViewBindingAdapter.setOnClick(this.textHolder, textHolderClickListener, clickable);
			ViewBindingAdapter.setOnClick(this.videoArea, videoAreaClickListener, clickable);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// Skipped on clickable-only changes, so the null local never overwrites the icon
			// model.
			this.ppActionIcon.setViewModel(viewModelActionIconViewModel);
		}
	}
}
