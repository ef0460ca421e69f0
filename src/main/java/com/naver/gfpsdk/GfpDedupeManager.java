package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.LimitedSizeQueue;
import com.naver.gfpsdk.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * @hide
 */
public class GfpDedupeManager {

    private static final String LOG_TAG = GfpDedupeManager.class.getSimpleName();
    /**
     * Key of the first chunk; each later chunk takes the next integer, so chunks are numbered
     * 1000, 1001, 1002 and so on.
     */
    private static final int INITIAL_KEY = 1000;

    public interface AdCallListener {

        void onReceived(@NonNull WaterfallResponse response);

        void onFailed();

        void onCancelled();

    }

    /**
     * Holds the advertiser domains gathered from one received response, kept as one entry of the
     * shared bounded queue.
     */
    public static class AdvertiserDomainsContainer {
        private final Set<String> advertiserDomains;

        private Set<String> getAdvertiserDomains() {
            return advertiserDomains;
        }

        private AdvertiserDomainsContainer(@NonNull Set<String> advertiserDomains) {
            this.advertiserDomains = advertiserDomains;
        }
    }

    /**
     * Holds the duplication keys gathered from one received response, kept as one entry of the
     * shared bounded queue.
     */
    public static class AdDuplicationKeysContainer {
        private final Set<String> adDuplicationKeys;

        public AdDuplicationKeysContainer(@NonNull Set<String> adDuplicationKeys) {
            this.adDuplicationKeys = adDuplicationKeys;
        }

        private Set<String> getAdDuplicationKeys() {
            return adDuplicationKeys;
        }

    }

    /**
     * Groups up to numAdsDeduped loaders that load one at a time, each sending the keys and
     * domains collected before it. The two common queues are shared with every other chunk of the
     * same manager.
     */
    public static class ManagedChunk {

        private final int numAdsDeduped;
        private final Set<String> advertiserDomains;
        private final Set<String> adDuplicationKeys;
        private final LimitedSizeQueue<AdvertiserDomainsContainer> commonAdvertiserDomainsContainer;
        private final LimitedSizeQueue<AdDuplicationKeysContainer> commonAdDuplicationKeysContainer;
        private final Queue<WeakReference<GfpAdLoader>> adLoaderQueue;
        private boolean isLoadable;
        private int countAdsDeduped;

        public ManagedChunk(
            @NonNull LimitedSizeQueue<AdDuplicationKeysContainer> commonAdDuplicationKeysContainer,
            @NonNull LimitedSizeQueue<AdvertiserDomainsContainer> commonAdvertiserDomainsContainer,
            int numAdsDeduped) {
            this.commonAdDuplicationKeysContainer = commonAdDuplicationKeysContainer;
            this.commonAdvertiserDomainsContainer = commonAdvertiserDomainsContainer;
            this.numAdsDeduped = numAdsDeduped;
            this.adDuplicationKeys = new HashSet<>();
            this.advertiserDomains = new HashSet<>();
            this.adLoaderQueue = new LinkedList<>();
            isLoadable = true;
            countAdsDeduped = 0;
        }

        /**
         * Blank and null keys are dropped. A response with no usable keys adds no entry to the
         * shared queue, so it pushes no older entry out.
         */
        private void addAdDuplicationKeys(List<String> adDuplicationKeys) {
            Set<String> keys = new HashSet<>();
            if (!CollectionUtils.isEmpty(adDuplicationKeys)) {
                for (String adDuplicationKey : adDuplicationKeys) {
                    if (StringUtils.isNotBlank(adDuplicationKey)) {
                        keys.add(adDuplicationKey);
                    }
                }
            }
            this.adDuplicationKeys.addAll(keys);

            if (!CollectionUtils.isEmpty(keys)) {
                commonAdDuplicationKeysContainer.add(new AdDuplicationKeysContainer(keys));
            }
        }

        /**
         * Same filtering as for keys: blank domains are dropped and an empty set is never queued.
         */
        private void addAdvertiserDomains(List<String> advertiserDomains) {
            Set<String> domains = new HashSet<>();
            if (!CollectionUtils.isEmpty(advertiserDomains)) {
                for (String advertiserDomain : advertiserDomains) {
                    if (StringUtils.isNotBlank(advertiserDomain)) {
                        domains.add(advertiserDomain);
                    }
                }
            }
            this.advertiserDomains.addAll(domains);

            if (!CollectionUtils.isEmpty(domains)) {
                commonAdvertiserDomainsContainer.add(new AdvertiserDomainsContainer(domains));
            }
        }

        /**
         * Merges the recent keys shared across chunks with every key this chunk has seen, so a
         * fresh chunk still excludes ads from the last few responses.
         */
        private Set<String> getAdDuplicationKeys() {
            Set<String> keys = new HashSet<>();
            for (AdDuplicationKeysContainer adDuplicationKeysContainer : commonAdDuplicationKeysContainer) {
                keys.addAll(adDuplicationKeysContainer.getAdDuplicationKeys());
            }
            keys.addAll(adDuplicationKeys);
            return keys;
        }

