package com.peldatia.vfan.customview.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.naver.vapp.base.widget.ProfileImageView;
import com.peldatia.vfan.entity.Member;
import com.naver.vapp.R;

/**
 * One ranked member: profile image plus an optional rank badge.
 */
public class RankingUserView extends RelativeLayout {
	Context context;
	View itemView;
	View rankingLayout;
	ProfileImageView profileImage;
	ImageView rankingImage;

	public RankingUserView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public RankingUserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public void initView(Context context) {

		LayoutInflater inflater = LayoutInflater.from(context);
		itemView = inflater.inflate(R.layout.vfan_view_channel_ranking_user_item, this);
		if (itemView != null) {
			rankingLayout = itemView.findViewById(R.id.fan_ranking_relative_layout);
			profileImage = (ProfileImageView) itemView.findViewById(R.id.iv_fan_profile);
			rankingImage = (ImageView) itemView.findViewById(R.id.iv_fan_ranking);
		}
	}

	/**
	 * Clicks go to the inner ranking layout, not this view; ignored if inflation gave no view.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		if (itemView != null) {
			rankingLayout.setOnClickListener(l);
		}
	}

	/**
	 * A resource id of 0 or less hides the badge but keeps its space, using INVISIBLE rather than
	 * GONE.
	 */
	public void bindMember(Member member, int rankingImageResId) {
		if (rankingImageResId > 0) {
			rankingImage.setVisibility(VISIBLE);
			rankingImage.setImageResource(rankingImageResId);
		} else {
			rankingImage.setVisibility(INVISIBLE);
		}
		profileImage.setImageUrl(member.getProfileImage());
	}
}
