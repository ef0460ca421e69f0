package tv.vlive.application;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;

import tv.vlive.feature.upload.Uploader;
import tv.vlive.feature.upload.service.UploadService;

@Keep
public class UploadManager extends Manager {

	private Uploader uploader;

	protected UploadManager(Context context) {
		super(context);
	}

	public static UploadManager from(Context context) {
		return VApplication.getManager(context, UploadManager.class);
	}

	/**
	 * Returning false keeps this manager alive after every activity closes, so uploads are not
	 * tied to any screen.
	 */
	@Override
	public boolean releaseOnAllActivityClosed() {
		return false;
	}

	/**
	 * BIND_AUTO_CREATE creates the upload service if it is not already running, for as long as the
	 * binding lasts.
	 */
	public UploadManager bind(Context context, ServiceConnection connection) {
		context.bindService(new Intent(context, UploadService.class), connection, Context.BIND_AUTO_CREATE);
		return this;
	}

	public UploadManager start() {
		getContext().startService(new Intent(getContext(), UploadService.class));
		return this;
	}

	public UploadManager stop() {
		getContext().stopService(new Intent(getContext(), UploadService.class));
		return this;
	}

	/**
	 * Must be given the same connection that was passed to bind.
	 */
	public UploadManager unbind(Context context, ServiceConnection connection) {
		context.unbindService(connection);
		return this;
	}
}