        private Set<String> getAdvertiserDomains() {
            Set<String> domains = new HashSet<>();
            for (AdvertiserDomainsContainer advertiserDomainsContainer : commonAdvertiserDomainsContainer) {
                domains.addAll(advertiserDomainsContainer.getAdvertiserDomains());
            }
            domains.addAll(advertiserDomains);
            return domains;
        }

        /**
         * A null loader, from an empty queue, leaves the chunk
         * loadable so the next loadAd call starts at once. A real loader marks it busy until its
         * callback fires.
         */
        private synchronized void internalLoadAd(GfpAdLoader adLoader) {
            isLoadable = true;
            if (adLoader != null) {
                isLoadable = false;
                AdParam adParam = adLoader.getAdParam();
                // The loader's own key and domain lists are overwritten, not merged, with the
                // collected sets.
                adParam.getAdDuplicationKeys().clear();
                adParam.getAdDuplicationKeys().addAll(getAdDuplicationKeys());
                adParam.getAdvertiserDomains().clear();
                adParam.getAdvertiserDomains().addAll(getAdvertiserDomains());
                adLoader.loadAd(adParam);
            }
        }

        private synchronized void loadAd(@NonNull GfpAdLoader adLoader) {
            // Counted on arrival, queued or not, so a chunk is full after numAdsDeduped calls even
            // while some still wait.
            countAdsDeduped++;
            adLoader.setAdCallListener(new AdCallListener() {
                @Override
                public void onCancelled() {
                    internalLoadAd(pollAdLoader());
                }

                @Override
                public void onFailed() {
                    internalLoadAd(pollAdLoader());
                }

                @Override
                public void onReceived(@NonNull WaterfallResponse response) {
                    // Keys must be recorded before the next loader is started, or it would be sent
                    // without this response's values.
                    addAdDuplicationKeys(response.getAdDuplicationKeys());
                    addAdvertiserDomains(response.getAdvertiserDomains());

                    internalLoadAd(pollAdLoader());
                }
            });

            if (isLoadable) {
                internalLoadAd(adLoader);
            } else {
                // Held weakly, so a loader dropped by its owner is skipped when polled and is
                // never loaded.
                adLoaderQueue.add(new WeakReference<>(adLoader));
            }
        }

        private GfpAdLoader pollAdLoader() {
            WeakReference<GfpAdLoader> adLoaderRef = adLoaderQueue.poll();
            GfpAdLoader adLoader = null;
            while (adLoaderRef != null && (adLoader = adLoaderRef.get()) == null) {
                adLoaderRef = adLoaderQueue.poll();
            }
            return adLoader;
        }

        public boolean isFullCount() {
            return numAdsDeduped == countAdsDeduped;
        }
    }

    private final int numAdsDeduped;
    private final LimitedSizeQueue<AdvertiserDomainsContainer> commonAdvertiserDomainsContainer;
    private final LimitedSizeQueue<AdDuplicationKeysContainer> commonAdDuplicationKeysContainer;
    private final Map<Integer, ManagedChunk> managedChunkMap;
    private int currentChunkKey;

    /**
     * Values below 2 are raised to 2; the upper bound is only annotated. Each shared queue keeps
     * numAdsDeduped * 2 entries, for example 6 when numAdsDeduped is 3.
     */
    public GfpDedupeManager(@IntRange(from = 2, to = 5) int numAdsDeduped) {
        if (numAdsDeduped < 2) {
            numAdsDeduped = 2;
        }
        this.numAdsDeduped = numAdsDeduped;
        commonAdDuplicationKeysContainer = new LimitedSizeQueue<>(numAdsDeduped * 2);
        commonAdvertiserDomainsContainer = new LimitedSizeQueue<>(numAdsDeduped * 2);
        managedChunkMap = new HashMap<>();
        currentChunkKey = INITIAL_KEY;
        managedChunkMap.put(INITIAL_KEY,
            new ManagedChunk(commonAdDuplicationKeysContainer,
                commonAdvertiserDomainsContainer,
                numAdsDeduped));
    }

    public synchronized void loadAd(@NonNull GfpAdLoader adLoader) {
        ManagedChunk managedChunk = managedChunkMap.get(currentChunkKey);
        if (managedChunk == null) {
            GfpLogger.e(LOG_TAG, "current managed chunk is null.");
            return;
        }
        // A full chunk is replaced by a new one under the next key. Old chunks stay in the map and
        // go on draining their queued loaders.
        if (managedChunk.isFullCount()) {
            currentChunkKey++;
            managedChunk = new ManagedChunk(commonAdDuplicationKeysContainer,
                commonAdvertiserDomainsContainer,
                numAdsDeduped);
            managedChunkMap.put(currentChunkKey, managedChunk);
        }
        managedChunk.loadAd(adLoader);
    }
}
