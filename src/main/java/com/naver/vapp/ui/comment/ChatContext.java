package com.naver.vapp.ui.comment;

import android.annotation.SuppressLint;

import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.Logger;

/**
 * Holds the observable state the chat UI reacts to; each field can be watched by subscribers.
 */
public final class ChatContext {
    private static final Logger logger = Logger.forClass(ChatContext.class).setPrefix("...trace... ");
    public final ObservableValue<Long> videoSeq;
    public final ObservableValue<String> inputText;
    public final ObservableValue<Long> channelSeq;
    public final ObservableValue<String> searchText;
    public final ObservableValue<Boolean> isLive;
    public final ObservableValue<Boolean> isPaidVideo;
    public final ObservableValue<Boolean> isAdmin;
    public final ObservableValue<Boolean> hasRights;
    public final ObservableValue<Boolean> isMaximized;
    public final ObservableValue<Boolean> isPortraitVideo;
    public final ObservableValue<Boolean> isVisible;
    public final ObservableValue<String> languageFilter;
    public final ObservableValue<Boolean> isEnabled;
    /** Whether comments may be submitted; CommentInputWrapper submits only while it is true. */
    public final ObservableValue<Boolean> commentEnabled;
    /** Video title and channel name of the current video; empty until a video is set. */
    public final ObservableValue<String> title;
    public final ObservableValue<String> channelName;
    /** Whether the user holds a fanship of the video's channel. */
    public final ObservableValue<Boolean> fanship;
    /** Height kept for the keyboard or sticker pane below the chat, in px. */
    public final ObservableValue<Integer> keyboardHeight;

    @SuppressLint("CheckResult")
    public ChatContext() {
        // Created empty so subscribers see nothing until reset assigns the defaults below.
        this.videoSeq = ObservableValue.createEmpty();
        this.inputText = ObservableValue.createEmpty();
        this.channelSeq = ObservableValue.createEmpty();
        this.searchText = ObservableValue.createEmpty();
        this.isLive = ObservableValue.createEmpty();
        this.isPaidVideo = ObservableValue.createEmpty();
        this.isAdmin = ObservableValue.createEmpty();
        this.hasRights = ObservableValue.createEmpty();
        this.isMaximized = ObservableValue.createEmpty();
        this.isPortraitVideo = ObservableValue.createEmpty();
        this.isVisible = ObservableValue.createEmpty();
        // The language filter starts as an empty string, and reset restores it to this initial
        // value.
        this.languageFilter = ObservableValue.create("");
        // isEnabled is given an initial value here and is not touched by reset, so it keeps its
        // value across resets.
        this.isEnabled = ObservableValue.create(false);
        this.commentEnabled = ObservableValue.create(true);
        this.title = ObservableValue.createEmpty();
        this.channelName = ObservableValue.createEmpty();
        this.fanship = ObservableValue.create(false);
        this.keyboardHeight = ObservableValue.create(0);
        // reset runs once here so every field but inputText and searchText has a value before the
        // first subscriber attaches.
        reset();
    }

    private void onVideoSeqChanged(Long value) throws Exception {
        logField("videoSeq", value);
    }

    private void onChannelSeqChanged(Long value) throws Exception {
        logField("channelSeq", value);
    }

    private void onLiveChanged(Boolean value) throws Exception {
        logField("isLive", value);
    }

    private void onPaidVideoChanged(Boolean value) throws Exception {
        logField("isPaidVideo", value);
    }

    private void onAdminChanged(Boolean value) throws Exception {
        logField("isAdmin", value);
    }

    private void onRightsChanged(Boolean value) throws Exception {
        logField("hasRights", value);
    }

    private void onMaximizedChanged(Boolean value) throws Exception {
        logField("isMaximized", value);
    }

    private void onPortraitVideoChanged(Boolean value) throws Exception {
        logField("isPortraitVideo", value);
    }

    private void onVisibleChanged(Boolean value) throws Exception {
        logField("isVisible", value);
    }

    private void onLanguageFilterChanged(String value) throws Exception {
        logField("languageFilter", value);
    }

    /**
     * Would throw a NullPointerException on a null value; logField sends values here only when no
     * name is given.
     */
    private void logValue(Object value) {
        logger.verbose(value.toString());
    }

    private void logField(String name, Object value) {
        if (name == null) {
            logValue(value);
        } else {
            logger.verbose(name + ": " + value);
        }
    }

    /**
     * A videoSeq and channelSeq of -1 mean no video; ChatFragment skips -1 when it waits for a
     * video to load.
     */
    public void reset() {
        this.videoSeq.setValue(-1L);
        this.channelSeq.setValue(-1L);
        this.isLive.setValue(false);
        this.isPaidVideo.setValue(false);
        this.isAdmin.setValue(false);
        this.hasRights.setValue(false);
        this.isMaximized.setValue(false);
        this.isPortraitVideo.setValue(false);
        this.isVisible.setValue(false);
        // Returns the filter to its initial empty string instead of setting a value.
        this.languageFilter.reset();
        this.title.reset();
        this.channelName.reset();
        this.fanship.reset();
        this.keyboardHeight.reset();
    }

    @Override
    public String toString() {
        // The closing brace is left off the returned text.
        return "ChatContext {videoSeq: " + this.videoSeq.getValue() +
                ", channelSeq: " + this.channelSeq.getValue() +
                ", isLive: " + this.isLive.getValue() +
                ", isPaidVideo: " + this.isPaidVideo.getValue() +
                ", isAdmin: " + this.isAdmin.getValue() +
                ", hasRights: " + this.hasRights.getValue() +
                ", isMaximized: " + this.isMaximized.getValue() +
                ", isPortraitVideo: " + this.isPortraitVideo.getValue() +
                ", isVisible: " + this.isVisible.getValue() +
                ", languageFilter: " + this.languageFilter.getValue();
    }
}
