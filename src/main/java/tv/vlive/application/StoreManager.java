package tv.vlive.application;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.Date;
import java.util.Map;

import tv.vlive.feature.store.StoreVisitor;
import tv.vlive.model.vstore.Store;

@Keep
public class StoreManager extends Manager {

	private StoreVisitor visitor;
	private Map<Integer, Date> map;

	protected StoreManager(Context context) {
		super(context);
		visitor = new StoreVisitor(context);
		map = visitor.getAllLatestReleases();
	}

	private void reloadMap() {
		map = visitor.getAllLatestReleases();
	}

	/**
	 * Returning false keeps this manager and its cached map alive after every activity closes.
	 */
	@Override
	public boolean releaseOnAllActivityClosed() {
		return false;
	}

	/**
	 * A store counts as new when it was never visited, or when its latest release is later than
	 * the one recorded at the last visit.
	 */
	public boolean isNew(Store store) {
		if (map == null) {
			reloadMap();
		}
		Date latestReleaseTime = map != null ? map.get(store.vstoreSeq) : null;
		return latestReleaseTime == null || latestReleaseTime.getTime() < store.latestReleaseTime.getTime();
	}

	public void visit(int seq, Date latestReleaseAt) {
		visitor.putLatestRelease(seq, latestReleaseAt);
		// The map is reloaded right after writing so that isNew reflects this visit at once.
		reloadMap();
		Event.postStoreVisit(seq);
	}
}
