package com.naver.vapp.ui.globaltab.more.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.auth.snshelper.extension.LoginManagerKt;
import com.naver.vapp.base.navigation.NavigatorKt;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter;
import com.naver.vapp.base.util.permission.PermissionGroup;
import com.naver.vapp.base.util.permission.PermissionManager;
import com.naver.vapp.base.widget.BaseFragmentKt;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.base.widget.selector.SelectorFragment;
import com.naver.vapp.databinding.FragmentDeveloperBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.V.Config;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.debug.DebugSettings;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.shared.manager.PushManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.support.util.Clipboard;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.ToastUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Developer settings screen. It builds a flat list of switches, selectors, section titles and
 * spacers, and many rows appear only in debug or non-release builds. Several choices restart the
 * whole app so that the new setting takes effect from a clean start.
 */
@AndroidEntryPoint
public class DeveloperFragment extends Hilt_DeveloperFragment {

    @Inject
    public PlayerManager playerManager;

    @Inject
    public NoticesDBManager noticesDBManager;
    @ColorInt
    private static final int SPACE_COLOR = Color.parseColor("#f1f1f4");

    private FragmentDeveloperBinding binding;
    private PresenterAdapter adapter;

    private void onButtonClick(View view) {
        popBackStackOnce();
    }

    /**
     * A list row backed by a switch. Subclasses read the current state in isChecked and persist
     * changes in onCheckedChange.
     */
    public abstract static class SwitchItem implements SwitchView.OnCheckedChangeListener {
        public final CharSequence title;
        public final CharSequence description;

        public SwitchItem(@NonNull CharSequence title, @Nullable CharSequence description) {
            this.title = title;
            this.description = description;
        }

        /**
         * Both strings are resolved immediately, so descriptionRes must be a valid resource even
         * when no description is wanted.
         */
        public SwitchItem(@NonNull Context context, @StringRes int titleRes,
                @StringRes int descriptionRes) {
            this(context.getString(titleRes), context.getString(descriptionRes));
        }

        public abstract boolean isChecked();

        public abstract void onCheckedChange(boolean checked);

        @Override
        final public void onCheckedChanged(SwitchView view, boolean checked) {
            onCheckedChange(checked);
        }
    }

    /**
     * A list row that opens a SelectorFragment over its items and remembers the chosen one. The
     * activity is held weakly so that a row kept by the adapter does not keep the activity alive.
     */
    public abstract static class SelectableItem implements Disposable {
        public final CharSequence title;
        public final CharSequence description;

        public final CharSequence[] items;
        public final ObservableField<CharSequence> selection = new ObservableField<>();

        private final CompositeDisposable disposables = new CompositeDisposable();
        private final WeakReference<Activity> activityRef;

        private int selectedPosition;
        private boolean autoDismiss;

        /**
         * Auto-dismiss is off by default, so the selector stays open after a pick unless
         * enableAutoDismiss is called.
         */
        public SelectableItem(Activity activity, @NonNull CharSequence title,
                @Nullable CharSequence description, int defaultIndex,
                @NonNull CharSequence... items) {
            this(activity, title, description, false, defaultIndex, items);
        }

        public SelectableItem(Activity activity, @NonNull CharSequence title,
                @Nullable CharSequence description, boolean autoDismiss, int defaultIndex,
                @NonNull CharSequence... items) {
            activityRef = new WeakReference<>(activity);
            this.title = title;
            this.description = description;
            selectedPosition = defaultIndex;
            this.autoDismiss = autoDismiss;
            this.items = items;

            // An out-of-range defaultIndex, such as the -1 used by action rows, leaves selection
            // null so no value is displayed. selectedPosition still keeps the raw value and passes
            // it to the selector.
            if (0 <= defaultIndex && defaultIndex < items.length) {
                selection.set(items[defaultIndex]);
            }
        }

        /**
         * Returns this so the call can be chained onto construction.
         */
        public SelectableItem enableAutoDismiss() {
            autoDismiss = true;

            return this;
        }

