package tv.vlive.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.activity.AppleLoginActivity;
import com.naver.vapp.auth.activity.FacebookLoginActivity;
import com.naver.vapp.auth.activity.GoogleLoginActivity;
import com.naver.vapp.auth.activity.LineLoginActivity;
import com.naver.vapp.auth.activity.NaverLoginActivity;
import com.naver.vapp.auth.activity.TwitterLoginActivity;
import com.naver.vapp.auth.activity.WeChatLoginActivity;
import com.naver.vapp.auth.activity.WeiboLoginActivity;
import com.naver.vapp.auth.snshelper.TencentQQAuthWrapper;
import com.naver.vapp.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper;
import com.naver.vapp.base.auth.snshelper.tencentqq.TencentQQoAuthActivity;
import com.naver.vapp.databinding.FragmentSnsLoginBinding;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.login.ui.LoginFooter;
import tv.vlive.login.ui.LoginMore;
import tv.vlive.login.ui.LoginSymbol;
import tv.vlive.login.ui.LoginSymbolPresenter;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;

/**
 * Login screen listing sign-in providers: a symbol header, the first three providers, a "more"
 * toggle and a footer; the remaining providers appear only while "more" is expanded.
 */
public class SnsLoginFragment extends HomeFragment {

    /**
     * Every provider login activity is started with this code, and onActivityResult handles only
     * this code itself.
     */
    private static final int REQUEST_CODE_LOGIN = 240;
    private static final int SPACER_SIZE = 8;
    FragmentSnsLoginBinding binding;
    ZenroRex adapter;
    List<NeoIdIdProvier> providers;

