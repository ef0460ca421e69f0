package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.ui.presenter.AccountSettingMenuItemPresenter;

/**
 * Binding for the account settings menu; its one computed binding shows or hides
 * loginDependentLayout based on login state.
 */
public class ViewAccountSettingMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView autoPlayView;
    @NonNull
    public final RelativeLayout autoPlayCardLayout;
    @NonNull
    public final LinearLayout autoPlayTitleLayout;
    @NonNull
    public final ImageView backgroundAudioView;
    @NonNull
    public final RelativeLayout backgroundAudioCardLayout;
    @NonNull
    public final View backgroundAudioDivider;
    @NonNull
    public final ImageView datePermissionView;
    @NonNull
    public final FrameLayout eventReminderCardLayout;
    @NonNull
    public final ImageView notiView;
    @NonNull
    public final RelativeLayout loginDependentLayout;
    @NonNull
    public final ImageView pictureInPictureView;
    @NonNull
    public final RelativeLayout pictureInPictureCardLayout;
    @NonNull
    public final View pictureInPictureDivider;
    @NonNull
    public final ImageView popupPlayView;
    @NonNull
    public final RelativeLayout popupPlayCardLayout;
    @NonNull
    public final View popupPlayDivider;
    @NonNull
    public final ImageView receiveEventNotificationView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final View translateDivider;
    @NonNull
    public final TextView translateLanguageView;
    @NonNull
    public final TextView translateTextView;
    @NonNull
    public final ImageView translationView;
    @NonNull
    public final FrameLayout translationLanguageSelectLayout;
    @NonNull
    public final TextView autoPlayTextView;
    @NonNull
    public final TextView backgroundAudioTextView;
    @NonNull
    public final TextView popupPlayTextView;
    @NonNull
    public final TextView vodHttpsTextView;
    @NonNull
    public final ImageView vodHttpsView;
    @NonNull
    public final RelativeLayout vodHttpsCardLayout;
    @NonNull
    public final View vodHttpsDivider;
    /**
     * -1 marks all bits dirty until invalidateAll sets bit 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AccountSettingMenuItemPresenter mPresenter;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 25 is the presenter; any other id is rejected with false.
        if (25 == variableId) {
            this.setPresenter((AccountSettingMenuItemPresenter)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable final AccountSettingMenuItemPresenter presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind, since no
        // expression reads it.
        this.mPresenter = presenter;
    }

    public ViewAccountSettingMenuItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 31 slots: the root at 0, loginDependentLayout at 1, and ids up to 30 in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, ViewAccountSettingMenuItemBinding.sIncludes, ViewAccountSettingMenuItemBinding.sViewsWithIds);
        this.autoPlayView = (ImageView)bindings[6];
        this.autoPlayCardLayout = (RelativeLayout)bindings[3];
        this.autoPlayTitleLayout = (LinearLayout)bindings[4];
        this.backgroundAudioView = (ImageView)bindings[14];
        this.backgroundAudioCardLayout = (RelativeLayout)bindings[12];
        this.backgroundAudioDivider = (View)bindings[11];
        this.datePermissionView = (ImageView)bindings[19];
        this.eventReminderCardLayout = (FrameLayout)bindings[23];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.notiView = (ImageView)bindings[2];
        this.loginDependentLayout = (RelativeLayout)bindings[1];
        // Slot 1 is not in sViewsWithIds, so it is found through its binding tag, which is cleared
        // here after reading.
        this.loginDependentLayout.setTag((Object)null);
        this.pictureInPictureView = (ImageView)bindings[21];
        this.pictureInPictureCardLayout = (RelativeLayout)bindings[20];
        this.pictureInPictureDivider = (View)bindings[22];
        this.popupPlayView = (ImageView)bindings[10];
        this.popupPlayCardLayout = (RelativeLayout)bindings[8];
        this.popupPlayDivider = (View)bindings[7];
        this.receiveEventNotificationView = (ImageView)bindings[24];
        this.textView2 = (TextView)bindings[25];
        this.translateDivider = (View)bindings[28];
        this.translateLanguageView = (TextView)bindings[30];
        this.translateTextView = (TextView)bindings[27];
        this.translationView = (ImageView)bindings[26];
        this.translationLanguageSelectLayout = (FrameLayout)bindings[29];
        this.autoPlayTextView = (TextView)bindings[5];
        this.backgroundAudioTextView = (TextView)bindings[13];
        this.popupPlayTextView = (TextView)bindings[9];
        this.vodHttpsTextView = (TextView)bindings[17];
        this.vodHttpsView = (ImageView)bindings[18];
        this.vodHttpsCardLayout = (RelativeLayout)bindings[16];
        this.vodHttpsDivider = (View)bindings[15];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the flag that drives the login visibility pass in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long loginLayoutDirtyFlag = 0L;
        int loginLayoutVisibilityFlag = 0;
        synchronized (this) {
            // Snapshot and reset under the lock so a concurrent invalidate during binding is kept
            // for the next pass.
            loginLayoutDirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // LoginManager is queried only when bit 2 is set; otherwise loggedIn stays false.
        final boolean loggedIn = (loginLayoutDirtyFlag & 0x2L) != 0x0L && LoginManager.isLoggedIn();
        if ((loginLayoutDirtyFlag & 0x2L) != 0x0L) {
            if (loggedIn) {
                // Bits 8 and 4 record which branch was taken; nothing later in this method reads
                // them.
                loginLayoutDirtyFlag |= 0x8L;
            }
            else {
                loginLayoutDirtyFlag |= 0x4L;
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so logged-out users do not see the layout, and it
        // takes no space.
        loginLayoutVisibilityFlag = (loggedIn ? 0 : 8);
        // Visibility is written only on a dirty pass, so a login change shows up only after
        // invalidateAll.
        if ((loginLayoutDirtyFlag & 0x2L) != 0x0L) {
            this.loginDependentLayout.setVisibility(loginLayoutVisibilityFlag);
        }
    }

    static {
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.noti, 2);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.autoPlayCard, 3);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.auto_play_title, 4);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.tv_autoPlay, 5);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.autoPlay, 6);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.popupPlayDivider, 7);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.popupPlayCard, 8);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.tv_popupPlay, 9);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.popupPlay, 10);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.backgroundAudioDivider, 11);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.backgroundAudioCard, 12);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.tv_backgroundAudio, 13);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.backgroundAudio, 14);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.vodHttpsDivider, 15);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.vodHttpsCard, 16);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.tv_vodHttps, 17);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.vodHttps, 18);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.datePermission, 19);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.picture_in_picture_card, 20);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.picture_in_picture, 21);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.picture_in_picture_divider, 22);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.event_reminder_card, 23);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.receiveEventNotification, 24);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.textView2, 25);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.translation, 26);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.translate_tv, 27);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.translate_divider, 28);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.translationLanguageSelect, 29);
        ViewAccountSettingMenuItemBinding.sViewsWithIds.put(R.id.translateLanguage, 30);
    }
}
