package com.naver.vapp.ui.moment.viewmodel;

import androidx.annotation.DrawableRes;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.ui.moment.MomentSharedContext;

public class MomentPlaylistViewModel extends ViewModel<MomentModel> {
	@Override
	public MomentModel getModel() {
		return super.getModel();
	}

	public String getThumb() {
		return model.thumb;
	}

	public long getLikeCount() {
		return model.likeCount;
	}

	public boolean isValid() {
		// Only positive sequence numbers count as valid; zero and negatives do not.
		return model.momentSeq > 0L;
	}

	/**
	 * A seq of zero is playable but not valid, since the bounds differ: playable needs above -1,
	 * valid needs above 0.
	 */
	public boolean isPlayable() {
		return !isSelected() && getModel().momentSeq > -1L;
	}

	/**
	 * Returns false when nothing is selected at the shared selected position.
	 */
	public boolean isSelected() {
		MomentModel selectedModel = MomentSharedContext.getMomentAt(MomentSharedContext.getSelectedPosition());
		if (selectedModel == null) {
			return false;
		}
		return model.momentSeq == selectedModel.momentSeq;
	}

	@DrawableRes
	public int getDefaultIcon() {
		return R.drawable.Mb;
	}

	@DrawableRes
	public int getSelectedIcon() {
		return R.drawable.ue;
	}

	@DrawableRes
	public int getPlayingIcon() {
		return R.drawable.Lb;
	}
}
