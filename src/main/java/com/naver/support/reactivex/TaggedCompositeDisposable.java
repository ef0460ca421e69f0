package com.naver.support.reactivex;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Root disposables live in one composite; each tag gets its own composite, created on demand. Once
 * disposed, the tag methods return false or 0 and the map is left empty.
 */
public class TaggedCompositeDisposable implements Disposable, DisposableContainer {
    private final Object lock = new Object();
    private final CompositeDisposable rootDisposables = new CompositeDisposable();
    private final Map<String, CompositeDisposable> taggedDisposables = new HashMap<>();
    private final AtomicBoolean disposed = new AtomicBoolean(false);

    @NonNull
    private List<CompositeDisposable> snapshotTagged() {
        List<CompositeDisposable> list = new ArrayList<>();
        synchronized (lock) {
            list.addAll(taggedDisposables.values());
        }
        return list;
    }

    @Override
    public boolean a(@NonNull Disposable disposable) {
        return rootDisposables.a(disposable);
    }

    @Override
    public boolean b(@NonNull Disposable disposable) {
        return rootDisposables.b(disposable);
    }

    @Override
    public void dispose() {
        // getAndSet makes dispose run once, even when several threads call it at the same time.
        if (disposed.getAndSet(true)) {
            return;
        }
        rootDisposables.dispose();
        for (CompositeDisposable compositeDisposable : snapshotTagged()) {
            compositeDisposable.dispose();
        }
        synchronized (lock) {
            taggedDisposables.clear();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }

    public boolean addAll(@NonNull Disposable... disposables) {
        return rootDisposables.addAll(disposables);
    }

    public int size() {
        if (disposed.get()) {
            return 0;
        }

        // Sums root and tagged sizes; the tagged sum is read under the lock so the map is not
        // changed mid-iteration.
        int result = rootDisposables.b();
        synchronized (lock) {
            for (CompositeDisposable compositeDisposable : taggedDisposables.values()) {
                result += compositeDisposable.b();
            }
        }
        return result;
    }

    /**
     * Unlike dispose, this leaves the container usable: the root is emptied, while every tag
     * container is disposed and dropped.
     */
    public void clear() {
        rootDisposables.a();
        for (CompositeDisposable compositeDisposable : snapshotTagged()) {
            compositeDisposable.dispose();
        }

        synchronized (lock) {
            taggedDisposables.clear();
        }
    }

    @Override
    public boolean c(@NonNull Disposable disposable) {
        return rootDisposables.c(disposable);
    }

    /**
     * Does not create a tag; an unknown or null tag falls through to the root container.
     */
    public boolean addIfPresent(@Nullable String tag, @Nullable Disposable aDisposable) {
        if (disposed.get()) {
            return false;
        }
        return tagContainer(tag, false).a(aDisposable);
    }

    /**
     * An unknown tag removes from the root container instead, as tagContainer falls back there.
     */
    public boolean removeFromTag(@Nullable String tag, @Nullable Disposable aDisposable) {
        if (disposed.get()) {
            return false;
        }
        return tagContainer(tag, false).c(aDisposable);
    }

    public int sizeOfTag(@Nullable String tag) {
        if (disposed.get()) {
            return 0;
        }
        // Creates an empty container for an unknown tag as a side effect, so asking a size
        // registers the tag.
        return tagContainer(tag, true).b();
    }

    @NonNull
    private CompositeDisposable tagContainer(@Nullable String tag, boolean isCreate) {
        if (tag == null) {
            return rootDisposables;
        }

        CompositeDisposable compositeDisposable;
        synchronized (lock) {
            compositeDisposable = taggedDisposables.get(tag);
        }

        // Lookup and insert take the lock separately, so two threads may both create a container
        // for the same tag and the later put wins.
        if (compositeDisposable == null) {
            if (isCreate) {
                compositeDisposable = new CompositeDisposable();
                synchronized (lock) {
                    taggedDisposables.put(tag, compositeDisposable);
                }
            } else {
                compositeDisposable = rootDisposables;
            }
        }
        return compositeDisposable;
    }

    public void disposeTag(@Nullable String tag) {
        if (disposed.get()) {
            return;
        }
        // With a null tag this disposes the root container itself, after which later root
        // additions are disposed at once.
        tagContainer(tag, true).dispose();
        synchronized (lock) {
            taggedDisposables.remove(tag);
        }
    }

    public boolean addToTag(@Nullable String tag, @NonNull Disposable disposable) {
        if (disposed.get()) {
            return false;
        }
        return tagContainer(tag, true).a(disposable);
    }

    public boolean addAllToTag(@Nullable String tag, @NonNull Disposable... disposables) {
        if (disposed.get()) {
            return false;
        }
        return tagContainer(tag, true).addAll(disposables);
    }

    /**
     * Empties the tag's container but keeps it registered, unlike disposeTag.
     */
    public void clearTag(@Nullable String tag) {
        if (disposed.get()) {
            return;
        }
        tagContainer(tag, true).a();
    }
}
