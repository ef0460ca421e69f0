package com.nhn.android.guitookit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nhn.android.baseapi.ControlState;
import com.nhn.android.baseapi.StateControllable;
import com.nhn.android.baseapi.StateController;
import com.nhn.android.log.Logger;

import java.lang.reflect.Field;

public class AutoFragment extends Fragment {
    
    public boolean mViewMap = false;
    public ControlState  mState = new ControlState(ControlState.UNKNOWN);
    public StateController mStateController = null;
    
    public static void mappingViews(Object activity, ViewGroup layout) {

        // scan & regist variable
        Activity v = (Activity) activity;
        for(Field field : layout.getClass().getDeclaredFields()) {
            DefineView da = field.getAnnotation(DefineView.class);

            if(da != null){
                int juid = da.id();
                // An id of 0 means the field name is used to look up the id resource.
                if(juid == 0) {
                    String name = field.getName();
                    juid = v.getResources().getIdentifier(name, "id", v.getPackageName());                    
                }

                if(juid != 0) { // valid id
                    View tv = layout.findViewById(juid);
                    if(tv != null){
                        if(field.getType().isInstance(tv)){ // check type
                            try {
                                field.setAccessible(true);
                                field.set((Object) layout, tv);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        Logger.i("Inject", "" + field.getName() + "," + juid + "," + tv );
                    }
                }
            }
        }
    }    


    public void addToStateController(StateControllable v) {
        if(this.mStateController == null){
            this.mStateController = new StateController();
        }
        this.mStateController.add(v);
    }

    public StateController getStateController() {
        return mStateController;
    }

    public View inflateViewMaps(LayoutInflater inflater, int layout) {
    	// Inflated with no parent, so the root's layout params are not applied.
    	View v = inflater.inflate(layout, null);
    	mappingViews(getActivity(), (ViewGroup)v);
    	mViewMap = true;
        return v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only records CREATED; the parent onCreateView result is passed through.
        mState.set(ControlState.CREATED);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Registered views are destroyed before the fragment itself.
        if(mStateController != null){
            mStateController.onDestroy();
        }
    	super.onDestroy();
    }

	@Override
    public void onPause() {
        super.onPause();
        if(mStateController != null){
            mStateController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mStateController != null){
            mStateController.onResume();
        }
    }
}
