package tv.vlive.database;

import com.naver.support.util.ListUtils;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.database.dao.PushDao;
import tv.vlive.database.model.PushEntity;

public class PushDaoWrapper {

	/**
	 * 푸시 테이블에 적재하는 최대 항목 개수.
	 */
	private static final int MAX_PUSH_COUNT = 100;

	/**
	 * Set after the first query and then served from memory until a push is inserted.
	 * resetCachedHasPushes forces it to false, not null, so the DB is not queried again.
	 */
	private static Boolean cachedHasPushes = null;

	public static Observable<List<PushEntity>> getPushes(final int offset, final int count) {
		return Observable.fromCallable(() -> {
			PushDao pushDao = VRoomDatabase
					.getInstance(V.getContext())
					.pushDao();
			List<PushEntity> pushes = pushDao.getPage(offset, count);
			// An empty or missing page becomes an empty list, never null.
			if (ListUtils.isEmpty(pushes)) {
				pushes = new ArrayList<>();
			}

			return pushes;
		}).subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler());
	}

	private static Observable<Boolean> queryHasPushes() {
		return Observable.fromCallable(
				() -> {
					PushDao pushDao = VRoomDatabase
							.getInstance(V.getContext())
							.pushDao();
					// A positive result means there is an unconfirmed push. Errors read as false.
					return pushDao.getFirstUnconfirmed();
				}).map(result -> result > 0)
				.onErrorReturnItem(false)
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler());
	}

	public static Observable<Integer> confirmPush(final long receivaTime) {
		return Observable.fromCallable(() ->
				VRoomDatabase
						.getInstance(V.getContext())
						.pushDao()
						.findIdByReceiveTime(receivaTime))
				.flatMap((Long id) -> {
					// When no push matches the receive time, the result is 0 and nothing is
					// updated.
					if (id > 0) {
						return updateConfirmTime(id);
					} else {
						return Observable.just(0);
					}
				}).subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler());
	}

	public static Observable<Integer> updateConfirmTime(long id) {
		return Observable.fromCallable(() ->
				VRoomDatabase
						.getInstance(V.getContext())
						.pushDao()
						.updateConfirmTime(id, System.currentTimeMillis()))
				.onErrorReturnItem(-1)
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler());
	}

	public static Observable<Long> insertPush(PushEntity entity) {
		// After each insert the table is trimmed back to MAX_PUSH_COUNT. Only one oldest row is
		// removed per insert, so the table stays at 100 only if it started at 100 or fewer.
		return Observable.create(emitter -> {
			PushDao pushDao = VRoomDatabase
					.getInstance(V.getContext())
					.pushDao();
			long result = pushDao.insertEntity(entity);
			// 푸시 메시지를 추가한 후 설정된 최대 옵션에 초과가 걸렸다면 가장 오래된 거 하나 지움
			if (pushDao.count() > MAX_PUSH_COUNT) {
				long pushId = pushDao.getOldestId();
				int deleted = pushDao.deleteById(pushId);
				// This logs the number of deleted rows, not the id.
				LogManager.debug("PushDb", "deleted push id:" + deleted);
			}
			cachedHasPushes = null;
			emitter.onNext(result);
			emitter.onComplete();
		}).onErrorReturnItem(-1L)
		.subscribeOn(RxSchedulers.backgroundScheduler())
		.observeOn(RxSchedulers.mainThreadScheduler())
		.map(object -> (Long) object);
	}

	/**
	 * 현재 푸시 DB에서 confirm 되지 않은 항목이 있는지 반환한다.
	 *
	 * @return true이면 있다.
	 */
	public static Observable<Boolean> hasPushes() {
		if (cachedHasPushes != null) {
			return Observable.just(cachedHasPushes);
		}
		return queryHasPushes()
				.doOnNext(has -> cachedHasPushes = has);
	}

	public static Observable<Integer> deletePush(long id) {
		return Observable.fromCallable(
				() -> VRoomDatabase
						.getInstance(V.getContext())
						.pushDao()
						.deleteById(id))
				.onErrorReturnItem(0)
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler());
	}

	public static void resetCachedHasPushes() {
		cachedHasPushes = false;
	}
}
