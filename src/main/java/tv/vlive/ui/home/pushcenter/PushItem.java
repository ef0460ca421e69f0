package tv.vlive.ui.home.pushcenter;

import com.naver.vapp.push.action.PushAction;
import com.naver.vapp.push.action.PushActionFactory;
import com.naver.vapp.push.message.GcmPushMessage;
import com.naver.vapp.push.message.MiPushMessage;
import com.naver.vapp.push.message.NniPushMessage;

import tv.vlive.database.model.PushEntity;

/**
 * A push record from the database, whose content comes from a PushAction built according to the
 * push type.
 */
public class PushItem {

	private long id;
	private long confirmTime;
	private PushAction action;
	
	public PushItem(PushEntity entity) {
		this.id = entity.pushId;
		this.confirmTime = entity.createdAt;
		final String type = entity.title;
		// An unknown type passes null to the factory. Callers are expected to filter entities with
		// isSupported first.
		this.action = PushActionFactory.create("GCM".equals(type) ? new GcmPushMessage(entity)
				: "NNI".equals(type) ? new NniPushMessage(entity)
				: "MI".equals(type) ? new MiPushMessage(entity) : null);
	}
	
	public static boolean isSupported(PushEntity entity) {
		final String type = entity.title;
		if ("GCM".equals(type) || "NNI".equals(type) || "MI".equals(type)) {
			return true;
		}
		return false;
	}
	
	public String getBody() {
		return action.getDetail();
	}
	
	public long getId() {
		return id;
	}

	public long getTime() {
		return action.getTimestamp();
	}

	public String getScheme() {
		return action.getScheme();
	}

	public String getLink() {
		return action.getSubText();
	}
	
	public String getTitle() {
		return action.getTitle();
	}
	
	/**
	 * This only updates the in-memory value. Saving it to the database is done separately.
	 */
	public void confirm() {
		confirmTime = System.currentTimeMillis();
	}
	
	public long getConfirmTime() {
		return confirmTime;
	}
	
}
