package com.naver.vapp.ui.upcoming;

import android.content.Context;
import android.view.View;

import com.naver.vapp.R;

/**
 * Turns clicks on the upcoming screen's buttons into action ids: 144 reloads, 145 toggles an
 * item's alarm, 147 opens the side menu.
 */
public class ItemActionHelper implements View.OnClickListener {

	public interface ItemActionListener {
		void onItemAction(int id, View item);
	}

	private ItemActionListener listener;

	public ItemActionHelper(Context context) {
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		int id = v.getId();
		if (id == R.id.btn_retry || id == R.id.no_upcoming_retry) {
			listener.onItemAction(144, v);
		} else if (id == R.id.upcoming_listitem_btn) {
			listener.onItemAction(145, v);
		} else if (id == R.id.btn_pick_channel_nav) {
			listener.onItemAction(147, v);
		}
	}
}