        public void showSelector() {
            // The selector fragment is built before the activity check, so it is simply dropped
            // when the activity is already gone.
            final SelectorFragment selectorFragment = SelectorFragment.newInstance(selectedPosition,
                    items);
            final Activity activity = activityRef.get();

            if (activity == null) {
                return;
            }
            // The activity held here must be a FragmentActivity, or this cast throws.
            SelectorFragment.show((FragmentActivity) activity, R.id.selector_container, true, selectorFragment);

            // Each call adds two new subscriptions to the same composite. They stay alive until
            // dispose() runs from the fragment's onDestroy.
            disposables.add(selectorFragment.selects()
                    .subscribe(pos -> onSelected(selectorFragment, pos)));
            disposables.add(selectorFragment.outsideTouches()
                    .subscribe(pos -> SelectorFragment.hide(selectorFragment)));
        }

        public abstract void onItemSelected(int position);

        /**
         * pos indexes items directly, so the selector must only emit positions inside the array
         * passed to it.
         */
        private void onSelected(final SelectorFragment selectorFragment, Integer pos)
                throws Exception {
            // Stored so that the next showSelector opens with this row preselected.
            selectedPosition = pos;
            selection.set(items[pos]);
            onItemSelected(pos);

            // Without auto-dismiss, the selector closes only through an outside touch.
            if (autoDismiss) {
                SelectorFragment.hide(selectorFragment);
            }
        }

        @Override
        public void dispose() {
            disposables.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposables.isDisposed();
        }
    }

    /**
     * A row used as a plain button. Subclasses override showSelector with the action, and
     * selection callbacks are ignored.
     */
    static public class ClickableItem extends SelectableItem {
        public ClickableItem(Activity activity, @NonNull CharSequence title,
                @Nullable CharSequence description, int defaultIndex,
                @NonNull CharSequence... items) {
            super(activity, title, description, defaultIndex, items);
        }

        @Override
        public void onItemSelected(int position) {
        }
    }

    /**
     * Appends every row in display order. Each setting is followed by a 12-unit coloured spacer.
     * Nothing is added when there is no activity.
     */
    private void buildSettingItems() {
        final Activity ac = getActivity();
        if (ac == null) {
            return;
        }

        // The server switch is offered only in debug builds.
        if (Config.debugBuild) {
            final int initialPos;
            if (Config.isReal()) {
                initialPos = 0;
            } else if (Config.isDev()) {
                initialPos = 1;
            } else {
                initialPos = 2;
            }
            adapter.addObject(new SelectableItem(ac, "API 서버", "서버 변경하면, 앱 재시작 됨",
                    initialPos, "REAL", "DEV", "STAGE") {
                @Override
                public void onItemSelected(int position) {
                    // initialPos is fixed when the list is built. That stays correct because any
                    // real change below restarts the app, and the list is then rebuilt from the
                    // new setting.
                    if (position == initialPos) {
                        // 변경한 값이 기존값과 같으면 리턴.
                        return;
                    }
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        ToastUtil.showShortResourceToast(getContext(), R.string.network_error);
                        return;
                    }

                    final int mode;
                    // Maps the row order REAL, DEV, STAGE to exe modes 0, 2 and 3. Keep this in
                    // step with the initialPos derivation above if the items are reordered.
                    if (position == 0) {
                        mode = 0;
                    } else if (position == 1) {
                        mode = 2;
                    } else {
                        mode = 3;
                    }

                    // The mode is persisted before logout begins, so it is already stored when the
                    // restart happens.
                    DebugSettings.getInstance().setExeMode(mode);

                    final Runnable run = () -> {
                        // The conn info file is removed before the restart, so the restarted app
                        // does not start from the previously stored file.
                        ConnInfoManager.getInstance().deleteConnInfoFile();
                        VApplication.restart();
                    };
                    // When logged in, the restart waits for the logout callback, so the session is
                    // cleared before the app comes back up against the other server.
                    if (LoginManager.isLoggedIn()) {
                        LoginManagerKt.logout(LoginManager.getInstance(), requireContext(), __ -> run.run());
                    } else {
                        run.run();
                    }
                }
            });
            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
        }

