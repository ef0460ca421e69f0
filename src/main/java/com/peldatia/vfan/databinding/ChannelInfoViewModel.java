package com.peldatia.vfan.databinding;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.LinkedChannel;
import com.peldatia.vfan.entity.Member;
import com.peldatia.vfan.entity.MyInfo;

/**
 * Observable state for the channel info screen; bound layouts update whenever a field or list here
 * changes.
 */
public class ChannelInfoViewModel {

    public ObservableField<Channel> channel = new ObservableField<>();

    public ObservableField<MyInfo> myInfo = new ObservableField<>();

    public ObservableList<LinkedChannel> linkedChannels = new ObservableArrayList<>();

    public ObservableList<Member> members = new ObservableArrayList<>();

    /**
     * Each flag starts as false until set.
     */
    public ObservableBoolean isLoading = new ObservableBoolean();

    public ObservableBoolean isFollowing = new ObservableBoolean();

    public ObservableBoolean isEditable = new ObservableBoolean();

    public ObservableBoolean isExpanded = new ObservableBoolean();

    public ObservableBoolean isVisible = new ObservableBoolean();
}
