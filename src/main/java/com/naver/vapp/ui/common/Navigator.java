package com.naver.vapp.ui.common;

import android.content.Context;

import com.naver.vapp.vstore.common.constant.VStoreTabCode;

import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Opens the app's screens from the older views.
 */
public class Navigator {
    /**
     * Opens a store's season archive on the given tab; seasonSeq 0 is the store's current season.
     */
    public static void openVStoreChannel(Context context, VStoreTabCode tabCode, int vstoreSeq, int seasonSeq) {
        Tab.Code code = tabCode != null ? Tab.Code.parse(tabCode.toString()) : null;
        Screen.Archive.pushWithBundle(context, ArchiveFragment.createArguments(vstoreSeq, seasonSeq, code));
    }
}
