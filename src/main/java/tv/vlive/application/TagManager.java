package tv.vlive.application;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.service.RxContent;

public class TagManager {
    private static final String TAG = "TagManager";

    private static final long CACHE_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final List<TagModel> tags;
    private final PublishSubject<List<TagModel>> tagsSubject;
    private final Queue<Runnable> pendingTasks;

    private RxContent contentService;

    private boolean updating;
    private long lastUpdateTime;

    public TagManager(@NonNull Context context){
        contentService = ApiManager.from(context).getContentService();
        tags = new ArrayList<>();
        tagsSubject = PublishSubject.create();
        pendingTasks = new LinkedList<>();
    }

    private Observable<List<TagModel>> fetchTags() {
        // Each type is fetched separately and fails to an empty list, so one failing request still
        // lets the other's tags through. Fixed tags come before trending ones.
        return Observable.zip(
                contentService.tagGroupList(1, 50, TagModel.Type.FIXED.name())
                        .map(response -> response.result.getTagList())
                        .onErrorReturn(e -> Collections.emptyList()),
                contentService.tagGroupList(1, 50, TagModel.Type.TREND.name())
                        .map(response -> response.result.getTagList())
                        .onErrorReturn(e -> Collections.emptyList()),
                (fixed, trend) -> {
                    List<TagModel> ret = new ArrayList<>();
                    ret.addAll(fixed);
                    ret.addAll(trend);
                    return ret;
                })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .onErrorReturn(e -> Collections.emptyList());
    }


    private Observable<List<TagModel>> refresh() {
        // Emits only through tagsSubject, which emits only when the fetched list differs from the
        // cached one; callers subscribed after the result arrives miss it.
        fetchTags()
                .doOnSubscribe(disposable -> updating = true)
                .subscribe(fetchedTags -> {
                    updating = false;
                    lastUpdateTime = System.currentTimeMillis();

                    // Subscribers are notified only when the content changes, but the timestamp
                    // and pending tasks still advance on every result.
                    if (!tags.equals(fetchedTags)) {
                        tags.clear();
                        tags.addAll(fetchedTags);
                        tagsSubject.onNext(Collections.unmodifiableList(tags));
                    }

                    // Tasks queued while this fetch ran are run on the main thread once the cache
                    // is filled.
                    while (!pendingTasks.isEmpty()) {
                        pendingTasks.poll().run();
                    }
                }, e -> tagsSubject.onNext(Collections.emptyList()));

        return tagsSubject;
    }

    public Observable<List<TagModel>> getTags() {
        if (hasLoaded() && !isExpired()) {
            // Current tags are emitted first, followed by any later change. The live list is
            // passed on, so later refreshes change what was already handed out.
            return Observable.merge(Observable.just(tags), tagsSubject);
        } else {
            return refresh();
        }
    }

    public Observable<List<TagModel>> getTagsOfType(@Nullable TagModel.Type type) {
        return getTags().map(tags -> filterByType(tags, type));
    }

    public boolean hasLoaded() {
        // lastUpdateTime stays 0 until a fetch finishes, even one that returned an empty list.
        return lastUpdateTime > 0;
    }

    @Deprecated
    public List<TagModel> getTagList2(@Nullable TagModel.Type type) {
        if (type == null) {
            ArrayList<TagModel> ret = new ArrayList<>();
            ret.addAll(tags);
            return ret;
        } else {
            return filterByType(tags, type);
        }
    }

    @Deprecated
    public TagModel getTagBySeq(int seq) {
        for (TagModel tag : tags) {
            if (tag.getTagSeq() == seq) {
                return tag;
            }
        }
        return null;
    }

    @Deprecated
    private void enqueueAndRefresh(@Nullable Runnable onReady) {
        if (onReady != null) {
            pendingTasks.add(onReady);
        }

        if (updating) {
            // an update is already running; queued tasks run when it finishes
            return;
        }

        LogManager.debug(TAG, "update...");
        refresh();
    }

    @Deprecated
    public void executeWhenReady(@NonNull Runnable onReady) {
        LogManager.debug(TAG, "executeWhenReady...");

        if (hasLoaded() && !isExpired()) {
            onReady.run();
        } else {
            enqueueAndRefresh(onReady);
        }
    }

    @Deprecated
    private boolean isExpired() {
        // The cache is kept for five minutes after the last fetch finished.
        return System.currentTimeMillis() - lastUpdateTime > CACHE_EXPIRY_MILLIS;
    }

    private List<TagModel> filterByType(List<TagModel> tags, TagModel.Type type) {
        List<TagModel> ret = new ArrayList<>();
        for(TagModel tag : tags) {
            if (tag.getTagType() == type) {
                ret.add(tag);
            }
        }
        return ret;
    }
}
