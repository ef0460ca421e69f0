package com.naver.vapp.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.ui.globaltab.more.setting.SettingsFragment;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackInfoView;

/**
 * Binds the playback info layout to three view models: the badge model, the count bar model and
 * the playback info model. Every bound property owns one bit in dirtyFlags, and executeBindings
 * refreshes only the views whose bits are set.
 */
public class ViewPlaybackInfoBindingImpl extends ViewPlaybackInfoBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener shareClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener bookmarkClickListener;
    @Nullable
    private final View.OnClickListener countBarClickListener;
    @Nullable
    private final View.OnClickListener channelClickListener;
    @Nullable
    private final View.OnClickListener profileClickListener;
    @NonNull
    private final ImageView stickIconImage;
    @Nullable
    private final View.OnClickListener likeClickListener;
    /**
     * Bit map. Bits 0 to 25 are the observed fields, matching the registration ids used in
     * executeBindings and onFieldChange. Bits 26, 27 and 28 are the badge, count bar and playback
     * info models. Bit 29 means rebind everything. Starting at -1 sets every bit until
     * invalidateAll narrows it in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes         = null;
        // Only R.id.IW is looked up by id, at slot 29. The other views come from mapBindings by
        // their layout tags.
        sViewsWithIds     = new SparseIntArray();
        ViewPlaybackInfoBindingImpl.sViewsWithIds.put(R.id.IW, 29);
    }

    public ViewPlaybackInfoBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View[] array) {
        // 30 is the number of view slots mapBindings fills. It must cover every index the private
        // constructor reads, 0 through 29.
        this(dataBindingComponent, array, mapBindings(dataBindingComponent, array, 30, ViewPlaybackInfoBindingImpl.sIncludes, ViewPlaybackInfoBindingImpl.sViewsWithIds));
    }

    /**
     * Each array2 index must match the slot mapBindings gave that view. Reordering these casts
     * binds the wrong view or throws ClassCastException.
     */
    private ViewPlaybackInfoBindingImpl(final DataBindingComponent dataBindingComponent, final View[] array, final Object[] array2) {
        // 26 is the local field count passed to the base class. It must stay one more than the
        // highest registration id, 25, or registrations past the end have no slot.
        super(dataBindingComponent, array[0], 26, (BadgeView)array2[1], (AlphaPressedImageView)array2[13], (AlphaPressedImageView)array2[14], (TextView)array2[5], (AlphaPressedLinearLayout)array2[7], (TextView)array2[9], (FlexboxLayout)array2[3], (Space)array2[26], (Group)array2[27], (Group)array2[28], (Guideline)array2[22], (ProfileImageView)array2[16], (AlphaPressedImageView)array2[24], (View)array2[11], (RoundedRectangleLayout)array2[23], (TextView)array2[6], (TextView)array2[4], (Space)array2[20], (TextView)array2[10], (TextView)array2[21], (TextView)array2[19], (TextView)array2[29], (TextView)array2[25], (TextView)array2[17], (TextView)array2[12], (TextView)array2[18], (TextView)array2[2], (View)array2[0], (View)array2[15]);
        // Clearing the tags removes the binding markers mapBindings read. These views then keep no
        // layout tag string once bound.
        this.badge.setTag(null);
        this.btnBookmark.setTag(null);
        this.btnShare.setTag(null);
        this.chatCountText.setTag(null);
        this.cheerCount.setTag(null);
        this.cheerCountText.setTag(null);
        this.countPane.setTag(null);
        this.emptySpace.setTag(null);
        this.groupNotice.setTag(null);
        this.groupOffline.setTag(null);
        this.guide.setTag(null);
        this.imageAuthorProfile.setTag(null);
        this.imageClose.setTag(null);
        this.imageDivider.setTag(null);
        this.layoutNotice.setTag(null);
        this.likeCountText.setTag(null);
        // stickIconImage lives only in this class, so it is assigned here instead of through the
        // superclass constructor.
        this.stickIconImage = (ImageView)array2[8];
        this.stickIconImage.setTag(null);
        this.playCountText.setTag(null);
        this.profileBottomSpace.setTag(null);
        this.textBoardTitle.setTag(null);
        this.textChannelDesc.setTag(null);
        this.textChannelName.setTag(null);
        this.textNoticeDesc.setTag(null);
        this.textProfileName.setTag(null);
        this.textTime.setTag(null);
        this.textWriterInfo.setTag(null);
        this.title.setTag(null);
        this.viewBg.setTag(null);
        this.viewDivider.setTag(null);
        this.setRootTag(array);
        // The second argument is the id that _internalCallbackOnClick switches on. Each id must
        // stay unique and match its case there.
        this.shareClickListener = (View.OnClickListener)new OnClickListener(this, 6);
        this.moreClickListener = (View.OnClickListener)new OnClickListener(this, 7);
        this.bookmarkClickListener = (View.OnClickListener)new OnClickListener(this, 4);
        this.countBarClickListener = (View.OnClickListener)new OnClickListener(this, 1);
        this.channelClickListener = (View.OnClickListener)new OnClickListener(this, 5);
        this.profileClickListener = (View.OnClickListener)new OnClickListener(this, 2);
        this.likeClickListener = (View.OnClickListener)new OnClickListener(this, 3);
        // Sets bit 29 and schedules a rebind, so the first executeBindings sets every view once.
        this.invalidateAll();
    }

    /**
     * Field id 12. Only property id 0, a change to the whole value, marks the badge type dirty.
     * Any other id returns false, so no rebind is requested.
     */
    private boolean onBadgeTypeChanged(final LiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 2, bit 4 (1 << 2). The same pattern holds for every on...Changed method below: the
     * bit equals 1 << registration id.
     */
    private boolean onBadgeVisibilityChanged(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChatCountChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
        }
    }

    private boolean onChatCountVisibilityChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1048576L;
            return true;
        }
    }

    private boolean onCountBarVisibilityChanged(final LiveData<Integer> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024L;
            return true;
        }
    }

    private boolean onLikeCountChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512L;
            return true;
        }
    }

    private boolean onLikeCountVisibilityChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 524288L;
            return true;
        }
    }

    private boolean onLiveBoardTitleChanged(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
        }
    }

    private boolean onLiveBookMarkVisibleChanged(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4194304L;
            return true;
        }
    }

    private boolean onLiveChannelNameChanged(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onLiveCreateAtTimeChanged(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
        }
    }

    private boolean onLiveDescExpandChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
            return true;
        }
    }

    private boolean onLiveMemberProfileImageUrlChanged(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072L;
            return true;
        }
    }

    private boolean onLiveMemberProfileTypeChanged(final LiveData<OfficialProfileType> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 262144L;
            return true;
        }
    }

    private boolean onLiveNickNameChanged(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
        }
    }

    private boolean onLiveNoticeDescChanged(final LiveData<CharSequence> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onLiveNoticeVisibilityChanged(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048L;
            return true;
        }
    }

    private boolean onLiveSimpleModeChanged(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // 33554432 is 1 << 25, the highest field bit. A new observed field would need bit 26
            // or higher, and bits 26 to 29 are already taken by the model setters and
            // invalidateAll.
            this.dirtyFlags |= 33554432L;
            return true;
        }
    }

    private boolean onLiveVideoTitleChanged(final LiveData<SpannableString> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2097152L;
            return true;
        }
    }

    private boolean onOriginVidContextChanged(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8388608L;
                return true;
            }
        }
        return false;
    }

    private boolean onPlaybackEventBookmarkedChanged(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
                return true;
            }
        }
        return false;
    }

    private boolean onPlayCountChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
                return true;
            }
        }
        return false;
    }

    private boolean onPlayCountVisibilityChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
                return true;
            }
        }
        return false;
    }

    private boolean onStickCountChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onStickCountVisibilityChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    private boolean onStickIconChanged(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16777216L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model before setting bit 26, so a rebind on another thread never sees the flag
     * without the new model. Passing null is allowed: the badge then binds as hidden, with type 0.
     */
    @Override
    public void setBadgeViewModel(@Nullable final BadgeViewModel badgeViewModel) {
        this.mBadgeViewModel = badgeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 67108864L;
        }
        // 11 is the binding variable id. It must match the id checked in setVariable.
        notifyPropertyChanged(com.naver.vapp.BR.badgeViewModel);
        super.requestRebind();
    }

    @Override
    public void setCountBarViewModel(@Nullable final CountBarViewModel countBarViewModel) {
        this.mCountBarViewModel = countBarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 134217728L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countBarViewModel);
        super.requestRebind();
    }

    @Override
    public void setPlaybackInfoViewModel(@Nullable final PlaybackInfoViewModel playbackInfoViewModel) {
        this.mPlaybackInfoViewModel = playbackInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 268435456L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playbackInfoViewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Ids follow the views' layout order, whatever the listener field names say: 1 cheerCount,
        // 2 btnBookmark, 3 btnShare, 4 imageAuthorProfile, 5 textChannelDesc, 6 imageClose, 7 textNoticeDesc.
        switch (n) {
            case 1: {
                final CountBarViewModel countBarViewModel = this.mCountBarViewModel;
                if (countBarViewModel != null) {
                    countBarViewModel.onLightStickClicked();
                }
                break;
            }
            case 2: {
                final PlaybackInfoViewModel playbackInfoViewModel = this.mPlaybackInfoViewModel;
                if (playbackInfoViewModel != null) {
                    playbackInfoViewModel.onBookmarkClick();
                }
                break;
            }
            case 3: {
                final PlaybackInfoViewModel playbackInfoViewModel2 = this.mPlaybackInfoViewModel;
                if (playbackInfoViewModel2 != null) {
                    playbackInfoViewModel2.onShareClick();
                }
                break;
            }
            case 4: {
                final PlaybackInfoViewModel playbackInfoViewModel3 = this.mPlaybackInfoViewModel;
                if (playbackInfoViewModel3 != null) {
                    playbackInfoViewModel3.onMemberClick();
                }
                break;
            }
            case 5: {
                final PlaybackInfoViewModel playbackInfoViewModel4 = this.mPlaybackInfoViewModel;
                if (playbackInfoViewModel4 != null) {
                    playbackInfoViewModel4.onChannelClick();
                }
                break;
            }
            case 6: {
                final PlaybackInfoViewModel playbackInfoViewModel5 = this.mPlaybackInfoViewModel;
                if (playbackInfoViewModel5 != null) {
                    playbackInfoViewModel5.onNoticeCloseClick();
                }
                break;
            }
            case 7: {
                final PlaybackInfoViewModel playbackInfoViewModel6 = this.mPlaybackInfoViewModel;
                if (playbackInfoViewModel6 != null) {
                    playbackInfoViewModel6.onNoticeClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step. Changes that arrive while
        // binding is running set fresh bits and trigger another pass, so none are lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BadgeViewModel badgeModel = this.mBadgeViewModel;
        final CountBarViewModel countBarModel = this.mCountBarViewModel;
        final PlaybackInfoViewModel viewModel = this.mPlaybackInfoViewModel;
        // Typed null for the simple mode ternary. It keeps the expression's type as Boolean, so
        // safeUnbox gets a null Boolean instead of a different overload.
        final Boolean nullBoolean = null;
        int badgeVisibility;
        int badgeType;
        // 0x24001004 is bit 29 (all), bit 26 (badge model), bit 12 (badge type) and bit 2 (badge
        // visibility). The badge block runs only when one of these is set.
        if ((0x24001004L & dirtyFlags) != 0L) {
            final long visibilityMask = dirtyFlags & 0x24000004L;
            if (visibilityMask != 0L) {
                LiveData<Boolean> data;
                if (badgeModel != null) {
                    data = badgeModel.getBadgeVisibility();
                } else {
                    data = null;
                }
                // Re-registering on every pass moves the observer to whatever LiveData the current
                // model returns. The old one is dropped when the model or its field changes, and
                // passing null unregisters.
                this.updateLiveDataRegistration(2, data);
                // safeUnbox turns a missing model, missing LiveData or null value into false, so
                // the badge is hidden (GONE, 8) in all those cases.
                final boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (visibilityMask != 0L) {
                    // These high bits (1 << 37 and 1 << 36) record which branch the value took.
                    // They sit above bit 29, so they never collide with the field and model bits.
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                if (!visible) {
                    badgeVisibility = 8;
                } else {
                    badgeVisibility = 0;
                }
            } else {
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0x24001000L) != 0L) {
                LiveData<Integer> data;
                if (badgeModel != null) {
                    data = badgeModel.getBadgeType();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(12, data);
                // A null type unboxes to 0, the value passed to bindBadgeTypeRound when nothing is
                // set.
                badgeType = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                badgeType = 0;
            }
        } else {
            badgeType = 0;
            badgeVisibility = 0;
        }
        int chatCountVisibility;
        int stickCountVisibility;
        int countBarVisibility;
        String stickCount;
        String chatCount;
        int playCountVisibility;
        String playCount;
        int stickIcon;
        int likeCountVisibility;
        String likeCount;
        // 0x2919a660 is the union of every count bar field bit (5, 6, 9, 10, 13, 15, 16, 19, 20,
        // 24) plus bits 27 and 29. The whole block is skipped when none of them changed.
        if ((dirtyFlags & 0x2919a660L) != 0L) {
            if ((dirtyFlags & 0x28000020L) != 0L) {
                LiveData data;
                if (countBarModel != null) {
                    data = countBarModel.getChatCountText();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(5, data);
                if (data != null) {
                    chatCount = (String) data.getValue();
                } else {
                    chatCount = null;
                }
            } else {
                chatCount = null;
            }
            if ((dirtyFlags & 0x28000040L) != 0L) {
                LiveData data;
                if (countBarModel != null) {
                    data = countBarModel.getCheerCountText();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(6, data);
                if (data != null) {
                    stickCount = (String) data.getValue();
                } else {
                    stickCount = null;
                }
            } else {
                stickCount = null;
            }
            if ((dirtyFlags & 0x28000200L) != 0L) {
                LiveData data;
                if (countBarModel != null) {
                    data = countBarModel.getLikeCountText();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(9, data);
                if (data != null) {
                    likeCount = (String) data.getValue();
                } else {
                    likeCount = null;
                }
            } else {
                likeCount = null;
            }
            if ((dirtyFlags & 0x28000400L) != 0L) {
                LiveData<Integer> data;
                if (countBarModel != null) {
                    data = countBarModel.getVisibilityLiveData();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(10, data);
                countBarVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                countBarVisibility = 0;
            }
            final long stickVisibilityMask = dirtyFlags & 0x28002000L;
            if (stickVisibilityMask != 0L) {
                ObservableBoolean observable;
                if (countBarModel != null) {
                    observable = countBarModel.getLightStickVisible();
                } else {
                    observable = null;
                }
                // ObservableBoolean fields use updateRegistration, not updateLiveDataRegistration.
                // Changing a field's type from ObservableBoolean to LiveData means changing this
                // call too.
                this.updateRegistration(13, observable);
                boolean visible;
                if (observable != null) {
                    visible = observable.get();
                } else {
                    // No model or no observable counts as not visible, so the cheer count
                    // collapses (GONE) instead of showing stale text.
                    visible = false;
                }
                if (stickVisibilityMask != 0L) {
                    // 8796093022208 is 1 << 43 and 4398046511104 is 1 << 42: the visible and
                    // hidden branch bits for stick count.
                    dirtyFlags |= visible ? 8796093022208L : 4398046511104L;
                }
                if (!visible) {
                    stickCountVisibility = 8;
                } else {
                    stickCountVisibility = 0;
                }
            } else {
                stickCountVisibility = 0;
            }
            if ((dirtyFlags & 0x28008000L) != 0L) {
                LiveData data;
                if (countBarModel != null) {
                    data = countBarModel.getPlayCountText();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(15, data);
                if (data != null) {
                    playCount = (String) data.getValue();
                } else {
                    playCount = null;
                }
            } else {
                playCount = null;
            }
            final long playVisibilityMask = dirtyFlags & 0x28010000L;
            if (playVisibilityMask != 0L) {
                ObservableBoolean observable;
                if (countBarModel != null) {
                    observable = countBarModel.getPurchaseHintVisible();
                } else {
                    observable = null;
                }
                this.updateRegistration(16, observable);
                boolean visible;
                if (observable != null) {
                    visible = observable.get();
                } else {
                    visible = false;
                }
                if (playVisibilityMask != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    playCountVisibility = 8;
                } else {
                    playCountVisibility = 0;
                }
            } else {
                playCountVisibility = 0;
            }
            final long likeVisibilityMask = dirtyFlags & 0x28080000L;
            if (likeVisibilityMask != 0L) {
                ObservableBoolean observable;
                if (countBarModel != null) {
                    observable = countBarModel.getLikeCountVisible();
                } else {
                    observable = null;
                }
                this.updateRegistration(19, observable);
                boolean visible;
                if (observable != null) {
                    visible = observable.get();
                } else {
                    visible = false;
                }
                if (likeVisibilityMask != 0L) {
                    dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
                }
                if (!visible) {
                    likeCountVisibility = 8;
                } else {
                    likeCountVisibility = 0;
                }
            } else {
                likeCountVisibility = 0;
            }
            final long chatVisibilityMask = dirtyFlags & 0x28100000L;
            if (chatVisibilityMask != 0L) {
                ObservableBoolean observable;
                if (countBarModel != null) {
                    observable = countBarModel.getChatCountVisible();
                } else {
                    observable = null;
                }
                this.updateRegistration(20, observable);
                boolean visible;
                if (observable != null) {
                    visible = observable.get();
                } else {
                    visible = false;
                }
                if (chatVisibilityMask != 0L) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                if (!visible) {
                    chatCountVisibility = 8;
                } else {
                    chatCountVisibility = 0;
                }
            } else {
                chatCountVisibility = 0;
            }
            if ((dirtyFlags & 0x29000000L) != 0L) {
                LiveData data;
                if (countBarModel != null) {
                    data = countBarModel.getStickIconRes();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(24, data);
                // A missing icon unboxes to 0. Converter.setImageResource receives 0 in that case.
                stickIcon = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                stickIcon = 0;
            }
        } else {
            chatCount = null;
            stickCount = null;
            likeCount = null;
            playCount = null;
            likeCountVisibility = 0;
            playCountVisibility = 0;
            chatCountVisibility = 0;
            stickIcon = 0;
            countBarVisibility = 0;
            stickCountVisibility = 0;
        }
        boolean bookmarked;
        String originVidContext;
        String boardTitle;
        int simpleModeVisibility;
        CharSequence noticeDesc;
        String channelName;
        String nickName;
        String createAtTime;
        boolean descExpand;
        int noticeVisibility;
        String profileImageUrl;
        OfficialProfileType profileType;
        SpannableString videoTitle;
        int bookmarkVisibility;
        int profileTypeVisibility;
        // 0x32e6499b combines the playback info field bits (0, 1, 3, 4, 7, 8, 11, 14, 17, 18, 21,
        // 22, 23, 25) with bits 28 and 29.
        if ((dirtyFlags & 0x32e6499bL) != 0L) {
            if ((dirtyFlags & 0x30000001L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getLiveNoticeDesc();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(0, data);
                if (data != null) {
                    noticeDesc = data.getValue();
                } else {
                    noticeDesc = null;
                }
            } else {
                noticeDesc = null;
            }
            if ((dirtyFlags & 0x30000002L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getLiveChannelName();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                if (data != null) {
                    channelName = data.getValue();
                } else {
                    channelName = null;
                }
            } else {
                channelName = null;
            }
            if ((dirtyFlags & 0x30000008L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getLiveNickName();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, data);
                if (data != null) {
                    nickName = data.getValue();
                } else {
                    nickName = null;
                }
            } else {
                nickName = null;
            }
            if ((dirtyFlags & 0x30000010L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getTimeLabel();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, data);
                if (data != null) {
                    createAtTime = data.getValue();
                } else {
                    createAtTime = null;
                }
            } else {
                createAtTime = null;
            }
            if ((dirtyFlags & 0x30000080L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getLiveBoardTitle();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(7, data);
                if (data != null) {
                    boardTitle = data.getValue();
                } else {
                    boardTitle = null;
                }
            } else {
                boardTitle = null;
            }
            if ((dirtyFlags & 0x30000100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getNoticeDialogVisible();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(8, data);
                descExpand = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                descExpand = false;
            }
            final long noticeVisibilityMask = dirtyFlags & 0x30000800L;
            if (noticeVisibilityMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getLiveNoticeVisibility();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(11, data);
                final boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (noticeVisibilityMask != 0L) {
                    dirtyFlags |= visible ? 35184372088832L : 17592186044416L;
                }
                if (!visible) {
                    noticeVisibility = 8;
                } else {
                    noticeVisibility = 0;
                }
            } else {
                noticeVisibility = 0;
            }
            if ((dirtyFlags & 0x30020000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getLiveMemberProfileImageUrl();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(17, data);
                if (data != null) {
                    profileImageUrl = data.getValue();
                } else {
                    profileImageUrl = null;
                }
            } else {
                profileImageUrl = null;
            }
            final long profileTypeMask = dirtyFlags & 0x30040000L;
            if (profileTypeMask != 0L) {
                LiveData<OfficialProfileType> data;
                if (viewModel != null) {
                    data = viewModel.getLiveMemberProfileType();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(18, data);
                if (data != null) {
                    profileType = data.getValue();
                } else {
                    profileType = null;
                }
                int hasProfileType;
                // A null profile type is not NONE, so a missing value still counts as having a
                // type and leaves the view shown. Only an explicit NONE hides it.
                if (profileType != OfficialProfileType.NONE) {
                    hasProfileType = 1;
                } else {
                    hasProfileType = 0;
                }
                if (profileTypeMask != 0L) {
                    dirtyFlags |= hasProfileType != 0 ? 8589934592L : 4294967296L;
                }
                if (hasProfileType == 0) {
                    profileTypeVisibility = 8;
                } else {
                    profileTypeVisibility = 0;
                }
            } else {
                profileType = null;
                profileTypeVisibility = 0;
            }
            if ((dirtyFlags & 0x30200000L) != 0L) {
                LiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.getVideoTitleSpan();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(21, data);
                if (data != null) {
                    videoTitle = data.getValue();
                } else {
                    videoTitle = null;
                }
            } else {
                videoTitle = null;
            }
            final long bookmarkVisibleMask = dirtyFlags & 0x30400000L;
            if (bookmarkVisibleMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getActionEnabled();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(22, data);
                final boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (bookmarkVisibleMask != 0L) {
                    dirtyFlags |= visible ? 2147483648L : 1073741824L;
                }
                if (!visible) {
                    bookmarkVisibility = 8;
                } else {
                    bookmarkVisibility = 0;
                }
            } else {
                bookmarkVisibility = 0;
            }
            if ((dirtyFlags & 0x30800000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    // Unlike the other getters, this takes the root view's context, so the value
                    // can depend on resources. It is re-read only when bit 23, the model or the
                    // all bit is set.
                    data = viewModel.getOriginVid(getRoot().getContext());
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(23, data);
                if (data != null) {
                    originVidContext = data.getValue();
                } else {
                    originVidContext = null;
                }
            } else {
                originVidContext = null;
            }
            // Bookmarked state sits one level deeper, on the model's PlaybackEvent. A null model
            // or a null event both leave it false. Replacing the event object without a model
            // change or a bit 14 change is not picked up.
            if ((dirtyFlags & 0x30004000L) != 0L) {
                PlaybackEvent event;
                if (viewModel != null) {
                    event = viewModel.getPlaybackEvent();
                } else {
                    event = null;
                }
                LiveData<Boolean> data;
                if (event != null) {
                    data = event.getBookmarked();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(14, data);
                bookmarked = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                bookmarked = false;
            }
            final long simpleModeMask = dirtyFlags & 0x32000000L;
            if (simpleModeMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getOfflineOrRehearsal();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(25, data);
                // Simple mode inverts visibility: true gives GONE (8), while false or a missing
                // value gives VISIBLE (0).
                final boolean simpleMode = ViewDataBinding.safeUnbox(data != null ? data.getValue() : nullBoolean);
                if (simpleModeMask != 0L) {
                    dirtyFlags |= simpleMode ? 2199023255552L : 1099511627776L;
                }
                simpleModeVisibility = simpleMode ? 8 : 0;
            } else {
                simpleModeVisibility = 0;
            }
        } else {
            profileType = null;
            profileImageUrl = null;
            boardTitle = null;
            channelName = null;
            noticeDesc = null;
            nickName = null;
            createAtTime = null;
            originVidContext = null;
            videoTitle = null;
            bookmarked = false;
            noticeVisibility = 0;
            simpleModeVisibility = 0;
            bookmarkVisibility = 0;
            descExpand = false;
            profileTypeVisibility = 0;
        }
        // View writes happen after all reads, and each is guarded by the same mask used to compute
        // its value. A value left at its default in the read phase is therefore never written.
        if ((dirtyFlags & 0x24000004L) != 0L) {
            this.badge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x24001000L) != 0L) {
            BadgeView.bindBadgeTypeRound(this.badge, badgeType, true);
        }
        // Bit 29 is set only by invalidateAll, so click listeners are attached once per full
        // rebind. They stay attached when models change, because the listeners look up the current
        // model at click time.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            this.btnBookmark.setOnClickListener(this.profileClickListener);
            this.btnShare.setOnClickListener(this.likeClickListener);
            this.cheerCount.setOnClickListener(this.countBarClickListener);
            this.imageAuthorProfile.setOnClickListener(this.bookmarkClickListener);
            this.imageClose.setOnClickListener(this.shareClickListener);
            this.textChannelDesc.setOnClickListener(this.channelClickListener);
            this.textNoticeDesc.setOnClickListener(this.moreClickListener);
        }
        // Both buttons share the single bookmark visible flag.
        if ((dirtyFlags & 0x30400000L) != 0L) {
            this.btnBookmark.setVisibility(bookmarkVisibility);
            this.btnShare.setVisibility(bookmarkVisibility);
        }
        if ((dirtyFlags & 0x30004000L) != 0L) {
            SettingsFragment.setImageActivated(this.btnBookmark, bookmarked);
        }
        if ((dirtyFlags & 0x28000020L) != 0L) {
            TextViewBindingAdapter.setText(this.chatCountText, chatCount);
        }
        if ((0x28100000L & dirtyFlags) != 0L) {
            this.chatCountText.setVisibility(chatCountVisibility);
        }
        if ((dirtyFlags & 0x28002000L) != 0L) {
            this.cheerCount.setVisibility(stickCountVisibility);
        }
        if ((dirtyFlags & 0x28000040L) != 0L) {
            TextViewBindingAdapter.setText(this.cheerCountText, stickCount);
        }
        if ((dirtyFlags & 0x28000400L) != 0L) {
            this.countPane.setVisibility(countBarVisibility);
        }
        // Notice visibility drives both the notice group and this text view together.
        if ((0x30000800L & dirtyFlags) != 0L) {
            this.groupNotice.setVisibility(noticeVisibility);
            this.textNoticeDesc.setVisibility(noticeVisibility);
        }
        if ((0x32000000L & dirtyFlags) != 0L) {
            this.groupOffline.setVisibility(simpleModeVisibility);
        }
        if ((0x30040000L & dirtyFlags) != 0L) {
            this.imageAuthorProfile.setOfficialProfileType(profileType);
            this.textWriterInfo.setVisibility(profileTypeVisibility);
        }
        if ((0x30020000L & dirtyFlags) != 0L) {
            ProfileImageView.bindImageUrl(this.imageAuthorProfile, profileImageUrl);
        }
        if ((dirtyFlags & 0x28000200L) != 0L) {
            TextViewBindingAdapter.setText(this.likeCountText, likeCount);
        }
        if ((0x28080000L & dirtyFlags) != 0L) {
            this.likeCountText.setVisibility(likeCountVisibility);
        }
        if ((0x29000000L & dirtyFlags) != 0L) {
            Converter.bindImageResource(this.stickIconImage, stickIcon);
        }
        if ((dirtyFlags & 0x28008000L) != 0L) {
            TextViewBindingAdapter.setText(this.playCountText, playCount);
        }
        if ((dirtyFlags & 0x28010000L) != 0L) {
            this.playCountText.setVisibility(playCountVisibility);
        }
        if ((dirtyFlags & 0x30000080L) != 0L) {
            TextViewBindingAdapter.setText(this.textBoardTitle, boardTitle);
        }
        if ((dirtyFlags & 0x30000002L) != 0L) {
            TextViewBindingAdapter.setText(this.textChannelName, channelName);
        }
        if ((dirtyFlags & 0x30000001L) != 0L) {
            // Text is set before the expanded state, so setNoticeDescExpanded works on the current
            // description when both change in the same pass.
            TextViewBindingAdapter.setText(this.textNoticeDesc, noticeDesc);
        }
        if ((dirtyFlags & 0x30000100L) != 0L) {
            PlaybackInfoView.setNoticeDescExpanded(this.textNoticeDesc, descExpand);
        }
        if ((dirtyFlags & 0x30000008L) != 0L) {
            TextViewBindingAdapter.setText(this.textProfileName, nickName);
        }
        if ((dirtyFlags & 0x30000010L) != 0L) {
            TextViewBindingAdapter.setText(this.textTime, createAtTime);
        }
        if ((0x30800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textWriterInfo, originVidContext);
        }
        if ((dirtyFlags & 0x30200000L) != 0L) {
            TextViewBindingAdapter.setText(this.title, videoTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits set by field changes that executeBindings has
        // not handled yet.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the pending bits with bit 29 alone. Every mask includes
            // 0x20000000, so this one bit refreshes every view.
            this.dirtyFlags = 536870912L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 25: {
                return this.onLiveSimpleModeChanged((LiveData<Boolean>)o, n2);
            }
            case 24: {
                return this.onStickIconChanged((MutableLiveData<Integer>)o, n2);
            }
            case 23: {
                return this.onOriginVidContextChanged((LiveData<String>)o, n2);
            }
            case 22: {
                return this.onLiveBookMarkVisibleChanged((LiveData<Boolean>)o, n2);
            }
            case 21: {
                return this.onLiveVideoTitleChanged((LiveData<SpannableString>)o, n2);
            }
            case 20: {
                return this.onChatCountVisibilityChanged((ObservableBoolean)o, n2);
            }
            case 19: {
                return this.onLikeCountVisibilityChanged((ObservableBoolean)o, n2);
            }
            case 18: {
                return this.onLiveMemberProfileTypeChanged((LiveData<OfficialProfileType>)o, n2);
            }
            case 17: {
                return this.onLiveMemberProfileImageUrlChanged((LiveData<String>)o, n2);
            }
            case 16: {
                return this.onPlayCountVisibilityChanged((ObservableBoolean)o, n2);
            }
            case 15: {
                return this.onPlayCountChanged((MutableLiveData<String>)o, n2);
            }
            case 14: {
                return this.onPlaybackEventBookmarkedChanged((LiveData<Boolean>)o, n2);
            }
            case 13: {
                return this.onStickCountVisibilityChanged((ObservableBoolean)o, n2);
            }
            case 12: {
                return this.onBadgeTypeChanged((LiveData<Integer>)o, n2);
            }
            case 11: {
                return this.onLiveNoticeVisibilityChanged((LiveData<Boolean>)o, n2);
            }
            case 10: {
                return this.onCountBarVisibilityChanged((LiveData<Integer>)o, n2);
            }
            case 9: {
                return this.onLikeCountChanged((MutableLiveData<String>)o, n2);
            }
            case 8: {
                return this.onLiveDescExpandChanged((MutableLiveData<Boolean>)o, n2);
            }
            case 7: {
                return this.onLiveBoardTitleChanged((LiveData<String>)o, n2);
            }
            case 6: {
                return this.onStickCountChanged((MutableLiveData<String>)o, n2);
            }
            case 5: {
                return this.onChatCountChanged((MutableLiveData<String>)o, n2);
            }
            case 4: {
                return this.onLiveCreateAtTimeChanged((LiveData<String>)o, n2);
            }
            case 3: {
                return this.onLiveNickNameChanged((LiveData<String>)o, n2);
            }
            case 2: {
                return this.onBadgeVisibilityChanged((LiveData<Boolean>)o, n2);
            }
            case 1: {
                return this.onLiveChannelNameChanged((LiveData<String>)o, n2);
            }
            case 0: {
                return this.onLiveNoticeDescChanged((LiveData<CharSequence>)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean variable = true;
        if (11 == n) {
            this.setBadgeViewModel((BadgeViewModel)o);
        }
        else if (33 == n) {
            this.setCountBarViewModel((CountBarViewModel)o);
        }
        else {
            if (142 != n) {
                variable = false;
                return variable;
            }
            this.setPlaybackInfoViewModel((PlaybackInfoViewModel)o);
        }
        return variable;
    }
}
