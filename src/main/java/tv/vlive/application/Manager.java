package tv.vlive.application;

import android.content.Context;

/**
 * Base class for application-scoped managers that hold the context they were created with.
 * Joined to the shared Manager so that VApplication.getManager serves these too.
 */
public abstract class Manager extends com.naver.vapp.shared.api.managers.Manager {

    protected Manager(Context context) {
        super(context);
    }

    /**
     * 기본적으로 모든 Activity 가 종료되면 매니저가 해제됩니다.
     * manager 의 release 호출을 막고 싶을 때만 이 메서드를
     * 구현해서 false 값을 리턴하면 됩니다.
     */
    public boolean releaseOnAllActivityClosed() {
        return true;
    }

    /**
     * Called when the manager is discarded. Subclasses can free resources here.
     */
    public void release() {
    }
}
