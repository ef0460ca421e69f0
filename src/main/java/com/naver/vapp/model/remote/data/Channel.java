/*
 * A Channel is either built from a response's ChannelModel, with that model's fields copied out,
 * or created empty and filled later. update takes the channel information from another instance,
 * and applyInfo takes its first video page and paging state. appendVideos and appendUpcoming then
 * grow the lists page by page. toFanEntry and toShareModel turn the current fields into the
 * objects other screens take.
 */
package com.naver.vapp.model.remote.data;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.follow.UserInfo;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.RecentVideoList;
import com.naver.vapp.ui.common.model.UpcomingList;
import com.naver.vapp.ui.common.popupnotice.PopupNotice;
import com.naver.vapp.ui.upcoming.UpcomingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel page's state: the channel (this version's ChannelModel) with the pages of videos and
 * upcoming items loaded so far, the top fans and the viewer's own chemi.
 */
public class Channel {
    public ChannelModel model;
    public int seq;
    public String code;
    public String name;
    public String profile;
    public String cover;
    public String color;
    public int fanCount;
    public boolean following;
    public ChannelNotice notice;
    public PopupNotice popupNotice;
    public ChemiStatus topFan;
    public FanRanking fanRanking;

    public List<VideoItem> videos;
    public int videoPage;
    private boolean moreVideos;
    public List<UpcomingAdapter.UpcomingItem> upcoming;
    public int upcomingPage;

    private boolean error;

    public Channel() {
    }

    /**
     * A response channel; a null model is an error.
     */
    public Channel(ChannelModel model, boolean following) {
        this.model = model;
        // error is fixed at construction: a null model leaves every field at its default and marks
        // the instance as an error. The no-argument constructor never marks one.
        error = model == null;
        if (model != null) {
            seq = model.getChannelSeq();
            code = model.getChannelCode();
            name = model.getName();
            profile = model.getProfileImg();
            cover = model.getCoverImg();
            color = model.getRepresentativeColor();
            fanCount = model.getFanCount();
            this.following = following;
        }
    }

    public boolean isError() {
        return error;
    }

    /**
     * Takes the channel's information from a response.
     */
    public void update(Channel other) {
        // Only channel fields and notices are copied. The video and upcoming lists, their pages,
        // topFan and fanRanking keep their values, and error is not copied.
        model = other.model;
        seq = other.seq;
        code = other.code;
        name = other.name;
        profile = other.profile;
        cover = other.cover;
        color = other.color;
        fanCount = other.fanCount;
        following = other.following;
        notice = other.notice;
        popupNotice = other.popupNotice;
    }

    /**
     * Takes the first page of videos a response came with.
     */
    public void applyInfo(Channel other) {
        // This shares other's list instance rather than copying it, so later appends through
        // either Channel change the same list.
        videos = other.videos;
        videoPage = other.videoPage;
        moreVideos = other.moreVideos;
    }

    public boolean hasMoreVideos() {
        return moreVideos;
    }

    public void appendVideos(RecentVideoList list, int page) {
        // Page 1 or below starts a fresh list and any other page appends, so pages 1 then 2 of 20
        // items each leave 40 items. A page out of order is appended all the same.
        if (page <= 1 || videos == null) {
            videos = new ArrayList<>();
        }
        videos.addAll(list.items);
        videoPage = page;
        moreVideos = list.hasMore;
    }

    public void appendUpcoming(UpcomingList list, int page) {
        // Paging works as in appendVideos, but upcoming lists keep no more-pages flag.
        if (page <= 1 || upcoming == null) {
            upcoming = new ArrayList<>();
        }
        upcoming.addAll(list.items());
        upcomingPage = page;
    }

    /**
     * The viewer's entry in this channel, for the chemi screen.
     */
    public FanEntry toFanEntry() {
        // The entry gets no UserInfo; the viewer's own seq, nickname and image come from
        // LoginManager. The chemi fields keep their defaults when topFan is null.
        FanEntry entry = new FanEntry((UserInfo) null);
        entry.channelSeq = seq;
        entry.channelName = name;
        entry.channelProfileImg = profile;
        entry.fanCount = fanCount;
        entry.userSeq = LoginManager.getUserSeq();
        entry.fanName = LoginManager.getNickname();
        entry.fanProfileImg = LoginManager.getProfileImage();
        if (topFan != null) {
            entry.detailLevel = topFan.chemiScore;
            entry.isCalc = topFan.chemiAvailable;
            entry.ranking = topFan.rank;
        }
        return entry;
    }

    /**
     * The channel as the share sheet takes it.
     */
    public com.naver.vapp.model.ChannelModel toShareModel() {
        com.naver.vapp.model.ChannelModel share = new com.naver.vapp.model.ChannelModel();
        share.setChannelSeq(seq);
        // A null code or name becomes an empty string in the share model.
        share.setChannelCode(code == null ? "" : code);
        share.setName(name == null ? "" : name);
        share.setFanCount(fanCount);
        return share;
    }
}
