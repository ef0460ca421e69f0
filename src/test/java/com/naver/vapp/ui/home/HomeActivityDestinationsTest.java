package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.navigation.NavControllerType;
import com.naver.vapp.base.widget.BottomMenuView;
import com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment;
import com.naver.vapp.ui.globaltab.more.MoreFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.DeleteAccountFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.PasswordCheckFragment;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinFragment;
import com.naver.vapp.databinding.FragmentReplyBinding;
import com.naver.vapp.ui.home.search.SearchFragment;
import com.naver.vapp.ui.login.programinfo.ProgramAboutFragment;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment;
import com.naver.vapp.ui.post.reply.ReplyFragment;
import com.naver.vapp.base.store.MarketLogic;
import com.naver.vapp.databinding.FragmentAgreementBinding;
import com.naver.vapp.databinding.ViewAgreementItemBinding;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.ui.successive.agreement.AgreementFragment;
import com.naver.vapp.databinding.FragmentPasswordCheckBinding;
import android.app.Dialog;
import com.naver.vapp.databinding.FragmentEssentialEmailBinding;
import com.naver.vapp.ui.successive.essential.email.EssentialEmailFragment;
import org.robolectric.shadows.ShadowDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.naver.vapp.databinding.FragmentDeliveryInputBinding;
import com.naver.vapp.databinding.LayoutDeliveryInputBinding;
import com.naver.vapp.databinding.ViewDeliveryAddressBinding;
import com.naver.vapp.ui.delivery.DeliveryInputFragment;
import com.naver.vapp.ui.delivery.DeliveryInputLayout;
import com.naver.vapp.model.TermsAgree;
import com.naver.vapp.model.store.fanship.Trade;
import com.naver.vapp.databinding.FragmentRequiredInformationBinding;
import com.naver.vapp.databinding.RequiredInformationItemBinding;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditNameProfileFragment;
import com.naver.vapp.ui.successive.JobFactory;
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment;
import com.naver.vapp.ui.successive.uke.model.RequiredInformationType;
import java.util.function.Function;
import com.naver.vapp.ui.successive.AgreementJobContainer;
import android.widget.FrameLayout;
import com.naver.vapp.databinding.FragmentNoticeBinding;
import com.naver.vapp.databinding.FragmentNotiBinding;
import com.naver.vapp.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.error.UnknownExceptionFragment;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import android.view.KeyEvent;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.base.navigation.NavigatorForScheme;
import com.naver.vapp.databinding.FragmentSearchChannelVideoBinding;
import com.naver.vapp.databinding.ViewPostLoaderBinding;
import com.naver.vapp.model.vfan.post.ContentType;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinFragment;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoFragment;
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment;
import com.naver.vapp.ui.globaltab.more.notice.NoticeFragment;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.peldatia.vfan.entity.board.Comment;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

