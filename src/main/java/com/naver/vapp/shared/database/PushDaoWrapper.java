package com.naver.vapp.shared.database;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.database.dao.PushDao;
import com.naver.vapp.shared.database.model.PushEntity;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PushDaoWrapper {

    // maximum push count in app local db
    private static final int MAX_PUSH_COUNT = 100;
    /**
     * Tri-state: null means not yet queried; hasPush fills it from the database on first
     * subscription.
     */
    private static Boolean hasPushCache;

    /**
     * Sets false rather than null, so hasPush will not query the database again until a new value
     * is cached.
     */
    public static void resetCache() {
        hasPushCache = false;
    }

    public static Observable<Integer> deletePush(long id) {
        return Observable
                .fromCallable(() -> {
                    return VRoomDatabase.getInstance(V.getContext()).pushDao().deleteById(id);
                })
                .onErrorReturnItem(0)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * Always emits a list, empty instead of null, so subscribers need no null check.
     */
    public static Observable<List<PushEntity>> getPushPage(int page, int pagePerCount) {
        return Observable
                .fromCallable(() -> {
                    List<PushEntity> result = VRoomDatabase.getInstance(V.getContext()).pushDao().getPage(page, pagePerCount);
                    if (ListUtils.isEmptyOrNull(result)) {
                        result = new ArrayList<>();
                    }
                    return result;
                })
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    public static Observable<Boolean> hasPush() {
        if (hasPushCache != null) {
            return Observable.just(hasPushCache);
        } else {
            // The cache is only written when the query emits; concurrent first calls may each
            // query the database.
            return queryHasPush().doOnNext(itIs -> hasPushCache = itIs);
        }
    }

    private static Observable<Boolean> queryHasPush() {
        return Observable
                .fromCallable(() -> VRoomDatabase.getInstance(V.getContext()).pushDao().findUnconfirmed())
                .map(total -> total > 0)
                .onErrorReturnItem(false)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    public static Observable<Long> insertPush(PushEntity message) {
        return Observable
                .create(subscriber -> {
                    PushDao pushDao = VRoomDatabase.getInstance(V.getContext()).pushDao();
                    long id = pushDao.insert(message);
                    // Only the single oldest row is removed, so the table stays at MAX_PUSH_COUNT
                    // only when it was at most that before the insert.
                    if (pushDao.count() > MAX_PUSH_COUNT) {
                        long oldestId = pushDao.getOldestId();
                        int deleted = pushDao.deleteById(oldestId);
                        LogManager.debug("PushDb", "deleted push id:" + deleted);
                    }
                    subscriber.onNext(id);
                    subscriber.onComplete();
                })
                .onErrorReturnItem(-1L)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(it -> (Long)it);
    }

    public static Observable<Integer> confirmPushByReceiveTime(long receiveTime) {
        return Observable
                .fromCallable(() ->
                        VRoomDatabase.getInstance(V.getContext()).pushDao().getIdByReceiveTime(receiveTime)
                )
                .flatMap(id -> {
                    // A lookup result of 0 or less is treated as no matching row and confirms
                    // nothing.
                    if (id > 0) {
                        return confirmPush(id);
                    }
                    return Observable.just(0);
                }).subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }


    public static Observable<Integer> confirmPush(long id) {
        return Observable.fromCallable(() -> VRoomDatabase.getInstance(V.getContext()).pushDao().updateConfirmTime(id, System.currentTimeMillis()))
                .onErrorReturnItem(-1)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }
}
