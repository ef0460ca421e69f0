package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.databinding.FragmentAgreementBinding;
import com.naver.vapp.databinding.ViewAgreementItemBinding;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager;
import com.naver.vapp.ui.successive.AgreementJobContainer;
import com.naver.vapp.ui.successive.agreement.AgreementFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's jobs as the signed-in data's user starts them from their links, against the backend stand-in
 * (stubs/data/sample.json): the free sticker pack "Aurora lights", the paid pack "Nova stars" (100 coins; the user has
 * none) and the membership bundle "Aurora membership". The stand-in and the app keep the user's consents (and the
 * email a test verifies) for the JVM, so each test puts the user back as the data has it for the tests after.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityStoreTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    /** Puts the data's user back as the data has it (the consents and email a test gave), for the tests after. */
    @After
    public void putUserBack() throws Exception {
        send("/globalV2/vam-app/old/v3/user", "{\"personal\":{\"name\":\"Sample Fan\"}}");
        send("/globalV2/vam-app/old/user/agree?termsSeq=1&agree=false", "{}");
        readUser();
    }

    /** The app reads the user again from the stand-in (it keeps the user it read for the process). */
    private static void readUser() throws Exception {
        List<Object> read = new ArrayList<>();
        LoginManager.fetchUser(RuntimeEnvironment.getApplication()).subscribe(read::add, read::add);
        StartApp.idleUntil(() -> !read.isEmpty(), 300);
    }

    @Test
    public void freeStickerPackIsOrderedAndDownloaded() throws Exception {
        HomeActivity home = launch("globalv://stickerinfo?packcode=aurora_lights&packseq=1");
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        StartApp.idleUntil(() -> shown.get() instanceof StickerFragment && text(shown.get().getView(), "Download") != null, 300);
        text(shown.get().getView(), "Download").performClick();
        // the purchase terms step: every row ticked, then agree
        agreeToTerms(shown);
        // ordered (price 0), downloaded from the stand-in, the download screen closes over the page, now downloaded
        StartApp.idleUntil(() -> shown.get() instanceof StickerFragment && text(shown.get().getView(), "Downloaded") != null, 600);
        assertNotNull(String.valueOf(shown.get()), text(shown.get().getView(), "Downloaded"));
        assertTrue(StickerManager.getInstance().getPackByCode("aurora_lights", true).getValue().downInfo.downloadYn);
    }

    @Test
    public void paidStickerPackBeyondTheCoinsEndsInNotEnoughCoins() throws Exception {
        // a user who verified the email (the verification mail's link), with no coins: the pack costs 100
        send("/globalV2/vam-app/old/v3/user",
                "{\"personal\":{\"name\":\"Sample Fan\",\"email\":{\"address\":\"fan@example.test\",\"status\":\"DONE\"}}}");
        readUser();
        HomeActivity home = launch("globalv://stickerinfo?packcode=nova_stars&packseq=2");
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        StartApp.idleUntil(() -> shown.get() instanceof StickerFragment && text(shown.get().getView(), "Buy") != null, 300);
        text(shown.get().getView(), "Buy").performClick();
        agreeToTerms(shown);
        String notEnough = home.getString(R.string.coin_not_enough);
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notEnough), 300);
        assertTrue(StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notEnough));
    }

    @Test
    public void membershipTicketShowsAndItsBuyButtonRunsThePurchase() throws Exception {
        // a user whose required information is complete (verified email, birthday, gender), with no coins
        send("/globalV2/vam-app/old/v3/user", "{\"personal\":{\"name\":\"Sample Fan\",\"birthday\":\"1990-05-01\",\"gender\":\"MALE\","
                + "\"email\":{\"address\":\"fan@example.test\",\"status\":\"DONE\"}}}");
        readUser();
        HomeActivity home = launch("globalv://chplusdetail?channelcode=F8EC9&bundleseq=1");
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        StartApp.idleUntil(() -> shown.get() instanceof FanshipDetailFragment
                && ((RecyclerView) shown.get().getView().findViewById(R.id.PM)).getAdapter().getItemCount() > 1, 300);
        View page = shown.get().getView();
        // the ticket row, the page's second row: its title, price and buy button
        ((RecyclerView) page.findViewById(R.id.PM)).scrollToPosition(1);
        StartApp.idleUntil(() -> text(page, "Buy") != null, 50);
        assertNotNull(text(page, "One year"));
        String price = String.valueOf(((TextView) page.findViewById(R.id.F20)).getText());
        assertTrue(price, page.findViewById(R.id.F20).isShown() && price.contains("30.00"));
        assertTrue(text(page, "Buy").isEnabled());
        // the purchase path the ticket picks (not a subscription sale, no standard price: the membership's coin purchase):
        // the terms step, then the coin check, which ends in the app's "not enough coins" message; "later" buys nothing
        text(page, "Buy").performClick();
        agreeToTerms(shown);
        String notEnough = home.getString(R.string.coin_not_enough);
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notEnough), 300);
        View message = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartApp.shows(message, notEnough));
        text(message, home.getString(R.string.later)).performClick();
        StartApp.idle(40);
        // the page opened again still sells the ticket: nothing is marked bought
        HomeActivity again = launch("globalv://chplusdetail?channelcode=F8EC9&bundleseq=1");
        Supplier<Fragment> reopened = () -> StartApp.shownInMain(again);
        StartApp.idleUntil(() -> reopened.get() instanceof FanshipDetailFragment
                && ((RecyclerView) reopened.get().getView().findViewById(R.id.PM)).getAdapter().getItemCount() > 1, 300);
        ((RecyclerView) reopened.get().getView().findViewById(R.id.PM)).scrollToPosition(1);
        StartApp.idleUntil(() -> text(reopened.get().getView(), "Buy") != null, 50);
        assertTrue(text(reopened.get().getView(), "Buy").isEnabled());
    }

    private static void agreeToTerms(Supplier<Fragment> shown) throws Exception {
        Supplier<Fragment> step = () -> {
            Fragment steps = shown.get() instanceof AgreementJobContainer
                    ? shown.get().getChildFragmentManager().findFragmentById(R.id.nav_host_fragment) : null;
            return steps instanceof NavHostFragment ? steps.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        };
        StartApp.idleUntil(() -> step.get() instanceof AgreementFragment, 300);
        FragmentAgreementBinding terms = DataBindingUtil.getBinding(step.get().getView());
        RecyclerView list = terms.agreementList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ViewAgreementItemBinding) {
                list.getChildAt(i).performClick();
            }
        }
        StartApp.idle(5);
        terms.okayButton.performClick();
    }

    /** The shown view with the text in the view's tree, or null. */
    private static View text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends a JSON request to the backend stand-in. */
    private static void send(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("vapp.server") + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static HomeActivity launch(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        StartApp.idle(40);
        return home;
    }
}
