package com.nhn.android.baseapi;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.guitookit.AutoViewMapper;
import com.nhn.android.log.Logger;
import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.system.SystemInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Stack;

/**
 * Base activity that counts created and running activities across the process, records the names
 * of resumed activities, and forwards lifecycle, back key and result events to an optional
 * StateController.
 */
public class CommonBaseFragmentActivity extends FragmentActivity {
    /**
     * Raised in onCreate and lowered in onDestroy; the value after the change is what
     * AppActiveChecker receives.
     */
    public static int mActivityCount = 0;

    /**
     * Lowered in onPause before the pause check is posted and raised in onResume, so it counts
     * activities between resume and pause.
     */
    public static int mRunningActivityCount = 0; // 1개 이상 액티티비가 실행 중이면 1이상의 값을 가진다.

    public boolean mIsSavedState = false;
    public boolean mIsLowMemory = false;
    public StateController mStateController = null;

    public static final Stack<String> sResumedStack = new Stack<String>();

    /**
     * Keeps at most 12 names, and never the same name twice in a row; null names are ignored.
     * Example: resuming A, A, B gives [A, B].
     */
    @TargetApi(9)
    public static void pushToResumedList(String activityName) {
        if (activityName != null) {
            Stack stack = sResumedStack;
            if (stack.isEmpty() == false) {
                String name = (String) stack.peek();

                // 같은 이름의 액티비티가 최상단에 있으면 다시 push 하지 않는다.
                if (activityName.equals(name)) {
                    return;
                }
            }
            sResumedStack.push(activityName);

            // stack 최대 크기 12
            if (sResumedStack.size() > 12) {
                // Drops the oldest entry, at the bottom of the stack, so the most recent 12 stay.
                sResumedStack.remove(0);
            }
        }
    }

    /**
     * Subclasses return true to consume the back key; the default lets the framework handle it.
     */
    public boolean onBackKeyPressed() {
        return false;
    }

    /**
     * Reaches the framework's private mFragments field by reflection. It walks up superclasses
     * until one is named "Activity", and any failure, including a rename, is only logged.
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        try {
            Class cls = getClass();
            do {
                cls = cls.getSuperclass();
            } while (!"Activity".equals(cls.getSimpleName()));
            Field fragmentMgrField = cls.getDeclaredField("mFragments");
            fragmentMgrField.setAccessible(true);

            Object fragmentMgr = fragmentMgrField.get(this);
            Method noteStateNotSavedMethod = fragmentMgr.getClass().getDeclaredMethod("noteStateNotSaved");
            noteStateNotSavedMethod.invoke(fragmentMgr);

            Logger.d("DLOutState", "Successful call for noteStateNotSaved!!!");
        } catch (Exception ex) {
            Logger.e("DLOutState", "Exception on worka FM.noteStateNotSaved", ex);
        }
    }

    public void addToStateController(StateControllable v) {
        if (this.mStateController == null) {
            this.mStateController = new StateController();
        }
        this.mStateController.add(v);
    }

    public StateController getStateController() {
        return mStateController;
    }

    public View inflateViewMaps(int layout) {
        return AutoViewMapper.inflateViewMaps(this, (ViewGroup) getWindow().getDecorView(), layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mStateController != null) {
            mStateController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityCount++;
        AppActiveChecker.start(this, mActivityCount, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStateController != null) {
            mStateController.onDestroy();
        }
        mActivityCount--;
        // Posted so the destroy check runs after the current lifecycle callback, with the count
        // already lowered.
        getWindow().getDecorView().post(mDestoryCheckRunnable);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:

            if (mStateController != null) {
                // When a registered view handles the key, onBackKeyPressed and the framework
                // default are skipped.
                if (mStateController.onBackKeyPressed()) {
                    return true;
                }
            }

            if (onBackKeyPressed()) {
                return true;
            }
            break;
        }

        // An exception from the framework's key handling is swallowed and the event is reported as
        // handled.
        try {
            return super.onKeyUp(keyCode, event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onPause() {
        mRunningActivityCount--;
        // In this mode the pause check is posted here; otherwise onStop posts it, so it is posted
        // exactly once per pause.
        if (false == SystemInfo.isNaverWebView() && !SystemInfo.useLifeCycleCallbacks()) {
            getWindow().getDecorView().post(mPauseCheckRunnable);
        }
        super.onPause();
        if (mStateController != null) {
            mStateController.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mIsSavedState = false;
    }

    @Override
    public void onResume() {
        mIsSavedState = false;
        // Runs before super.onResume, so the name is recorded even if the framework callback
        // throws.
        pushToResumedList(getClass().getSimpleName());
        mRunningActivityCount++;
        super.onResume();
        if (mStateController != null) {
            mStateController.onResume();
        }

        AppActiveChecker.resume(this.getApplicationContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super, and cleared again on resume or restore, so it is true only between
        // saving state and coming back.
        mIsSavedState = true;
        invokeFragmentManagerNoteStateNotSaved();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (SystemInfo.isNaverWebView() || SystemInfo.useLifeCycleCallbacks()) {
            // in this mode the pause check is posted on stop instead of on pause.
            getWindow().getDecorView().post(mPauseCheckRunnable);
        }
    }

    public void restartTimerCheck() {
    }

    /**
     * Posted to the decor view rather than run inline, so AppActiveChecker sees the state after
     * the lifecycle change completes.
     */
    public final Runnable mPauseCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AppActiveChecker.pause(getApplicationContext());
            restartTimerCheck();
        }
    };

    public final Runnable mDestoryCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AppActiveChecker.destroy(getApplicationContext(), mActivityCount);
        }
    };
}
