package com.peldatia.vfan.customview.channel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldatia.vfan.entity.Member;
import com.naver.vapp.R;

import java.util.List;

/**
 * Row of ranking items; the hosting context must implement WeeklyTopTwentyListener or the cast in
 * resolveListener throws.
 */
public class WeeklyTopTwentyView extends RelativeLayout {
    LinearLayout container;
    Context context;
    WeeklyTopTwentyListener listener;

    public WeeklyTopTwentyView(Context context) {
        this(context, null);
    }

    public WeeklyTopTwentyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
        // A context that is neither an Activity nor a ContextWrapper leaves listener null, and a
        // click would then throw.
        resolveListener();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.vfan_view_channel_weekly_top_twenty, this);
        container = (LinearLayout) findViewById(R.id.weekly_top_twenty_container_view);
    }

    private void resolveListener() {
        if (context instanceof Activity) {
            listener = (WeeklyTopTwentyListener) context;
        } else if (context instanceof ContextWrapper) {
            // Unwraps one level only, so a context wrapped twice casts the wrong object.
            listener = (WeeklyTopTwentyListener) ((ContextWrapper)context).getBaseContext();
        }
    }

    public void setMembers(List<Member> members) {
        // Clearing first lets setMembers be called again without duplicating rows.
        container.removeAllViews();
        for (int i = 0; i < members.size(); i++) {
            Member member = members.get(i);
            addItem(member, i);
        }
    }

    private void addItem(Member member, int position) {
        RankingUserView rankingItemView = new RankingUserView(getContext());
        rankingItemView.bindMember(member, getRankIconRes(position));
        rankingItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRankingItemClick();
            }
        });
        container.addView(rankingItemView);
    }

    private int getRankIconRes(int position) {
        // Only the top three positions get an icon; later ones pass 0, meaning no drawable.
        int resourceId = 0;
        switch (position) {
            case 0:
                resourceId = R.drawable.ranking_icon_01;
                break;
            case 1:
                resourceId = R.drawable.ranking_icon_02;
                break;
            case 2:
                resourceId = R.drawable.ranking_icon_03;
                break;
            default:
                break;
        }
        return resourceId;
    }

    public interface WeeklyTopTwentyListener {
        void onRankingItemClick();
    }
}
