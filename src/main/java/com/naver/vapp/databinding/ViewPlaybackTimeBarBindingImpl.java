package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.ui.playback.thumbnailseek.PlaybackTimeBar;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel;

/**
 * Binds the playback time bar layout, which has several root views and no ids, so all four bound
 * views come from tagged positions in the mapped bindings array.
 */
public class ViewPlaybackTimeBarBindingImpl extends ViewPlaybackTimeBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewPlaybackTimeBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 4 is the number of tagged views the mapper collects; the constructor below reads
        // slots 0 to 3 of the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ViewPlaybackTimeBarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 13 is the local field count, one per observable slot 0 to 12 handled in onFieldChange; a
        // new observable needs this count raised to match.
        super(bindingComponent, roots[0]
                , 13
                , (TextView) bindings[1]
                , (TextView) bindings[0]
                , (TextView) bindings[2]
                , (PlaybackTimeBar) bindings[3]
        );
        // Clearing the binding tags after mapping keeps a later bind from finding the views still
        // tagged.
        this.duration.setTag(null);
        this.playedDuration.setTag(null);
        this.textPreview.setTag(null);
        this.timeBar.setTag(null);
        setRootTag(roots);
        // Starts with every binding marked stale so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is the full-refresh bit; together with the view model bit 0x2000 it sits in
            // every mask below, so every branch runs. It also gates the one-time bar color and
            // size, which depend on nothing else.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending, including the initial -1 before the
            // constructor resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the generated id for the view model variable; any other id is rejected so a
        // caller can try another binding.
        if (142 == variableId) {
            setViewModel((PlaybackOverlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlaybackOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the view model as dirty, which forces every expression that reads through it
            // to be re-evaluated on the next pass.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the updateRegistration calls in executeBindings; each
        // slot sets its own dirty bit, from 0x1 for slot 0 to 0x1000 for slot 12.
        switch (localFieldId) {
            case 0 :
                return onTimeBarBottomTranslationChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onBufferedPositionChanged((ObservableLong) object, fieldId);
            case 2 :
                return onTimeBarComponentChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onPreviewComponentChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onTranslationToBottomChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onTimeDurationComponentChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onTimeMachineChanged((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onDurationChanged((ObservableLong) object, fieldId);
            case 8 :
                return onMaximizedChanged((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onTimeBarLayoutComponentChanged((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onCurrentPositionChanged((ObservableLong) object, fieldId);
            case 11 :
                return onPreviewTextChanged((LiveData<Integer>) object, fieldId);
            case 12 :
                return onBottomTranslationChanged((LiveData<Integer>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }

    private boolean onTimeBarBottomTranslationChanged(LiveData<Integer> ViewModelLiveTimeBarBottomTranslationValue, int fieldId) {
        // Only a whole-value change, fieldId 0, is handled; a change to a single property of the
        // object is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBufferedPositionChanged(ObservableLong ViewModelTimeBarViewModelBufferedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeBarComponentChanged(LiveData<Boolean> ViewModelLiveTimeBarComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreviewComponentChanged(LiveData<Boolean> ViewModelLivePreviewComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTranslationToBottomChanged(LiveData<Integer> ViewModelLiveTranslationToBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeDurationComponentChanged(LiveData<Boolean> ViewModelLiveTimeDurationComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeMachineChanged(LiveData<Boolean> ViewModelLiveTimeMachine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(ObservableLong ViewModelTimeBarViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaximizedChanged(LiveData<Boolean> ViewModelLiveMaximized, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeBarLayoutComponentChanged(LiveData<Boolean> ViewModelLiveTimeBarLayoutComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentPositionChanged(ObservableLong ViewModelTimeBarViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreviewTextChanged(LiveData<Integer> ViewModelLivePreviewText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomTranslationChanged(LiveData<Integer> ViewModelLiveBottomTranslationValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackOverlayViewModel ViewModel = mViewModel;
        long ViewModelLivePreviewComponentGetDelay;
        boolean ViewModelLiveTimeBarLayoutComponentBoolean;
        String ViewModelShouldHideAdditionalInfoMargin;
        boolean ViewModelLiveTimeBarComponentBoolean;
        int ViewModelLivePreviewTextInt;
        boolean ViewModelLivePreviewComponentBoolean;
        int ViewModelLiveTimeBarBottomTranslationInt;
        long ViewModelTimeBarViewModelDurationGet;
        long ViewModelLiveTimeBarComponentGetDelay;
        boolean ViewModelLiveMaximizedBoolean;
        boolean ViewModelLiveTimeDurationComponentBoolean;
        long ViewModelTimeBarViewModelBufferedPositionGet;
        long ViewModelTimeBarViewModelCurrentPositionGet;
        long ViewModelLiveTimeDurationComponentGetDelay;
        int ViewModelLiveTranslationToBottomInt;
        boolean ViewModelLiveTimeMachineBoolean;
        int ViewModelLiveBottomTranslationInt;

        // 0x7fff covers every input bit, 0x1 through 0x4000; when none is set, all values take
        // their defaults.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x6005 is the view model, the full refresh, the bottom translation (0x1) and the
            // time bar visibility (0x4); the show delay depends on the visibility value, so both
            // are read together.
            if ((dirtyFlags & 0x6005L) != 0) {
                LiveData<Integer> ViewModelLiveTimeBarBottomTranslation;
                LiveData<Boolean> ViewModelLiveTimeBarComponent;
                if (ViewModel != null) {
                    // read viewModel.liveTimeBarBottomTranslationValue
                    ViewModelLiveTimeBarBottomTranslation = ViewModel.getLiveTimeBarBottomTranslation();
                    // read viewModel.liveTimeBarComponent
                    ViewModelLiveTimeBarComponent = ViewModel.getLiveTimeBarVisible();
                } else {
                    ViewModelLiveTimeBarBottomTranslation = null;
                    ViewModelLiveTimeBarComponent = null;
                }
                // Registering null releases the observer from the previous view model's LiveData,
                // so a stale source stops marking this binding dirty.
                updateLiveDataRegistration(0, ViewModelLiveTimeBarBottomTranslation);
                updateLiveDataRegistration(2, ViewModelLiveTimeBarComponent);

                Integer ViewModelLiveTimeBarBottomTranslationValue = ViewModelLiveTimeBarBottomTranslation != null ? ViewModelLiveTimeBarBottomTranslation.getValue() : null;
                Boolean ViewModelLiveTimeBarComponentValue = ViewModelLiveTimeBarComponent != null ? ViewModelLiveTimeBarComponent.getValue() : null;
                // safeUnbox turns a LiveData that has not emitted yet into 0 or false instead of a
                // NullPointerException.
                ViewModelLiveTimeBarBottomTranslationInt = ViewDataBinding.safeUnbox(ViewModelLiveTimeBarBottomTranslationValue);
                ViewModelLiveTimeBarComponentBoolean = ViewDataBinding.safeUnbox(ViewModelLiveTimeBarComponentValue);

                if (ViewModel != null) {
                    ViewModelLiveTimeBarComponentGetDelay = ViewModel.getAutoHideDelay(ViewModelLiveTimeBarComponentBoolean);
                } else {
                    ViewModelLiveTimeBarComponentGetDelay = 0L;
                }
            } else {
                ViewModelLiveTimeBarComponentGetDelay = 0L;
                ViewModelLiveTimeBarBottomTranslationInt = 0;
                ViewModelLiveTimeBarComponentBoolean = false;
            }
            // 0x7018 includes 0x1000, the bottom translation, because the preview animation below
            // also uses that value.
            if ((dirtyFlags & 0x7018L) != 0) {
                LiveData<Boolean> ViewModelLivePreviewComponent;
                if (ViewModel != null) {
                    // read viewModel.livePreviewComponent
                    ViewModelLivePreviewComponent = ViewModel.getLivePreviewVisible();
                } else {
                    ViewModelLivePreviewComponent = null;
                }
                updateLiveDataRegistration(3, ViewModelLivePreviewComponent);

                ViewModelLivePreviewComponentBoolean = ViewDataBinding.safeUnbox(ViewModelLivePreviewComponent != null ? ViewModelLivePreviewComponent.getValue() : null);
                ViewModelLivePreviewComponentGetDelay = ViewModel != null ? ViewModel.getAutoHideDelay(ViewModelLivePreviewComponentBoolean) : 0L;
            } else {
                ViewModelLivePreviewComponentGetDelay = 0L;
                ViewModelLivePreviewComponentBoolean = false;
            }
            // Both translation values feed the duration, played duration and preview animations,
            // so their masks combine the translation bits with each view's own bits.
            if ((dirtyFlags & 0x7038L) != 0) {
                LiveData<Integer> ViewModelLiveTranslationToBottom;
                LiveData<Integer> ViewModelLiveBottomTranslation;
                if (ViewModel != null) {
                    // read viewModel.liveTranslationToBottom
                    ViewModelLiveTranslationToBottom = ViewModel.getLiveTranslationToBottom();
                    // read viewModel.liveBottomTranslationValue
                    ViewModelLiveBottomTranslation = ViewModel.getLiveBottomTranslation();
                } else {
                    ViewModelLiveTranslationToBottom = null;
                    ViewModelLiveBottomTranslation = null;
                }
                updateLiveDataRegistration(4, ViewModelLiveTranslationToBottom);
                updateLiveDataRegistration(12, ViewModelLiveBottomTranslation);

                Integer ViewModelLiveTranslationToBottomValue = ViewModelLiveTranslationToBottom != null ? ViewModelLiveTranslationToBottom.getValue() : null;
                Integer ViewModelLiveBottomTranslationValue = ViewModelLiveBottomTranslation != null ? ViewModelLiveBottomTranslation.getValue() : null;
                ViewModelLiveTranslationToBottomInt = ViewDataBinding.safeUnbox(ViewModelLiveTranslationToBottomValue);
                ViewModelLiveBottomTranslationInt = ViewDataBinding.safeUnbox(ViewModelLiveBottomTranslationValue);
            } else {
                ViewModelLiveTranslationToBottomInt = 0;
                ViewModelLiveBottomTranslationInt = 0;
            }
            if ((dirtyFlags & 0x7030L) != 0) {
                LiveData<Boolean> ViewModelLiveTimeDurationComponent;
                if (ViewModel != null) {
                    // read viewModel.liveTimeDurationComponent
                    ViewModelLiveTimeDurationComponent = ViewModel.getLiveTimeBarControls();
                } else {
                    ViewModelLiveTimeDurationComponent = null;
                }
                updateLiveDataRegistration(5, ViewModelLiveTimeDurationComponent);

                ViewModelLiveTimeDurationComponentBoolean = ViewDataBinding.safeUnbox(ViewModelLiveTimeDurationComponent != null ? ViewModelLiveTimeDurationComponent.getValue() : null);
                ViewModelLiveTimeDurationComponentGetDelay = ViewModel != null ? ViewModel.getAutoHideDelay(ViewModelLiveTimeDurationComponentBoolean) : 0L;
            } else {
                ViewModelLiveTimeDurationComponentGetDelay = 0L;
                ViewModelLiveTimeDurationComponentBoolean = false;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<Boolean> ViewModelLiveTimeMachine;
                if (ViewModel != null) {
                    // read viewModel.liveTimeMachine
                    ViewModelLiveTimeMachine = ViewModel.getLiveTimeMachine();
                } else {
                    ViewModelLiveTimeMachine = null;
                }
                updateLiveDataRegistration(6, ViewModelLiveTimeMachine);

                ViewModelLiveTimeMachineBoolean = ViewDataBinding.safeUnbox(ViewModelLiveTimeMachine != null ? ViewModelLiveTimeMachine.getValue() : null);
            } else {
                ViewModelLiveTimeMachineBoolean = false;
            }
            // 0x6482 joins the buffered position (0x2), duration (0x80) and current position
            // (0x400), so the nested time bar view model is fetched once for all three.
            if ((dirtyFlags & 0x6482L) != 0) {
                TimeBarViewModel ViewModelTimeBarViewModel;
                if (ViewModel != null) {
                    // read viewModel.timeBarViewModel
                    ViewModelTimeBarViewModel = ViewModel.getTimeBarViewModel();
                } else {
                    ViewModelTimeBarViewModel = null;
                }

                if ((dirtyFlags & 0x6002L) != 0) {
                    ObservableLong ViewModelTimeBarViewModelBufferedPosition;
                    if (ViewModelTimeBarViewModel != null) {
                        // read viewModel.timeBarViewModel.bufferedPosition
                        ViewModelTimeBarViewModelBufferedPosition = ViewModelTimeBarViewModel.getBufferedPosition();
                    } else {
                        ViewModelTimeBarViewModelBufferedPosition = null;
                    }
                    // Each ObservableLong gets its own slot so that a position tick rebinds only
                    // the time bar views that depend on it.
                    updateRegistration(1, ViewModelTimeBarViewModelBufferedPosition);

                    if (ViewModelTimeBarViewModelBufferedPosition != null) {
                        ViewModelTimeBarViewModelBufferedPositionGet = ViewModelTimeBarViewModelBufferedPosition.get();
                    } else {
                        ViewModelTimeBarViewModelBufferedPositionGet = 0L;
                    }
                } else {
                    ViewModelTimeBarViewModelBufferedPositionGet = 0L;
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableLong ViewModelTimeBarViewModelDuration;
                    if (ViewModelTimeBarViewModel != null) {
                        // read viewModel.timeBarViewModel.duration
                        ViewModelTimeBarViewModelDuration = ViewModelTimeBarViewModel.getDuration();
                    } else {
                        ViewModelTimeBarViewModelDuration = null;
                    }
                    updateRegistration(7, ViewModelTimeBarViewModelDuration);

                    if (ViewModelTimeBarViewModelDuration != null) {
                        ViewModelTimeBarViewModelDurationGet = ViewModelTimeBarViewModelDuration.get();
                    } else {
                        ViewModelTimeBarViewModelDurationGet = 0L;
                    }
                } else {
                    ViewModelTimeBarViewModelDurationGet = 0L;
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableLong ViewModelTimeBarViewModelCurrentPosition;
                    if (ViewModelTimeBarViewModel != null) {
                        // read viewModel.timeBarViewModel.currentPosition
                        ViewModelTimeBarViewModelCurrentPosition = ViewModelTimeBarViewModel.getCurrentPosition();
                    } else {
                        ViewModelTimeBarViewModelCurrentPosition = null;
                    }
                    updateRegistration(10, ViewModelTimeBarViewModelCurrentPosition);

                    if (ViewModelTimeBarViewModelCurrentPosition != null) {
                        ViewModelTimeBarViewModelCurrentPositionGet = ViewModelTimeBarViewModelCurrentPosition.get();
                    } else {
                        ViewModelTimeBarViewModelCurrentPositionGet = 0L;
                    }
                } else {
                    ViewModelTimeBarViewModelCurrentPositionGet = 0L;
                }
            } else {
                ViewModelTimeBarViewModelCurrentPositionGet = 0L;
                ViewModelTimeBarViewModelBufferedPositionGet = 0L;
                ViewModelTimeBarViewModelDurationGet = 0L;
            }
            // The margin depends only on the view model, so it is recomputed only when the view
            // model is replaced or everything is refreshed.
            long dirtyViewModel = dirtyFlags & 0x6000L;
            if (dirtyViewModel != 0) {
                boolean ViewModelShouldHideAdditionalInfo;
                if (ViewModel != null) {
                    // read viewModel.shouldHideAdditionalInfo()
                    ViewModelShouldHideAdditionalInfo = ViewModel.isPlaybackLocked();
                } else {
                    ViewModelShouldHideAdditionalInfo = false;
                }
                if (dirtyViewModel != 0) {
                    if (ViewModelShouldHideAdditionalInfo) {
                            // 0x10000 and 0x8000 record which branch was chosen; these bits are
                            // set only for this pass and are never tested below.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (ViewModelShouldHideAdditionalInfo) {
                    // When additional info is hidden the duration text gets an 18dp margin;
                    // otherwise it gets none.
                    ViewModelShouldHideAdditionalInfoMargin = "18dp";
                } else {
                    ViewModelShouldHideAdditionalInfoMargin = "0dp";
                }
            } else {
                // Null means the margin was not recomputed; the margin setter below is skipped in
                // that case because its mask matches this one.
                ViewModelShouldHideAdditionalInfoMargin = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<Boolean> ViewModelLiveMaximized;
                if (ViewModel != null) {
                    // read viewModel.liveMaximized
                    ViewModelLiveMaximized = ViewModel.getLiveMaximized();
                } else {
                    ViewModelLiveMaximized = null;
                }
                updateLiveDataRegistration(8, ViewModelLiveMaximized);

                ViewModelLiveMaximizedBoolean = ViewDataBinding.safeUnbox(ViewModelLiveMaximized != null ? ViewModelLiveMaximized.getValue() : null);
            } else {
                ViewModelLiveMaximizedBoolean = false;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData<Boolean> ViewModelLiveTimeBarLayoutComponent;
                if (ViewModel != null) {
                    // read viewModel.liveTimeBarLayoutComponent
                    ViewModelLiveTimeBarLayoutComponent = ViewModel.getLiveNoticeVisible();
                } else {
                    ViewModelLiveTimeBarLayoutComponent = null;
                }
                updateLiveDataRegistration(9, ViewModelLiveTimeBarLayoutComponent);

                ViewModelLiveTimeBarLayoutComponentBoolean = ViewDataBinding.safeUnbox(ViewModelLiveTimeBarLayoutComponent != null ? ViewModelLiveTimeBarLayoutComponent.getValue() : null);
            } else {
                ViewModelLiveTimeBarLayoutComponentBoolean = false;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<Integer> ViewModelLivePreviewText;
                if (ViewModel != null) {
                    // read viewModel.livePreviewText
                    ViewModelLivePreviewText = ViewModel.getLivePreviewText();
                } else {
                    ViewModelLivePreviewText = null;
                }
                updateLiveDataRegistration(11, ViewModelLivePreviewText);

                ViewModelLivePreviewTextInt = ViewDataBinding.safeUnbox(ViewModelLivePreviewText != null ? ViewModelLivePreviewText.getValue() : null);
            } else {
                ViewModelLivePreviewTextInt = 0;
            }
        } else {
            ViewModelLivePreviewComponentBoolean = false;
            ViewModelShouldHideAdditionalInfoMargin = null;
            ViewModelTimeBarViewModelDurationGet = 0L;
            ViewModelTimeBarViewModelCurrentPositionGet = 0L;
            ViewModelLiveTimeMachineBoolean = false;
            ViewModelLivePreviewTextInt = 0;
            ViewModelLiveTimeDurationComponentBoolean = false;
            ViewModelLiveTimeDurationComponentGetDelay = 0L;
            ViewModelTimeBarViewModelBufferedPositionGet = 0L;
            ViewModelLiveTranslationToBottomInt = 0;
            ViewModelLiveBottomTranslationInt = 0;
            ViewModelLiveMaximizedBoolean = false;
            ViewModelLiveTimeBarLayoutComponentBoolean = false;
            ViewModelLivePreviewComponentGetDelay = 0L;
            ViewModelLiveTimeBarComponentBoolean = false;
            ViewModelLiveTimeBarComponentGetDelay = 0L;
            ViewModelLiveTimeBarBottomTranslationInt = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapters.setLayoutMargin(this.duration, ViewModelShouldHideAdditionalInfoMargin);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The same duration value drives both the label text and the bar range, which keeps
            // the two from drifting apart.
            PlaybackTimeBar.bindPlaybackTime(this.duration, ViewModelTimeBarViewModelDurationGet);
            PlaybackTimeBar.bindDuration(this.timeBar, ViewModelTimeBarViewModelDurationGet);
        }
        if ((dirtyFlags & 0x7030L) != 0) {
            // The duration and played duration labels share one visibility value, delay and
            // translation, so they always animate together.
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.duration, ViewModelLiveTimeDurationComponentBoolean, ViewModelLiveTimeDurationComponentGetDelay, ViewModelLiveTranslationToBottomInt, ViewModelLiveBottomTranslationInt);
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.playedDuration, ViewModelLiveTimeDurationComponentBoolean, ViewModelLiveTimeDurationComponentGetDelay, ViewModelLiveTranslationToBottomInt, ViewModelLiveBottomTranslationInt);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            PlaybackTimeBar.bindPlaybackTime(this.playedDuration, ViewModelTimeBarViewModelCurrentPositionGet);
            PlaybackTimeBar.bindCurrentPosition(this.timeBar, ViewModelTimeBarViewModelCurrentPositionGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.textPreview.setText(ViewModelLivePreviewTextInt);
        }
        if ((dirtyFlags & 0x7018L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.textPreview, ViewModelLivePreviewComponentBoolean, ViewModelLivePreviewComponentGetDelay, ViewModelLiveTranslationToBottomInt, ViewModelLiveBottomTranslationInt);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            PlaybackTimeBar.bindBufferedPosition(this.timeBar, ViewModelTimeBarViewModelBufferedPositionGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            PlaybackTimeBar.bindDrawThumb(this.timeBar, ViewModelLiveMaximizedBoolean);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            PlaybackTimeBar.bindDrawRoundRect(this.timeBar, ViewModelLiveTimeBarLayoutComponentBoolean);
        }
        // 0x4000 is set only by invalidateAll, so the color and size resources are applied once
        // per full refresh and are not tied to any observable.
        if ((dirtyFlags & 0x4000L) != 0) {
            PlaybackTimeBar.bindScrubberDraggedColor(this.timeBar, ViewDataBinding.getColorFromResource(this.timeBar, R.color.Il));
            PlaybackTimeBar.bindScrubberDraggedPointSize(this.timeBar, this.timeBar.getResources().getDimension(R.dimen.Pb));
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            PlaybackTimeBar.bindTimeMachine(this.timeBar, ViewModelLiveTimeMachineBoolean);
        }
        if ((dirtyFlags & 0x6005L) != 0) {
            // Unlike the text views, the time bar passes a constant 2 as the first translation
            // argument rather than the live translation value.
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.timeBar, ViewModelLiveTimeBarComponentBoolean, ViewModelLiveTimeBarComponentGetDelay, 2, ViewModelLiveTimeBarBottomTranslationInt);
        }
    }
}
