package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.naver.gfpsdk.AdProviderManager;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton that starts Audience Network once and fans the single init result out to
 * every caller that asked while it was in flight.
 */
public class FanInitializer implements AudienceNetworkAds.InitListener {

    private static FanInitializer instance;

    @VisibleForTesting
    public boolean isInitializing = false;
    @VisibleForTesting
    public boolean isInitialized = false;

    @VisibleForTesting
    public AtomicBoolean isInitializingBidderToken = new AtomicBoolean(false);
    @VisibleForTesting
    public AtomicBoolean isInitializedBidderToken = new AtomicBoolean(false);

    @VisibleForTesting
    public List<FanInitializedListener> initializedListeners = new ArrayList<>();

    private FanInitializer() {}

    public static FanInitializer getInstance() {
        if (instance == null) {
            instance = new FanInitializer();
        }

        return instance;
    }

    public ProviderConfiguration.InitializationStatus getCurrentInitializationStatus() {
        // A pending bidder token counts as initializing even when the SDK itself is done, so
        // callers see INITIALIZED only once both parts have succeeded.
        if (isInitializing || isInitializingBidderToken.get()) {
            return ProviderConfiguration.InitializationStatus.INITIALIZING;
        }

        if (isInitialized && isInitializedBidderToken.get()) {
            return ProviderConfiguration.InitializationStatus.INITIALIZED;
        }

        return ProviderConfiguration.InitializationStatus.NOT_INITIALIZE_YET;
    }

    public void initialize(@NonNull Context context, @NonNull FanInitializedListener listener) {
        // The bidder token is fetched again on every call until one comes back non-blank, whatever
        // state SDK init is in.
        if (!isInitializedBidderToken.get()) {
            initializeBidderToken(context);
        }

        // While init is in flight, the listener is queued and answered later by onInitialized, so
        // the SDK is initialized once however many adapters ask.
        if (isInitializing) {
            initializedListeners.add(listener);
            return;
        }

        // A failed init leaves isInitialized false, so the next call starts a fresh attempt
        // instead of replaying the error.
        if (isInitialized) {
            listener.onInitializeSuccess();
            return;
        }

        isInitializing = true;
        initializedListeners.add(listener);

        AudienceNetworkAds
            .buildInitSettings(context)
            .withInitListener(this)
            .initialize();
    }

    @VisibleForTesting
    public void initializeBidderToken(@NonNull Context context) {
        // The check and the set below are two separate steps, so two threads arriving together can
        // both start a fetch.
        if (isInitializingBidderToken.get()) {
            return;
        }

        isInitializingBidderToken.set(true);

        // fetch the bidder token on a background thread
        new Thread(() -> {
            String bidderToken = BidderTokenProvider.getBidderToken(context);
            // The parameter is written even when the token is blank, so a failed fetch overwrites
            // it with the bare prefix.
            AdProviderManager.getInstance().addExtraParameter("FAN_BIDDER_TOKEN", FAN_TOKEN_ID_PREFIX + bidderToken);

            if (StringUtils.isNotBlank(bidderToken)) {
                isInitializedBidderToken.set(true);
            }

            // Cleared only after the token has been stored, so status never reports done before
            // the extra parameter is set.
            isInitializingBidderToken.set(false);
        }).start();
    }

    @VisibleForTesting
    public static final String FAN_TOKEN_ID_PREFIX = "tokenid:";

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Each queued listener gets the same outcome, and the list is cleared so that no listener
        // is called twice.
        isInitializing = false;
        isInitialized = result.isSuccess();

        for (FanInitializedListener listener : initializedListeners) {
            if (result.isSuccess()) {
                listener.onInitializeSuccess();
            } else {
                listener.onInitializeError(result.getMessage());
            }
        }

        initializedListeners.clear();
    }

    public interface FanInitializedListener {
        void onInitializeSuccess();
        void onInitializeError(String message);
    }
}
