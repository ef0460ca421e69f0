package com.naver.vapp.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.v.LiveStartable;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lives that can be started, with a "new broadcast" row always placed first.
 */
public class SelectBroadcastDialog {

	public interface Listener {
		void onLiveSelected(LiveStartable.Live live);
	}

	private Dialog dialog;

	private ViewController controller;

	public SelectBroadcastDialog(Context context) {
		this.controller = new ViewController(context);

		this.dialog = new VDialogBuilder(context)
				.setTitle(R.string.select_broadcast)
				.setCustomView(this.controller.getLayout())
                .setMaxHeight(DeviceInfoUtil.getMetricsHeight(context))
				.setPositiveButton2(R.string.select_broadcast_start, this.controller)
				.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
				.setOnCancelListener(dialog -> dialog.dismiss())
				.setCancelable(true)
				.setCanceledOnTouchOutside(false)
				.create();
	}

	public void showLives(List<LiveStartable.Live> lives, Listener listener) {
		this.dialog.show();
		// The caller's list is copied before the placeholder is inserted, so it is never modified;
		// a null list gives only the placeholder row.
		List<LiveStartable.Live> newLives = lives == null ? new ArrayList<>() : new ArrayList<>(lives);
		// The placeholder Live takes position 0, which the adapter draws with the "new" layout;
		// onClick reports it as null when its videoSeq is negative.
		newLives.add(0, new LiveStartable.Live());
		this.controller.bindLives(newLives, listener);
	}

	private static class ViewController implements DialogInterface.OnClickListener {
		Context context;
        LinearLayout layout;
		ListView listView;
		List<LiveStartable.Live> lives;
		Listener listener;
		Adapter adapter;

		ViewController(Context context) {
			this.context = context;
			initViews();
		}

		void bindLives(List<LiveStartable.Live> lives, Listener listener) {
			this.lives = lives;
			this.listener = listener;
			this.adapter = new Adapter(this.context, lives);
			this.listView.setAdapter(adapter);
			this.listView.setOnItemClickListener(adapter);

			// When at least one real live exists, the first real one (position 1) is preselected
			// instead of the placeholder.
			if (lives.size() > 1) {
				this.listView.setItemChecked(1, true);
				// The ListView check state and the adapter's selectedPosition are tracked
				// separately, so both must be set to keep the shown and reported selection in
				// step.
				adapter.selectedPosition = 1;
			} else {
				this.listView.setItemChecked(0, true);
				adapter.selectedPosition = 0;
			}
		}

		void initViews() {
			this.layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.inc_dialog_select_broadcast, null);
			this.listView = (ListView) layout.findViewById(R.id.list_view);
			this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The dialog is dismissed before the listener runs; a null argument to onLiveSelected
			// means a new broadcast rather than an existing live.
			dialog.dismiss();
			if (this.listener != null) {
				LiveStartable.Live live = adapter.getSelectedLive();
				// A negative videoSeq marks the placeholder or a live without a usable sequence,
				// and both are reported as a new broadcast.
				if (live == null || live.videoSeq < 0) {
					this.listener.onLiveSelected(null);
				} else {
					this.listener.onLiveSelected(live);
				}
			}
		}

		LinearLayout getLayout() {
			return this.layout;
		}
	}

	private static class Adapter extends BaseAdapter implements AdapterView.OnItemClickListener {

		private static final int TYPE_NEW = 0;
		private static final int TYPE_ITEM = 1;

		List<LiveStartable.Live> lives;
		Context context;
		int selectedPosition = 0;

		Adapter(Context context, List<LiveStartable.Live> lives) {
			this.context = context;
			this.lives = lives;
		}

		/**
		 * Reads by the last clicked position, which bindLives sets, so the index is always within
		 * the list.
		 */
		LiveStartable.Live getSelectedLive() {
			return this.lives.get(selectedPosition);
		}

		private class Holder {
			private TextView titleView;
			private TextView dateView;

			Holder(View view) {
				titleView = (TextView) view.findViewById(R.id.tv_listitem_select_broadcast_title);
				dateView = (TextView) view.findViewById(R.id.tv_listitem_select_broadcast_date);
			}
		}

		@Override
		public int getCount() {
			return this.lives.size();
		}

		@Override
		public LiveStartable.Live getItem(int position) {
			return this.lives.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Only position 0 uses the "new" layout; this must agree with the placeholder inserted
			// in showLives.
			return position == 0 ? TYPE_NEW : TYPE_ITEM;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View reuse, ViewGroup parent) {
			// A fresh view is inflated on every call and the reuse view is ignored, so the holder
			// tag is always empty and is created each time.
			View view = null;

			switch (getItemViewType(position)) {
				case TYPE_NEW: {
					view = LayoutInflater.from(this.context).inflate(R.layout.listitem_select_broadcast_new, parent, false);
					break;
				}
				case TYPE_ITEM: {
					view = LayoutInflater.from(this.context).inflate(R.layout.listitem_select_broadcast, parent, false);
					Holder holder = (Holder) view.getTag();
					if (holder == null) {
						holder = new Holder(view);
						view.setTag(holder);
					}

					LiveStartable.Live live = this.lives.get(position);

					// A null entry returns a null view, which ListView does not accept; entries
					// are expected to be non-null.
					if (live == null) {
						return null;
					}

					holder.titleView.setText(live.title);

					// Unparseable time strings leave the date text unset rather than failing the
					// row.
					try {
						String onAirAt = TimeUtils.formatTimeOfDayFromString(live.onAirAt);
						String willEndAt = TimeUtils.formatTimeOfDayFromString(live.willEndAt);
						holder.dateView.setText(onAirAt + " - " + willEndAt);
					} catch (Exception e) {

					}
					break;
				}
			}

			return view;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			this.selectedPosition = position;
		}
	}
}