/**
 * Screens of the main navigation graph opened over the home by the ids the app navigates with, signed in with the
 * backend stand-in's data (stubs/data/sample.json: channel F8EC9 "Aurora", comment 4001 on post 3001).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityDestinationsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void aboutScreenOpens() throws Exception {
        Fragment shown = open(R.id.programAboutFragment, null);
        assertTrue(String.valueOf(shown), shown instanceof ProgramAboutFragment);
        assertTrue(StartApp.shows(shown.getView(), "About"));
    }

    @Test
    public void replyScreenOpens() throws Exception {
        // the comment list's way to a comment's replies (action GL)
        Bundle args = new Bundle();
        args.putString("commentId", "4001");
        args.putString("postId", "3001");
        args.putString("channelCode", "F8EC9");
        Fragment shown = open(R.id.GL, args);
        assertTrue(String.valueOf(shown), shown instanceof ReplyFragment);
        // the message input, bound to the home's soft input state, offers a reply
        FragmentReplyBinding binding = DataBindingUtil.getBinding(shown.getView());
        assertTrue(binding.messageWriteView.isShown());
        assertTrue(hints(binding.messageWriteView, shown.getString(R.string.vfan_message_reply_hint)));
        // the comment heads the list, its one reply below it (the fan-board client's comment routes)
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Love this song!")
                && binding.replyList.getAdapter().getItemCount() == 2, 300);
        assertTrue(StartApp.shows(shown.getView(), "Love this song!"));
        assertEquals(2, binding.replyList.getAdapter().getItemCount());
    }

    @Test
    public void searchOpensFromFeed() throws Exception {
        // the feed's search button: action Y0 on the global tab controller, with no arguments
        HomeActivity home = startHome();
        home.navigator.navigateWithType(R.id.Y0, NavControllerType.GLOBAL_TAB);
        StartApp.idle(25);
        Fragment shown = shownInTabs(home);
        assertTrue(String.valueOf(shown), shown instanceof SearchFragment);
        assertTrue(StartApp.shows(shown.getView(), "Popular"));
    }

    @Test
    public void myCoinOpensFromMoreTab() throws Exception {
        // the More tab's coin entry: myCoinFragment on the global tab controller
        HomeActivity home = startHome();
        ((BottomMenuView) home.findViewById(R.id.i6)).findItemViewById(R.id.MC).performClick();
        StartApp.idle(25);
        assertTrue(String.valueOf(shownInTabs(home)), shownInTabs(home) instanceof MoreFragment);
        home.navigator.navigateWithType(R.id.myCoinFragment, NavControllerType.GLOBAL_TAB);
        StartApp.idle(25);
        assertTrue(String.valueOf(shownInTabs(home)), shownInTabs(home) instanceof MyCoinFragment);
    }

    @Test
    public void scheduleDetailOpensAndPagesComments() throws Exception {
        // the schedule list's click: openSchedule on the main controller with the list's channel code
        HomeActivity home = startHome();
        home.navigator.openSchedule("F8EC9", "6001", (String) null, false);
        StartApp.idle(25);
        Fragment shown = StartApp.shownInMain(home);
        assertTrue(String.valueOf(shown), shown instanceof ScheduleDetailFragment);
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Fan meeting"), 300);
        assertTrue(StartApp.shows(shown.getView(), "Fan meeting"));
        // the data's 21 comments on it come in two pages: the next page loads as the list reaches its end
        RecyclerView list = ((ScheduleDetailFragment) shown).binding.list;
        assertFalse(StartApp.shows(shown.getView(), "Schedule comment 21"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.idleUntil(() -> list.getAdapter().getItemCount() > 24, 300);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Schedule comment 21"), 300);
        assertTrue(StartApp.shows(shown.getView(), "Schedule comment 21"));
    }

    @Test
    public void videoChartOpensFromDiscover() throws Exception {
        // Discover's chart "view all": mh on the global tab controller, CHART 0 the video chart
        HomeActivity home = startHome();
        Bundle args = new Bundle();
        args.putInt("CHART", 0);
        home.navigator.navigateWithType(R.id.mh, NavControllerType.GLOBAL_TAB, args);
        StartApp.idle(25);
        Fragment shown = shownInTabs(home);
        assertTrue(String.valueOf(shown), shown instanceof DiscoverChartFragment);
        // the data's first ranked video, shown with its rank
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "1 Studio session"), 300);
        assertTrue(StartApp.shows(shown.getView(), "1 Studio session"));
    }

    /** The screen shown in the home's tab host. */
    @Test
    public void seeAllChannelsAndFindChannelsOpenOnTabsAndBackReturns() throws Exception {
        // the feed's "see all" of the joined channels (Nm) and finding channels to follow (ua, the scheme's
        // openGlobalTab) on the global tab controller: the joined channels' list, then the Discover tab
        HomeActivity home = startHome();
        home.navigator.navigateWithType(R.id.Nm, NavControllerType.GLOBAL_TAB);
        StartApp.idle(40);
        Fragment shown = shownInTabs(home);
        assertTrue(String.valueOf(shown), shown instanceof FollowingFragment);
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Following 1"), 300);
        assertTrue(StartApp.shows(shown.getView(), "Following 1"));
        // back pops the tab controller's screen (the home's nav host is the activity's default one)
        home.onBackPressed();
        StartApp.idle(25);
        assertFalse(home.isFinishing());
        assertTrue(String.valueOf(shownInTabs(home)), shownInTabs(home) instanceof FeedFragment);
        NavigatorForScheme.INSTANCE.openGlobalTab(home.navigator);
        StartApp.idle(25);
        assertTrue(String.valueOf(shownInTabs(home)), shownInTabs(home) instanceof DiscoverFragment);
        assertEquals(R.id.YC, ((BottomMenuView) home.findViewById(R.id.i6)).getSelectedItemId());
        home.onBackPressed();
        StartApp.idle(25);
        assertTrue(String.valueOf(shownInTabs(home)), shownInTabs(home) instanceof FeedFragment);
        assertEquals(R.id.WC, ((BottomMenuView) home.findViewById(R.id.i6)).getSelectedItemId());
    }

    @Test
    public void noticeScreenShowsItsTitleAndTheAppsNoticeList() throws Exception {
        // the More tab's notice entry: the notice page in a web view under the app bar's title
        Fragment shown = open(R.id.noticeFragment, null);
        assertTrue(String.valueOf(shown), shown instanceof NoticeFragment);
        assertTrue(StartApp.shows(shown.getView(), "Notice"));
        // the page's address comes from the notice manager the home sets up as it is created (server, app id, version)
        FragmentNoticeBinding binding = DataBindingUtil.getBinding(shown.getView());
        String url = Shadows.shadowOf(binding.contentWebview).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("vapp.server") + "/moaNotice/moa/list.xml?os=android"));
        assertTrue(url, url.contains("&app=globalv&") && !url.contains("appVer=xxx"));
    }

    @Test
    public void channelJoinScreenOffersToJoin() throws Exception {
        // a comment's "join channel" answer (action sa) with the channel's code and name
        Bundle args = new Bundle();
        args.putString("channelCode", "F8EC9");
        args.putString("channelName", "Aurora");
        Fragment shown = open(R.id.sa, args);
        assertTrue(String.valueOf(shown), shown instanceof ChannelJoinFragment);
        assertTrue(StartApp.shows(shown.getView(), "Join"));
        assertTrue(hints(shown.getView(), "Nickname"));
    }

    @Test
    public void productScreenOpens() throws Exception {
        // the store's product click: productFragment with the product's id and no ticket id
        Bundle args = new Bundle();
        args.putString("productId", "PRD-1");
        args.putString("ticketId", null);
        Fragment shown = open(R.id.productFragment, args);
        assertTrue(String.valueOf(shown), shown instanceof ProductFragment);
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Aurora membership"), 300);
        assertTrue(StartApp.shows(shown.getView(), "Aurora membership"));
    }

    @Test
    public void fanshipDetailOpens() throws Exception {
        // the store's membership click: fanshipDetailFragment with the bundle's seq
        Bundle args = new Bundle();
        args.putLong("bundleSeq", 1L);
        Fragment shown = open(R.id.fanshipDetailFragment, args);
        assertTrue(String.valueOf(shown), shown instanceof FanshipDetailFragment);
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Aurora membership"), 300);
        assertTrue(StartApp.shows(shown.getView(), "Aurora membership"));
    }

    @Test
    public void channelVideoSearchFindsVideo() throws Exception {
        // the channel home's search button: searchChannelVideoFragment with the channel's code
        Bundle args = new Bundle();
        args.putString("channelCode", "F8EC9");
        Fragment shown = open(R.id.searchChannelVideoFragment, args);
        assertTrue(String.valueOf(shown), shown instanceof SearchChannelVideoFragment);
        FragmentSearchChannelVideoBinding binding = DataBindingUtil.getBinding(shown.getView());
        binding.editText.setText("Studio");
        binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Studio session"), 300);
        // the channel's video with that title, listed
        assertTrue(StartApp.shows(shown.getView(), "Studio session"));
    }

    @Test
    public void replyScreenOpensFromPush() throws Exception {
        // a push on a reply names the post, the reply and its comment but no channel: the channel is the post's
        HomeActivity home = startHome();
        NavigatorForScheme.INSTANCE.openPostComment(home.navigator, "3001", "4003", "4001", ContentType.VIDEO, false);
        StartApp.idle(40);
        Fragment shown = StartApp.shownInMain(home);
        assertTrue(String.valueOf(shown), shown instanceof ReplyFragment);
        assertFalse(home.isFinishing());
        FragmentReplyBinding binding = DataBindingUtil.getBinding(shown.getView());
        assertTrue(hints(binding.messageWriteView, shown.getString(R.string.vfan_message_reply_hint)));
        StartApp.idleUntil(() -> StartApp.shows(shown.getView(), "Love this song!")
                && binding.replyList.getAdapter().getItemCount() == 2, 300);
        assertTrue(StartApp.shows(shown.getView(), "Love this song!"));
        assertEquals(2, binding.replyList.getAdapter().getItemCount());
    }

    @Test
    public void replyScreenPagesBackThroughReplies() throws Exception {
        // the star's comment 4002 has 21 replies: the newest 20 come first, the loader row above them brings the first
        Bundle args = new Bundle();
        args.putString("commentId", "4002");
        args.putString("postId", "3001");
        args.putString("channelCode", "F8EC9");
        Fragment shown = open(R.id.GL, args);
        FragmentReplyBinding binding = DataBindingUtil.getBinding(shown.getView());
        StartApp.idleUntil(() -> "Replies 21".equals(binding.appBarTitle.getText().toString())
                && bodies((ZenroRex) binding.replyList.getAdapter()).contains("Thread reply 21"), 300);
        assertEquals("Replies 21", binding.appBarTitle.getText().toString());
        ZenroRex rows = (ZenroRex) binding.replyList.getAdapter();
        assertTrue(bodies(rows).contains("Thread reply 21"));
        assertFalse(bodies(rows).contains("Thread reply 1"));
        binding.replyList.scrollToPosition(1);
        StartApp.idle(5);
        for (int i = 0; i < binding.replyList.getChildCount(); i++) {
            Object row = DataBindingUtil.getBinding(binding.replyList.getChildAt(i));
            if (row instanceof ViewPostLoaderBinding) {
                // the row's visible "previous replies" label
                assertTrue(((ViewPostLoaderBinding) row).loadMoreText.isShown());
                ((ViewPostLoaderBinding) row).loadMoreText.performClick();
            }
        }
        StartApp.idleUntil(() -> "Thread reply 1".equals(bodies(rows).get(1)), 300);
        assertEquals("Thread reply 1", bodies(rows).get(1));
        assertEquals(22, rows.getItemCount());
    }

    @Test
    public void replyScreenSendsReply() throws Exception {
        // a reply typed and sent is posted (the fan-board client's create-reply call) and shows under the comment;
        // the write goes to reply 4003's own replies, which no other test reads
        Bundle args = new Bundle();
        args.putString("commentId", "4003");
        args.putString("postId", "3001");
        args.putString("channelCode", "F8EC9");
        Fragment shown = open(R.id.GL, args);
        FragmentReplyBinding binding = DataBindingUtil.getBinding(shown.getView());
        ((EditText) binding.messageWriteView.findViewById(R.id.edittext)).setText("My first reply");
        binding.messageWriteView.findViewById(R.id.sendButton).performClick();
        StartApp.idleUntil(() -> bodies((ZenroRex) binding.replyList.getAdapter()).contains("My first reply"), 300);
        ZenroRex rows = (ZenroRex) binding.replyList.getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals("My first reply", bodies(rows).get(1));
    }

    @Test
    public void replyScreenFromPushClosesWhenPostChannelDoesNotDecode() throws Exception {
        // a push on a reply to a post whose channel code does not decode closes the screen, as one with neither does;
        // the post is made here, in board 9999, which no other test reads
        String post = send("POST", "/globalV2/vam-app/post/v1.0/board-9999/posts", "{\"title\":\"No channel\"}");
        String postId = post.replaceAll("(?s).*\"postId\":(\\d+).*", "$1");
        send("PUT", "/globalV2/vam-app/post/v1.0/post-" + postId, "{\"channelCode\":\"zz\"}");
        HomeActivity home = startHome();
        NavigatorForScheme.INSTANCE.openPostComment(home.navigator, postId, "4003", "4001", ContentType.VIDEO, false);
        StartApp.idleUntil(home::isFinishing, 60);
        Fragment shown = StartApp.shownInMain(home);
        assertTrue(String.valueOf(shown), shown instanceof ReplyFragment);
        assertTrue(home.isFinishing());
    }

    @Test
    public void replyScreenWithNeitherChannelNorPostClosesWithoutLoading() throws Exception {
        // a comment id alone names no channel and no post: the screen closes and loads nothing
        Bundle args = new Bundle();
        args.putString("commentId", "4001");
        Fragment shown = open(R.id.GL, args);
        assertTrue(String.valueOf(shown), shown instanceof ReplyFragment);
        assertTrue(shown.requireActivity().isFinishing());
    }

    @Test
    public void unknownErrorShowsMessageAndRetry() throws Exception {
        // a screen's error executor given an error it has no screen for: the error graph's unknown-error screen
        HomeActivity home = startHome();
        FrameLayout errorView = new FrameLayout(home);
        errorView.setId(View.generateViewId());
        home.addContentView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new UIExceptionExecutor(home.getSupportFragmentManager(), errorView).handleException(new RuntimeException());
        StartApp.idle(25);
        Fragment shown = ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(errorView.getId()))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof UnknownExceptionFragment);
        assertTrue(StartApp.shows(shown.getView(), "Something went wrong. Please try again later."));
        assertTrue(StartApp.shows(shown.getView(), "Retry"));
    }

    @Test
    public void homeFetchesTheAppNoticeList() throws Exception {
        // the notice manager the home sets up as it is created reads the app's notice list (XML) from the server it
        // is given: the data's one notice, shown nowhere at start (it has no pop-up text)
        NaverNoticeManager.getInstance().noticeLists = null;
        startHome();
        StartApp.idleUntil(() -> NaverNoticeManager.getInstance().noticeLists != null
                && !NaverNoticeManager.getInstance().noticeLists.isEmpty(), 300);
        List<NaverNoticeData> notices = NaverNoticeManager.getInstance().noticeLists;
        assertTrue(String.valueOf(notices), notices != null && notices.size() == 1);
        assertEquals("About this app", notices.get(0).getTitle());
        assertTrue(notices.get(0).getValidNotice());
    }

    @Test
    public void accountEmailRowSendsVerificationMail() throws Exception {
        // the account screen's email row action (action_to_main) opens the email screen: an address typed there that no
        // account signs in with is saved as the user's, waiting for its verification, and the mail reported sent
        HomeActivity home = startHome();
        home.navigator.navigateWithType(R.id.S1, NavControllerType.GLOBAL_TAB);
        StartApp.idleUntil(() -> shownInTabs(home) instanceof AccountFragment, 300);
        NavHostFragment.findNavController(shownInTabs(home)).navigate(R.id.action_to_main);
        StartApp.idleUntil(() -> shownInTabs(home) instanceof EssentialEmailFragment, 300);
        assertTrue(String.valueOf(shownInTabs(home)), shownInTabs(home) instanceof EssentialEmailFragment);
        FragmentEssentialEmailBinding binding = DataBindingUtil.getBinding(shownInTabs(home).getView());
        binding.emailInput.editText.setText("new@example.test");
        binding.btnVerifyManually.performClick();
        String sent = home.getString(R.string.vg, "new@example.test");
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sent), 300);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.shows(notice.getWindow().getDecorView(), sent));
        notice.findViewById(R.id.z7).performClick();
        StartApp.idleUntil(() -> home.getString(R.string.email_request_message)
                .equals(binding.resultText.getText().toString()), 300);
        assertEquals(home.getString(R.string.email_request_message), binding.resultText.getText().toString());
        assertFalse(binding.errorHolder.isShown());
        assertTrue(LoginManager.getPersonalInfo().isProcessingEmailVerify());
    }

    @Test
    public void passwordScreenSetsThePassword() throws Exception {
        // the password screen: the same password twice and Done sets it at the stand-in (PUT auth/password)
        HomeActivity home = startHome();
        home.navigator.navigateWithType(R.id.S1, NavControllerType.GLOBAL_TAB);
        StartApp.idleUntil(() -> shownInTabs(home) instanceof AccountFragment, 300);
        ((AccountFragment) shownInTabs(home)).navigateToSettings();
        StartApp.idleUntil(() -> shownInTabs(home) instanceof PasswordCheckFragment, 300);
        FragmentPasswordCheckBinding form = (FragmentPasswordCheckBinding) ((PasswordCheckFragment) shownInTabs(home)).getDataBinding();
        // the data's own password, so the sign-in account stays as the other tests expect it
        form.password1.editText.setText("sample-password");
        form.password2.editText.setText("sample-password");
        form.titleBar.getButton().performClick();
        StartApp.idleUntil(() -> Boolean.TRUE.equals(home.getGlobalViewModel().accountSettingEvents().passwordRegistered().getValue()), 300);
        assertEquals(String.valueOf(form.alertMessage.getText()), Boolean.TRUE,
                home.getGlobalViewModel().accountSettingEvents().passwordRegistered().getValue());
    }

    @Test
    public void purchaseTermsStepRecordsTheAgreement() throws Exception {
        // a purchase's check (MarketLogic.checkAgreed) queues the terms step while the user's purchase privacy is not
        // agreed; agreeing sends it, the job ends, the container closes, the check passes and the user is agreed
        HomeActivity home = startHome();
        List<Object> result = new ArrayList<>();
        new MarketLogic("en", "US").checkAgreed(home.getGlobalViewModel()).subscribe(result::add, result::add);
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        Supplier<Fragment> step = () -> {
            Fragment steps = shown.get() instanceof AgreementJobContainer
                    ? shown.get().getChildFragmentManager().findFragmentById(R.id.nav_host_fragment) : null;
            return steps instanceof NavHostFragment ? steps.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        };
        StartApp.idleUntil(() -> step.get() instanceof AgreementFragment, 300);
        assertTrue(String.valueOf(step.get()), step.get() instanceof AgreementFragment);
        FragmentAgreementBinding terms = DataBindingUtil.getBinding(step.get().getView());
        assertEquals(View.GONE, terms.skipButton.getVisibility());
        RecyclerView list = terms.agreementList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (DataBindingUtil.getBinding(row) instanceof ViewAgreementItemBinding) {
                row.performClick();
            }
        }
        StartApp.idle(5);
        terms.okayButton.performClick();
        StartApp.idleUntil(() -> !result.isEmpty() && !(shown.get() instanceof AgreementJobContainer), 300);
        assertEquals("[true]", String.valueOf(result));
        assertTrue(String.valueOf(shown.get()), !(shown.get() instanceof AgreementJobContainer));
        assertTrue(LoginManager.getPersonalInfo().purchasePrivacyAgree);
    }

    @Test
    public void deliveryInputShowsAnEmptyFormWhenItsLoadFails() throws Exception {
        // a new delivery: the stand-in serves no country list, so the screen binds an empty form for the default country
        Bundle args = new Bundle();
        args.putInt("fanshipKitDeliverySeq", 0);
        args.putBoolean("modeModify", false);
        args.putString("fanshipKetTicketId", null);
        Fragment shown = open(R.id.deliveryInputFragment, args);
        assertTrue(String.valueOf(shown), shown instanceof DeliveryInputFragment);
        DeliveryInputLayout form = ((FragmentDeliveryInputBinding) DataBindingUtil.getBinding(shown.getView())).inputLayout;
        StartApp.idleUntil(() -> !form.getCurrentCountryCode().isEmpty(), 300);
        ViewDeliveryAddressBinding address = DataBindingUtil.getBinding(
                ((LayoutDeliveryInputBinding) DataBindingUtil.getBinding(form.getChildAt(0))).addressView.getChildAt(0));
        assertFalse(form.getCurrentCountryCode().isEmpty());
        assertEquals("Not sure how to enter your address? Check here.", address.addressAskText.getText().toString());
        // the warning line was moved under the address block the country uses
        int under = ((ConstraintLayout.LayoutParams) address.warningText.getLayoutParams()).topToBottom;
        assertTrue(under == address.koreaLayout.getId() || under == address.overseasLayout.getId());
    }

    @Test
    public void fanshipTermsStepRecordsTheAgencyTerms() throws Exception {
        // a fanship purchase's terms check (checkTermsAgrees, then checkOfficialFanshipTerms) queues the fanship terms
        // step while the user's agency terms are not agreed; agreeing sends them, and they read back agreed
        HomeActivity home = startHome();
        MarketLogic logic = new MarketLogic("en", "KR");
        Trade trade = new Trade(1L, 1L, null, null, new ArrayList<>(), null, null, null, null, null, null, null);
        logic.checkTermsAgrees(0L, trade).flatMap(t -> logic.checkOfficialFanshipTerms(trade, t, false,
                home.getGlobalViewModel())).subscribe(r -> { }, e -> { });
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        Supplier<Fragment> step = () -> {
            Fragment steps = shown.get() instanceof AgreementJobContainer
                    ? shown.get().getChildFragmentManager().findFragmentById(R.id.nav_host_fragment) : null;
            return steps instanceof NavHostFragment ? steps.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        };
        StartApp.idleUntil(() -> step.get() instanceof AgreementFragment, 300);
        assertTrue(String.valueOf(step.get()), step.get() instanceof AgreementFragment);
        FragmentAgreementBinding terms = DataBindingUtil.getBinding(step.get().getView());
        RecyclerView list = terms.agreementList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (DataBindingUtil.getBinding(row) instanceof ViewAgreementItemBinding) {
                row.performClick();
            }
        }
        StartApp.idle(5);
        terms.okayButton.performClick();
        StartApp.idleUntil(() -> !(step.get() instanceof AgreementFragment), 300);
        List<TermsAgree> read = new ArrayList<>();
        logic.checkTermsAgrees(0L, trade).subscribe(read::addAll, e -> { });
        StartApp.idleUntil(() -> !read.isEmpty(), 300);
        assertEquals(1, read.get(0).getTermsSeq());
        assertTrue(read.get(0).isAgree());
    }

    @Test
    public void requiredInfoNameRowOpensItsEditScreen() throws Exception {
        // the required-information step (JL) of an agreement job: its name row (Ti) opens the account's name edit
        // screen inside the job's steps
        HomeActivity home = startHome();
        home.getGlobalViewModel().startSuccessiveJob(JobFactory.createTargetJobs(R.id.JL, new Bundle()));
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        Supplier<Fragment> step = () -> {
            Fragment steps = shown.get() instanceof AgreementJobContainer
                    ? shown.get().getChildFragmentManager().findFragmentById(R.id.nav_host_fragment) : null;
            return steps instanceof NavHostFragment ? steps.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        };
        Supplier<RecyclerView> list = () -> ((FragmentRequiredInformationBinding) DataBindingUtil.getBinding(step.get().getView())).recyclerView;
        Function<RequiredInformationType, View> row = type -> {
            for (int i = 0; i < list.get().getChildCount(); i++) {
                Object binding = DataBindingUtil.getBinding(list.get().getChildAt(i));
                if (binding instanceof RequiredInformationItemBinding
                        && ((RequiredInformationItemBinding) binding).getUkeBinder().getModel().type == type) {
                    return list.get().getChildAt(i);
                }
            }
            throw new AssertionError("no " + type + " row");
        };
        StartApp.idleUntil(() -> step.get() instanceof RequiredInformationFragment, 300);
        assertTrue(String.valueOf(step.get()), step.get() instanceof RequiredInformationFragment);
        row.apply(RequiredInformationType.NAME).performClick();
        StartApp.idleUntil(() -> step.get() instanceof EditNameProfileFragment, 300);
        assertTrue(String.valueOf(step.get()), step.get() instanceof EditNameProfileFragment);
    }

    @Test
    public void deleteAccountWaitsForTheAgreement() throws Exception {
        // Settings' last row opens the deletion page: its Delete stays disabled until the agreement is ticked
        HomeActivity home = startHome();
        View root = home.getWindow().getDecorView();
        ((BottomMenuView) home.findViewById(R.id.i6)).findItemViewById(R.id.MC).performClick();
        StartApp.idleUntil(() -> StartApp.shows(root, "MORE"), 300);
        assertTrue(StartApp.tap(root, v -> v.getId() == R.id.uM));
        StartApp.idleUntil(() -> StartApp.tap(root, home.getString(R.string.ze)), 300);
        StartApp.idleUntil(() -> shownInTabs(home) instanceof DeleteAccountFragment, 300);
        View page = shownInTabs(home).getView();
        assertFalse(page.findViewById(R.id.g7).isEnabled());
        page.findViewById(R.id.sb).performClick();
        assertTrue(page.findViewById(R.id.g7).isEnabled());
    }

    @Test
    public void notificationDeletedFromItsMenuLeavesTheList() throws Exception {
        // the Notifications tab (PC) lists the data's one activity; its row's more button (t7), then Delete, removes it
        // at the stand-in, and the row leaves the list
        HomeActivity home = startHome();
        View root = home.getWindow().getDecorView();
        ((BottomMenuView) home.findViewById(R.id.i6)).findItemViewById(R.id.PC).performClick();
        StartApp.idleUntil(() -> StartApp.shows(root, "Aurora posted a new video"), 300);
        assertTrue(StartApp.shows(root, "Aurora posted a new video"));
        assertTrue(StartApp.tap(root, v -> v.getId() == R.id.t7));
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && StartApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"), 300);
        RecyclerView list = ((FragmentNotiBinding) DataBindingUtil.getBinding(shownInTabs(home).getView())).recyclerView;
        StartApp.idleUntil(() -> list.getAdapter().getItemCount() == 0, 300);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static Fragment shownInTabs(HomeActivity home) {
        Fragment globalTab = StartApp.shownInMain(home);
        return globalTab.getChildFragmentManager().findFragmentById(R.id.OC).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** The launcher's activity, signed in as the data's user, idle at the home. */
    private static HomeActivity startHome() throws Exception {
        StartApp.signIn(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.idle(40);
        return home;
    }

    private static Fragment open(int id, Bundle args) throws Exception {
        HomeActivity home = startHome();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.RC);
        assertEquals(R.id.Kn, host.getNavController().getCurrentDestination().getId());
        host.getNavController().navigate(id, args);
        StartApp.idle(25);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean hints(View view, String hint) {
        if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hints(((ViewGroup) view).getChildAt(i), hint)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sends a JSON request to the backend stand-in; returns its answer. */
    private static String send(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("vapp.server") + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The bodies of the comments among the rows. */
    private static List<String> bodies(ZenroRex rows) {
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Comment) {
                bodies.add(((Comment) rows.get(i)).getBody());
            }
        }
        return bodies;
    }
}
