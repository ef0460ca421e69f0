package com.naver.vapp.ui.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.utils.TimeUtils;

import java.util.List;

/**
 * Rows of the upcoming screen: title, channel and air date, and an alarm button whose tag is the
 * row's item.
 */
public class UpcomingAdapter extends BaseAdapter {

	public static class UpcomingItem {
		public final UpcomingModel model;

		public UpcomingItem(UpcomingModel model) {
			this.model = model;
		}
	}

	private final Context context;
	private final List<UpcomingItem> items;
	private ItemActionHelper itemActionHelper;
	private View.OnTouchListener onTouchListener;

	public UpcomingAdapter(Context context, List<UpcomingItem> items) {
		this.context = context;
		this.items = items;
	}

	public void setItemActionHelper(ItemActionHelper itemActionHelper) {
		this.itemActionHelper = itemActionHelper;
	}

	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.onTouchListener = onTouchListener;
	}

	public void setItems(List<UpcomingItem> newItems) {
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	public void addItems(List<UpcomingItem> newItems) {
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public UpcomingItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.upcoming_listitem, parent, false);
		}
		UpcomingItem item = getItem(position);
		((TextView) view.findViewById(R.id.upcoming_tv_video_name)).setText(item.model._title);
		String date = TimeUtils.formatDateOrUpcoming(item.model._onAirAt, true);
		((TextView) view.findViewById(R.id.tv_date)).setText(item.model._channelName == null ? date : item.model._channelName + "  " + date);

		ImageView alarm = (ImageView) view.findViewById(R.id.upcoming_listitem_btn);
		alarm.setImageResource(item.model._subscribed ? R.drawable.alarm_on : R.drawable.alarm);
		alarm.setSelected(item.model._subscribed);
		alarm.setTag(item);
		alarm.setOnClickListener(itemActionHelper);
		alarm.setOnTouchListener(onTouchListener);
		return view;
	}
}