    /**
     * Runs after layout so the heights are measured; caps the list at the container height only
     * when the container is laid out (height above 0) and the list would overflow it.
     */
    private void adjustListHeight() {
        binding.recyclerView.post(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (binding.holder.getHeight() > 0 && binding.recyclerView.getHeight() > binding.holder.getHeight()) {
                    binding.recyclerView.getLayoutParams().height = binding.holder.getHeight();
                }
            }
        });
    }

    private void setupAdapter() {
        adapter = new ZenroRex.Builder()
            .addPresenter(new LoginSymbolPresenter())
            .addBindingOfType(LoginMore.class, R.layout.view_login_more_item)
            .addBindingOfType(NeoIdIdProvier.class, R.layout.view_login_provider_item)
            .addBindingOfType(LoginFooter.class, R.layout.view_login_footer_item)
            .addPresenter(new EmptySpacePresenter(0))
            .build();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Subscriptions are tied to the fragment's destroy so callbacks stop once it is gone.
        disposeOnDestroy(
            adapter.ofTypeEqualTo(String.class, "loginByEmail")
                .subscribe(email -> {
                    if (getContext() == null) {
                        return;
                    }
                    Screen.LoginByEmail.pushPlain(getContext());
                })
        );

        disposeOnDestroy(
            adapter.ofType(LoginMore.class)
                .subscribe(more -> {
                    // Toggles on the item's own flag, so the flag must stay in step with what the
                    // adapter holds.
                    if (more.getExpanded()) {
                        collapseMore(more);
                    } else {
                        expandMore(more);
                    }
                    AnalyticsLogger.getInstance().sendLoginMoreClick();
                })
        );

        disposeOnDestroy(
            adapter.ofType(NeoIdIdProvier.class)
                .subscribe(provier -> loginWithProvider(provier))
        );
    }

    private void loadProviders() {
        disposeOnDestroy(
            Observable
                .fromCallable(() -> {
                    // Built on an io thread. Last-used providers go first, in the order of the
                    // full list, and are removed from the rest so none is listed twice.
                    List<NeoIdIdProvier> allProviders = LoginUtil.getLoginProviders(getContext());
                    LoginUtil.filterAvailableProviders(getContext(), allProviders);

                    List<NeoIdIdProvier> lastUsedProviders = LoginUtil.getSavedProviders(getContext());
                    if (!ListUtils.isEmpty(lastUsedProviders)) {
                        LoginUtil.filterAvailableProviders(getContext(), lastUsedProviders);
                        LoginUtil.removeNotIn(lastUsedProviders, allProviders);
                    }

                    providers = new ArrayList<>();
                    if (!ListUtils.isEmpty(lastUsedProviders)) {
                        allProviders.removeAll(lastUsedProviders);
                        providers.addAll(lastUsedProviders);
                    }
                    providers.addAll(allProviders);
                    // The result is also stored in the providers field, which expandMore reads
                    // later to show the entries past the first three.
                    return providers;
                })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(result -> {
                    // At most three providers are shown before "more"; with five providers,
                    // indexes 0 to 2 show here and 3 to 4 on expand.
                    int size = Math.min(providers.size(), 3);
                    List<Object> items = new ArrayList<>();
                    items.add(new LoginSymbol());
                    for (int i = 0; i < size; ++i) {
                        // A spacer goes between providers only, never before the first, so three
                        // providers give two spacers.
                        if (i != 0) {
                            items.add(new EmptySpace(SPACER_SIZE));
                        }
                        items.add(providers.get(i));
                    }
                    items.add(new LoginMore());
                    items.add(new LoginFooter(getContext()));
                    adapter.addAll(items);

                    // Resets the height to WRAP_CONTENT before measuring again, so an earlier cap
                    // does not stick.
                    binding.recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    adjustListHeight();
                }, e -> {
                    LogManager.error("Login", "initLoginList error" + e.getMessage());
                })
        );
    }

    private void startWeChatLogin() {
        if (!WeChatAuthWrapper.getInstance().isInstalled()) {
            // 먼저 wechat 어으 플리케이션 체크 확인
            new VDialogBuilder(getActivity())
                .setMessage(R.string.wechat_error)
                .setPositiveButton2(
                    R.string.ok,
                    (dialog, which) -> dialog.dismiss()
                    )
                .show();
        } else {
            startActivityForResult(new Intent(getContext(), WeChatLoginActivity.class), REQUEST_CODE_LOGIN);
        }
    }

    private void logRegisterEnter() {
        new BALog()
            .setSceneId("register")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("register")
            .send();
    }

    /**
     * Removes everything between "more" and the footer and restores the symbol on top. This relies
     * on each being present once and the footer coming after "more".
     */
    private void collapseMore(LoginMore more) {
        List<Object> hidingItems = new ArrayList<>();
        int moreIndex = adapter.indexOf(LoginMore.class);
        int footerIndex = adapter.indexOf(LoginFooter.class);
        for (int i = moreIndex + 1; i < footerIndex; ++i) {
            hidingItems.add(adapter.get(i));
        }
        adapter.removeAll(hidingItems);
        // The header is put back at index 0, undoing the removal done by expandMore.
        adapter.add(0, new LoginSymbol());
        more.setExpanded(false);
        adapter.notifyItemChanged(adapter.indexOf(more));
        adjustListHeight();
    }

    /**
     * Drops the header and footer, then appends the providers from index 3 with spacers and a
     * fresh footer, so the footer stays last.
     */
    private void expandMore(LoginMore more) {
        adapter.removeFirstOfType(LoginSymbol.class);
        adapter.removeLastOfType(LoginFooter.class);
        List<Object> showingItems = new ArrayList<>();
        // With three providers or fewer, only the footer is appended back.
        if (providers.size() > 3) {
            for (int i = 3; i < providers.size(); ++i) {
                if (i != 3) {
                    showingItems.add(new EmptySpace(SPACER_SIZE));
                }
                showingItems.add(providers.get(i));
            }
        }
        showingItems.add(new LoginFooter(getContext()));
        adapter.addAll(showingItems);
        more.setExpanded(true);
        adapter.notifyItemChanged(adapter.indexOf(more));
        adjustListHeight();
    }

    /**
     * Throws on an empty name, because substring(0, 1) needs at least one character.
     */
    private String capitalize(String name) {
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    private void logSocialButtonClick(String provider) {
        provider = capitalize(provider);
        new BALog()
            .setSceneId("register")
            .setAction(BAAction.CLICK)
            .setClassifier("social_button")
            .putExtra("social_name", provider)
            .send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored. Otherwise the screen closes only if the app session is
        // really logged in, since a provider reply alone does not guarantee it.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_CANCELED) {
            } else {
                // 소셜 로그인시 응답은 받았어도 영상 로그인 실제 성공하지 않을 때 있으면 finish 실행하지 않음.
                if (LoginManager.isLoggedIn()) {
                    String eventIds = "login";
                    Event event = new Event("membership", eventIds, null, 1L, null, null);
                    GAClientManager.INSTANCE.sendEvent(event, true);
                    // getActivity() is not null-checked here.
                    getActivity().finish();
                }
            }
            return;
        }
        // Other request codes go to the parent handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results arriving through the activity's bus are routed into onActivityResult, so login
        // results are handled here as well.
        disposeOnDestroy(
            RxBus.get(getActivity())
                .filter(event -> event instanceof ActivityResultEvent)
                .cast(ActivityResultEvent.class)
                .subscribe(this::onActivityResultEvent)
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSnsLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips setup when the activity is already finishing, so nothing is loaded for a closing
        // screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            setupAdapter();
            loadProviders();
            logRegisterEnter();
        }
    }

    private void loginWithProvider(NeoIdIdProvier provier) {
        // 检查Network
        if (!NetworkUtil.isNetworkAvailable()) {
            // 设置对话框
            VDialogHelper.showNetworkErrorDialog(
                getActivity(), R.string.retry,
                () -> loginWithProvider(provier),
                null
            )
                .show();
            return;
        }
        // 要求使用者是否使用仿真器
        if (DeviceInfoUtil.isRunningOnEmulator()) {
            VDialogHelper.showEmulatorAlert(getActivity());
            return;
        }

        // Stays null for a provider not matched below, and then still reaches
        // startActivityForResult.
        Intent authIntent = null;
        if (NeoIdIdProvier.NAVER.equals(provier)) {
            authIntent = new Intent(getContext(), NaverLoginActivity.class);
        } else if (NeoIdIdProvier.FACEBOOK.equals(provier)) {
            authIntent = new Intent(getContext(), FacebookLoginActivity.class);
        } else if (NeoIdIdProvier.LINE.equals(provier)) {
            authIntent = new Intent(getContext(), LineLoginActivity.class);
        } else if (NeoIdIdProvier.TWITTER.equals(provier)) {
            authIntent = new Intent(getContext(), TwitterLoginActivity.class);
        } else if (NeoIdIdProvier.WEIBO.equals(provier)) {
            // Weibo and QQ need their app installed; without it a toast is shown and nothing is
            // logged or started.
            if (!WeiboAuthWrapper.isWeiboSupported(getActivity())) {
                Toast.makeText(getContext(), R.string.weibo_error2, Toast.LENGTH_SHORT).show();
                return;
            }
            authIntent = new Intent(getContext(), WeiboLoginActivity.class);
        } else if (NeoIdIdProvier.QQ.equals(provier)) {
            // 先检查qq的application是否安装
            if (!TencentQQAuthWrapper.getInstance().isSupported(getContext())) {
                Toast.makeText(getContext(), R.string.qq_error2, Toast.LENGTH_SHORT).show();
                return;
            }
            authIntent = new Intent(getContext(), TencentQQoAuthActivity.class);
        } else if (NeoIdIdProvier.WECHAT.equals(provier)) {
            // WeChat checks installation and launches in its own method, so the shared click
            // logging below is skipped for it.
            startWeChatLogin();
            return;
        } else if (NeoIdIdProvier.GOOGLE.equals(provier)) {
            authIntent = new Intent(getContext(), GoogleLoginActivity.class);
        } else if (NeoIdIdProvier.APPLE.equals(provier)) {
            authIntent = new Intent(getContext(), AppleLoginActivity.class);
        }

        // Click analytics are sent only once a login activity is about to start.
        AnalyticsLogger.getInstance().sendSnsLoginClick(provier.getName());
        logSocialButtonClick(provier.getName());
        startActivityForResult(authIntent, REQUEST_CODE_LOGIN);
    }

    /**
     * Bus entry point; forwards to the normal result handling.
     */
    public void onActivityResultEvent(ActivityResultEvent e) {
        onActivityResult(e.getRequestCode(), e.getResultCode(), e.getData());
    }
}