        if (Config.debugBuild) {
            adapter.addObject(new SwitchItem("디버그 토스트", "디버그 토스트 on/off") {
                @Override
                public boolean isChecked() {
                    return DebugSettings.getInstance().isShowApiResultToast();
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    DebugSettings.getInstance().setShowApiResultToast(checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
        }

        // The gateway row is shown in debug or non-release builds.
        if (Config.debugOrNonRelease) {
            final int initialPosition;
            // Stored mcc values 1 to 5 map to the same row position. Any other value, including 0,
            // shows "Auto".
            switch (DebugSettings.getInstance().getMcc()) {
                case 1:
                    initialPosition = 1;
                    break;
                case 2:
                    initialPosition = 2;
                    break;
                case 3:
                    initialPosition = 3;
                    break;
                case 4:
                    initialPosition = 4;
                    break;
                case 5:
                    initialPosition = 5;
                    break;
                default:
                    initialPosition = 0;
                    break;
            }
            adapter.addObject(new SelectableItem(ac, "GPOP Gateway", null, initialPosition, "Auto",
                    "SG", "KR", "US", "USW") {
                @Override
                public void onItemSelected(int position) {
                    if (position == initialPosition) {
                        // 변경한 값이 기존값과 같으면 리턴.
                        return;
                    }
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        ToastUtil.showShortResourceToast(getContext(), R.string.network_error);
                        return;
                    }

                    // The chosen row position is stored unchanged as the mcc value. Row 0 ("Auto")
                    // stores 0.
                    final int mcc;
                    if (position == 0) {
                        mcc = 0;
                    } else if (position == 1) {
                        mcc = 1;
                    } else if (position == 2) {
                        mcc = 2;
                    } else if (position == 3) {
                        mcc = 3;
                    } else if (position == 4) {
                        mcc = 4;
                    } else {
                        mcc = 5;
                    }

                    final Runnable run = () -> {
                        // Unlike the API server row, the value is written inside the runnable,
                        // right before the conn info file is deleted and the app restarts.
                        DebugSettings.getInstance().setMcc(mcc);
                        ConnInfoManager.getInstance().deleteConnInfoFile();
                        VApplication.restart();
                    };
                    run.run();
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
        }

        // 지역 선택
        {
            // This block has no build-type check, so the region row is always present.
            final String defaultRegion = DebugSettings.getInstance().getRegionCode();

            final String[] items = new String[]{
                    "AUTO(IP)",
                    "KR",
                    "CN",
                    "US",
                    "VN",
                    "DE",
                    "ID",
                    "JP"
            };

            // An empty or unknown stored region code matches no entry, so the row falls back to
            // position 0, "AUTO(IP)".
            int initialPos = 0;
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(defaultRegion)) {
                    initialPos = i;
                    break;
                }
            }

            final int finalInitialPos = initialPos;
            adapter.addObject(new SelectableItem(ac, "지역 설정", null, initialPos, items) {
                @Override
                public void onItemSelected(int position) {
                    if (position == finalInitialPos) {
                        // 변경한 값이 기존값과 같으면 리턴.
                        return;
                    }
                    // "AUTO(IP)" is stored as an empty code and every other row as its label. This
                    // is why an empty stored code shows as position 0 above.
                    final String regionCode = (position == 0) ? "" : items[position].toString();
                    DebugSettings.getInstance().setRegionCode(regionCode);

                    Runnable run = () -> {
                        ConnInfoManager.getInstance().deleteConnInfoFile();
                        VApplication.restart();
                    };
                    run.run();
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
        }

        {
            final String pushToken = PushManager.from(V.getContext()).getToken();
            // Shown only in debug builds and only when a token already exists when the list is
            // built.
            if (Config.debugBuild && !TextUtils.isEmpty(pushToken)) {
                // A defaultIndex of -1 leaves the value area empty. The token is shown as the
                // description instead.
                adapter.addObject(new SelectableItem(ac, "Push 토큰 복사", pushToken, -1) {
                    @Override
                    public void onItemSelected(int position) {

                    }

                    // Overridden so that tapping copies the token rather than opening a selector.
                    // items is empty, so there would be nothing to pick.
                    @Override
                    public void showSelector() {
                        Clipboard.copyText(ac, pushToken);
                        Toast.makeText(ac, "토큰 복사 완료", Toast.LENGTH_SHORT).show();
                    }
                });
                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }
        }

        if (Config.debugBuild) {
            adapter.addObject(new SwitchItem("파일에 로그 저장",
                    "Android/data/com.naver.vapp/files/log/yyyy-MM-dd/#.txt") {
                @Override
                public boolean isChecked() {
                    return DebugSettings.getInstance().isLogEnable();
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    // Returns early when the switch reports the value already stored, so no
                    // permission request or restart happens.
                    if (checked == DebugSettings.getInstance().isLogEnable()) {
                        return;
                    }
                    if (checked) {
                        // Logging is enabled only when the result type is 0. The app restarts
                        // whatever the result, so the switch is redrawn from the stored value.
                        PermissionManager.request(getActivity(), PermissionGroup.Album)
                                .subscribe(result -> {
                                    if (result.type == 0) {
                                        DebugSettings.getInstance().setLogEnable(true);
                                    }
                                    VApplication.restart();
                                });
                    } else {
                        // Turning logging off needs no permission and does not restart the app.
                        DebugSettings.getInstance().setLogEnable(false);
                    }
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
        }

        // 업데이트 팝업 테스트
        {
            // Plain strings are drawn as section titles by the String presenter.
            adapter.addObject("업데이트 팝업 테스트");

            adapter.addObject(new SwitchItem("업데이트시 스토어를 통한 앱 설치로 인식",
                    "활성화하면 스토어에서 앱을 설치한 것으로 간주합니다.") {

                @Override
                public boolean isChecked() {
                    return DebugSettings.getInstance().isInstalledFromStoreMode();
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    DebugSettings.getInstance().setInstalledFromStoreMode(checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            adapter.addObject(new SwitchItem("다시 보지 않기 시간 단위를 '분'으로 설정",
                    "활성화하면 '다시 보지 않기' 기간을 '분(Minute)' 단위로 변경합니다.\n"
                            + "예) 하루 -> 1분, 일주일 -> 7분, 30일 -> 30분") {

                @Override
                public boolean isChecked() {
                    return DebugSettings.getInstance().isDontShowAgainPerMinuteMode();
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    DebugSettings.getInstance().setDontShowAgainPerMinuteMode(checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
        }

        // 시청화면 테스트
        {
            adapter.addObject("시청화면 테스트");

            adapter.addObject(new SwitchItem("시청화면 트랙 정보 표시", "트랙 정보 및 선택된 화질, 비트레이트 표시") {
                @Override
                public boolean isChecked() {
                    return PlaybackDebug.showTrackInfo.isEnabled(getActivity());
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    PlaybackDebug.showTrackInfo.setEnabled(getActivity(), checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            adapter.addObject(new SwitchItem("필드테스트용 로그 Nelo 전송", "송출/수신 시 네트워크 속도로그를 Nelo로 전송") {
                @Override
                public boolean isChecked() {
                    return DebugSettings.getInstance().isFieldTestLog();
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    // Skips the write when the value already matches.
                    if (checked == DebugSettings.getInstance().isFieldTestLog()) {
                        return;
                    }
                    DebugSettings.getInstance().setFieldTestLog(checked);
                }
            });
            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            // This row is added only if effects exist when the list is built. It does not
            // disappear after deleting until the screen is rebuilt.
            if (StickManager.from(ac).hasDownloadedEffect()) {
                adapter.addObject(new ClickableItem(ac, "다운로드 한 응원봉 모두 삭제", null, -1) {
                    @Override
                    public void showSelector() {
                        // Playback is stopped before the effects are removed.
                        playerManager.stopPlayback();
                        StickManager.from(ac).removeAllEffects();
                        Toast.makeText(ac, "삭제 완료", Toast.LENGTH_SHORT).show();
                    }
                });
                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            if (Config.debugBuild) {
                adapter.addObject(new ClickableItem(ac, "채팅 공지 DB 초기화", null, -1) {
                    @Override
                    public void showSelector() {
                        // The toast appears only after the clear operation completes.
                        noticesDBManager.clearPlaybackNotice().subscribe(() ->
                                Toast.makeText(ac, "초기화 완료", Toast.LENGTH_SHORT).show());
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            if (Config.debugBuild) {
                adapter.addObject(new ClickableItem(ac, "Feed 공지 DB 초기화", null, -1) {
                    @Override
                    public void showSelector() {
                        noticesDBManager.clearGlobalNotice().subscribe(() ->
                                Toast.makeText(ac, "초기화 완료", Toast.LENGTH_SHORT).show());
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            adapter.addObject(new SwitchItem("좋아요/응원봉 이펙트 테스트", "화면에 생긴 각 버튼을 누르면, 큰 단위로 카운트 증가") {
                @Override
                public boolean isChecked() {
                    return PlaybackDebug.likeEffectTest.isEnabled(getActivity());
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    PlaybackDebug.likeEffectTest.setEnabled(getActivity(), checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            adapter.addObject(new SwitchItem("코치마크 항상 보기", null) {
                @Override
                public boolean isChecked() {
                    return PlaybackDebug.alwaysShowCoachMark.isEnabled(getActivity());
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    PlaybackDebug.alwaysShowCoachMark.setEnabled(getActivity(), checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            adapter.addObject("새로운 기능 미리 맛보기");

            adapter.addObject(new SwitchItem("좋아요 버튼 숨기기", "시청 집중 모드에서, 좋아요 버튼 숨기기") {
                @Override
                public boolean isChecked() {
                    return PlaybackDebug.hideLikeButton.isEnabled(getActivity());
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    PlaybackDebug.hideLikeButton.setEnabled(getActivity(), checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            adapter.addObject(new SwitchItem("로그아웃 상태로 재생", "로그아웃 상태에서 재생 허용") {
                @Override
                public boolean isChecked() {
                    return PlaybackDebug.playWithoutLogin.isEnabled(getActivity());
                }

                @Override
                public void onCheckedChange(boolean checked) {
                    PlaybackDebug.playWithoutLogin.setEnabled(getActivity(), checked);
                }
            });

            adapter.addObject(new EmptySpace(12f, SPACE_COLOR));

            if (Config.supportsExoPlayer) {
                adapter.addObject(new SwitchItem("Low Latency (ExoPlayer)",
                        "ExoPlayer 의 Low Latency 사용") {
                    @Override
                    public boolean isChecked() {
                        // Read and written through preferences using the current activity as
                        // context.
                        return V.Preference.exoLowLatency.getBoolean(getActivity());
                    }

                    @Override
                    public void onCheckedChange(boolean checked) {
                        V.Preference.exoLowLatency.setBoolean(getActivity(), checked);
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }
        }

        // 디버깅 옵션
        {
            adapter.addObject("디버깅 옵션");

            // 나의 게시물 본다
            if (Config.debugBuild) {
                adapter.addObject(new SwitchItem("내 글 모아보기 항상 노출", "셀럽여부와 상관없이 항상 노출") {
                    @Override
                    public boolean isChecked() {
                        return V.Preference.debugMyPost.getBoolean(getActivity());
                    }

                    @Override
                    public void onCheckedChange(boolean checked) {
                        V.Preference.debugMyPost.setBoolean(getActivity(), checked);
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // Tune Event
            if (Config.debugBuild) {
                adapter.addObject(new SwitchItem("Tune 이벤트 노출", "Toast 메세지로 Tune 이벤트 확인") {
                    @Override
                    public boolean isChecked() {
                        return V.Preference.toastTuneEvent.getBoolean(getActivity());
                    }

                    @Override
                    public void onCheckedChange(boolean checked) {
                        V.Preference.toastTuneEvent.setBoolean(getActivity(), checked);
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // MotionLayout Debugging
            if (Config.debugBuild) {
                adapter.addObject(
                        new SwitchItem("MotionLayout 디버그 모드", "적용을 위해 PlaybackFragmentV2 재시작이 필요합니다.") {
                            @Override
                            public boolean isChecked() {
                                return V.Preference.debugMotionLayout.getBoolean(getActivity());
                            }

                            @Override
                            public void onCheckedChange(boolean checked) {
                                V.Preference.debugMotionLayout.setBoolean(getActivity(), checked);
                            }
                        });
                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // Leak Canary
            if (Config.debugBuild) {
                // Row 0 means enabled and row 1 disabled, so the initial index is derived the same
                // way.
                adapter.addObject(
                        new SelectableItem(ac, "Leak Canary 활성화", "활성화하면 앱이 재시작 됩니다",
                                DebugSettings.getInstance().getLeakCanary() ? 0 : 1, "활성화", "비활성화") {
                            @Override
                            public void onItemSelected(int position) {
                                switch (position) {
                                    case 0:
                                        DebugSettings.getInstance().setLeakCanary(true);
                                        break;
                                    case 1:
                                        DebugSettings.getInstance().setLeakCanary(false);
                                        break;
                                }
                                // The app restarts on every pick, including re-picking the current
                                // value, because there is no early return here.
                                VApplication.restart();
                            }
                        });
                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // VOD 테스트
            if (Config.debugBuild) {
                // Tapping this row does nothing, because showSelector is overridden with an empty
                // body.
                adapter.addObject(new ClickableItem(ac, "VOD 테스트", null, -1) {
                    @Override
                    public void showSelector() {
                    }
                });
                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // 푸시 테스트
            if (Config.debugBuild) {
                adapter.addObject(new ClickableItem(ac, "푸시 테스트", null, -1) {
                    @Override
                    public void showSelector() {
                        // Navigates through the fragment's navigator. safeNavigate is used instead
                        // of calling navigate directly.
                        NavigatorKt.safeNavigate(BaseFragmentKt.getNavigator(DeveloperFragment.this).getMainController(),
                                R.id.push_test, null, null);
                    }
                });
                // A 1-unit spacer with no colour, thinner than the 12-unit coloured gaps,
                // separating the two push rows.
                adapter.addObject(new EmptySpace(1f));
                adapter.addObject(new ClickableItem(ac, "NNI 푸시로 설정", null, -1) {
                    @Override
                    public void showSelector() {
                        // Unregisters first. The preference writes below run 5 seconds later on
                        // the main thread.
                        PushManager.from(requireContext()).unregister();
                        final Context appContext = requireContext().getApplicationContext();
                        // 해제가 끝날 때까지 잠시 기다린 뒤 NNI 푸시 설정을 기록
                        Observable.timer(5, TimeUnit.SECONDS)
                                .subscribeOn(RxSchedulers.getComputationScheduler())
                                .observeOn(RxSchedulers.getMainScheduler())
                                .subscribe(__ -> {
                                    // The application context is used, so the writes still run
                                    // if the fragment has been detached by then.
                                    V.Preference.pushToken.setString(appContext, "TEMP_TOKEN");
                                    // Sets the push type value this row stands for, together with
                                    // the token above.
                                    V.Preference.pushType.setInt(appContext, 16);
                                    ToastUtil.showTextToast("NNI 푸시 설정완료", Toast.LENGTH_SHORT);
                                });
                    }
                });
                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // 라이브 채팅 작성 에러
            if (Config.debugOrNonRelease) {
                adapter.addObject(new SwitchItem("라이브 채팅 작성 실패", null) {
                    @Override
                    public boolean isChecked() {
                        return DebugSettings.getInstance().isCommentSendFail();
                    }

                    @Override
                    public void onCheckedChange(boolean checked) {
                        DebugSettings.getInstance().setCommentSendFail(checked);
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }

            // NotificationCompat.notify
            if (Config.debugOrNonRelease) {
                adapter.addObject(new SwitchItem("NotificationCompat.notify 사용", null) {
                    @Override
                    public boolean isChecked() {
                        return DebugSettings.getInstance().isUsePushCompat();
                    }

                    @Override
                    public void onCheckedChange(boolean checked) {
                        DebugSettings.getInstance().setUsePushCompat(checked);
                    }
                });

                adapter.addObject(new EmptySpace(12f, SPACE_COLOR));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The root is not attached here, so the container's layout params are not applied to it.
        binding = FragmentDeveloperBinding.inflate(inflater, container, false);
        // startNavGraph runs before the view is returned, while the binding already exists.
        startNavGraph();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only SelectableItem rows implement Disposable. This loop ends their subscriptions to
        // selector streams, and switch, title and spacer rows are skipped. It relies on adapter
        // having been assigned in onViewCreated.
        for (int position = 0; position < adapter.size(); ++position) {
            final Object obj = adapter.getObject(position);
            if (obj instanceof Disposable) {
                ((Disposable) obj).dispose();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenters must be registered before any row is added, because each row is drawn by
        // the presenter registered for its type.
        adapter = new PresenterAdapter();

        adapter.addPresenter(new BindingPresenter(SwitchItem.class,
                R.layout.view_developer_switch_item));
        adapter.addPresenter(new BindingPresenter(SelectableItem.class,
                R.layout.view_developer_selectable_item));
        adapter.addPresenter(new BindingPresenter(String.class, R.layout.view_developer_headline_item));
        adapter.addPresenter(new EmptySpacePresenter());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // The back button pops this screen once.
        binding.backImageView.setOnClickListener(this::onButtonClick);

        // Runs after the adapter is attached to the list, so the rows added here appear directly.
        buildSettingItems();
    }
}
