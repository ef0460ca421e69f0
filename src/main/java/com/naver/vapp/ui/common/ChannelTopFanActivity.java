package com.naver.vapp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.ui.common.model.ChemiLevel;

import tv.vlive.ui.channelhome.FanRankingDialogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChannelTopFanActivity extends BaseActivity {

	private ArrayList<FanEntry> fanList = null;
	private String channelProfileUrl = null;
	private String channelName = null;
	private Date calcTime = null;
	private int userSeq = -1;
	private int fanCount = 0;
	
	private ListView listView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_channel_top_fan);
		
		Intent intent = getIntent();
		
		fanList = intent.getParcelableArrayListExtra("KEY_TOP_FANS");
		
		// Without the fan list there is nothing to show, so the screen closes and no other view is
		// set up.
		if (fanList == null) {
			finish();
		} else {
			listView = (ListView) findViewById(R.id.lv_channel_top_fans);
			View header = LayoutInflater.from(this).inflate(R.layout.view_channel_top_fan_header, null);
			
			long recentlyCalcTime = intent.getLongExtra("KEY_RECENTLY_CALC_TIME", 0);
			// A time of 0 or less means none was given; calcTime then stays null and the header
			// shows no date.
			if (recentlyCalcTime > 0) {
				TextView recentlyCalcTimeTextView = (TextView) header.findViewById(R.id.tv_recently_calc_time);
				calcTime = new Date();
				calcTime.setTime(recentlyCalcTime);
				recentlyCalcTimeTextView.setText(TimeUtils.toDateString(calcTime));
			}
			
			// The header is added before setAdapter, so it takes list position 0 and item
			// positions are shifted by one.
			listView.addHeaderView(header);
			
			listView.setAdapter(new FanRankingAdapter(this, fanList));
			ImageView profileImageView = (ImageView) header.findViewById(R.id.iv_channel_profile_img);
			channelProfileUrl = intent.getStringExtra("KEY_CHANNEL_PROFILE");
			
			if (!TextUtils.isEmpty(channelProfileUrl)) {
				ImageUtil.loadImageWithDrawable(
						channelProfileUrl, 
						profileImageView, 
						ContextCompat.getDrawable(this, R.drawable.main_profile_noimg), 
						DimenCalculator.dpToPx(46.5f),
						ImageUtil.ImageType.MEDIUM_SQUARE);
			}
			
			TextView channelNameTextView = (TextView) header.findViewById(R.id.tv_channel_top_channel_name);
			
			channelName = intent.getStringExtra("KEY_CHANNEL_NAME");
			if (!TextUtils.isEmpty(channelName)) {
				channelNameTextView.setText(channelName);				
			}
			
			// -1 means no user; it matches no entry unless an entry's userSeq is also -1.
			userSeq = intent.getIntExtra("KEY_USER_SEQ", -1);
			fanCount = intent.getIntExtra("KEY_FAN_COUNT", 0);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// getItemAtPosition accounts for the header, so a header tap yields a
					// non-FanEntry object from the header view lookup and the cast relies on it
					// being null.
					FanEntry entry = (FanEntry) parent.getItemAtPosition(position);
					if (entry != null) {
						// The total fan count is written into the tapped entry itself, changing
						// the shared list item, before it goes to the dialog.
						entry.fanCount = fanCount;
						FanRankingDialogHelper.showFanRankingDialog(ChannelTopFanActivity.this, entry);
					}
				}
			});
		}
	}
	
	private class FanRankingAdapter extends BaseAdapter {
		private Context context = null;
		private List<FanEntry> fans = null;

		private FanRankingAdapter(Context context, List<FanEntry> fans) {
			this.context = context;
			this.fans = fans;
		}
		
		@Override
		public int getCount() {
			return fans.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null only for an empty list; a position out of range still throws.
			return (fans.isEmpty()) ? null : fans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.listitem_channel_fan_ranking_detail, null);
			}
			
			// The holder is stored under a keyed tag, so a recycled row keeps its looked-up views
			// and they are found only once.
			FanItemHolder holder = (FanItemHolder) convertView.getTag(R.id.fan_listitem_holder);
			
			if (holder == null) {
				holder = new FanItemHolder(convertView);
				convertView.setTag(R.id.fan_listitem_holder, holder);
			}
			
			FanEntry entry = (FanEntry) getItem(position);
			holder.rankText.setText(String.valueOf(entry.ranking));
			
			ImageUtil.loadImageWithDrawable(
					entry.fanProfileImg, 
					holder.profileImage, 
					ContextCompat.getDrawable(context, R.drawable.main_profile_noimg), 
					DimenCalculator.dpToPx(27f),
					ImageUtil.ImageType.AUTO_DETECT_MEDIUM);
			
			ChemiLevel level = ChemiLevel.getChemiLevel((int) entry.detailLevel);
			holder.levelIcon.setImageResource(level.getWeeklyBadgeRedId());
			holder.levelText.setText(String.format(Locale.US, getString(R.string.level), level.getLevel()));
			holder.nameText.setText(entry.fanName);
			
			// Visibility is reset on every bind because recycled rows may carry GONE from a rank
			// above 3.
			holder.crownImage.setVisibility(View.VISIBLE);
			
			switch (entry.ranking) {
			case 1:
				holder.crownImage.setImageResource(R.drawable.weekly_crown01);
				break;
			case 2:
				holder.crownImage.setImageResource(R.drawable.weekly_crown02);
				break;
			case 3:
				holder.crownImage.setImageResource(R.drawable.weekly_crown03);
				break;
			default:
				holder.crownImage.setVisibility(View.GONE);
				break;
			}
			
			// An empty rankChange marks a new entry: the NEW label shows and arrow and count are
			// cleared.
			if (TextUtils.isEmpty(entry.rankDiff)) {
				holder.rankChangeIcon.setPadding(0, 0, 0, 0);
				holder.rankChangeIcon.setImageResource(0);
				holder.rankChangeText.setText("");
				holder.rankNewText.setVisibility(View.VISIBLE);
			} else {
				holder.rankNewText.setVisibility(View.INVISIBLE);
				// parseInt throws on any non-numeric rankChange.
				int rankingChange = Integer.parseInt(entry.rankDiff);
				
				if (rankingChange > 0) {
					holder.rankChangeIcon.setPadding(0, 0, 0, 0);
					holder.rankChangeIcon.setImageResource(R.drawable.weekly_arrow_up);
					// For a rise the raw string is shown as-is; for a fall the sign is dropped, so
					// "-2" displays as 2.
					holder.rankChangeText.setText(entry.rankDiff);
				} else if (rankingChange < 0) {
					holder.rankChangeIcon.setPadding(0, 0, 0, 0);
					holder.rankChangeIcon.setImageResource(R.drawable.weekly_arrow_down);
					holder.rankChangeText.setText(String.valueOf(Math.abs(rankingChange)));
				} else {
					// The "same" icon gets a 9.5dp left inset; the other branches reset it to 0
					// because rows are recycled.
					holder.rankChangeIcon.setPadding(DimenCalculator.dpToPx(9.5f), 0, 0, 0);
					holder.rankChangeIcon.setImageResource(R.drawable.weekly_arrow_same);
					holder.rankChangeText.setText("");
				}				
			}
			
			// The current user's row gets its own background; the else branch is needed so
			// recycled rows lose it.
			if (entry.userSeq == userSeq) {
				holder.container.setBackgroundColor(getResources().getColor(R.color.listitem_channel_fan_ranking_detail_ranked_background));
			} else {
				holder.container.setBackgroundColor(getResources().getColor(R.color.listitem_channel_fan_ranking_detail_background));
			}
			
			return convertView;
		}
		
		private class FanItemHolder {
			private View container;
			private TextView rankText;
			private ImageView profileImage;
			private ImageView levelIcon;
			private TextView levelText;
			private TextView nameText;
			
			private ImageView crownImage;
			private TextView rankChangeText;
			private ImageView rankChangeIcon;
			private TextView rankNewText;
			
			private FanItemHolder(View convertView) {
				container = convertView.findViewById(R.id.container_listitem_fan_ranking_detail);
				rankText = (TextView) convertView.findViewById(R.id.tv_channel_fan_ranking_item_ranking);
				profileImage = (ImageView) convertView.findViewById(R.id.iv_channel_fan_ranking_item_profile);
				levelIcon = (ImageView) convertView.findViewById(R.id.iv_channel_fan_ranking_item_level_icon);
				levelText = (TextView) convertView.findViewById(R.id.tv_channel_fan_ranking_item_level);
				nameText = (TextView) convertView.findViewById(R.id.tv_channel_fan_ranking_item_name);
				crownImage = (ImageView) convertView.findViewById(R.id.iv_channel_fan_ranking_item_crown);
				rankChangeText = (TextView) convertView.findViewById(R.id.tv_channel_fan_ranking_item_rank_change);
				rankChangeIcon = (ImageView) convertView.findViewById(R.id.iv_channel_fan_ranking_item_rank_change);
				rankNewText = (TextView) convertView.findViewById(R.id.tv_channel_fan_ranking_item_rank_new);
			}
		}
	}
}
