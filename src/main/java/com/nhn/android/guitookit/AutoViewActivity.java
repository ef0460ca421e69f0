package com.nhn.android.guitookit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.baseapi.StateControllable;
import com.nhn.android.baseapi.StateController;
import com.nhn.android.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AutoViewActivity extends Activity {
    
    public boolean mAutoView = true;
    public StateController mViewStateController = null;
    
    /**
     * Only logs the tags of annotated methods; it injects nothing.
     */
    private static void NMappingViews(Object t) {
        Activity v = null;
        if(t instanceof Activity){
            v = (Activity) t;
        } else {
            return;
        }

        // scan method 
        Method[] methods = v.getClass().getDeclaredMethods();
        
        for(Method m : methods) {
            DefineView da = m.getAnnotation(DefineView.class);
            if(da != null){
                Logger.i("Inject", "" + da.tag() );
            }
        }
    }    


    private static void mappingViews(Object t) {
        Activity v = null;
        if(t instanceof Activity){
            v = (Activity) t;
        } else {
            return;
        }

        // scan & regist variable
        for(Field field : v.getClass().getDeclaredFields()) {
            DefineView da = field.getAnnotation(DefineView.class);

            if(da != null){
                int juid = da.id();
                if(juid == 0) {
                    String name = field.getName();
                    juid = v.getResources().getIdentifier(name, "id", v.getPackageName());                    
                }

                if(juid != 0) { // valid id
                    View tv = v.findViewById(juid);
                    if(tv != null){
                        // Assignable match, so a field declared as a supertype of the view is also
                        // set.
                        if(field.getType().isInstance(tv)){ // check type
                            try {
                                field.setAccessible(true);
                                field.set(t, tv);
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

    public boolean addStatControl(StateControllable v) {
        if(this.mViewStateController == null){
            this.mViewStateController = new StateController();
        }
        return this.mViewStateController.add(v);
    }

    /**
     * Throws if nothing was ever added, since the controller is created lazily.
     */
    public void removeStateControl(StateControllable v) {
        this.mViewStateController.remove(v);
    }

    public View onCreateView(Context context, int layout) {
        return null;
    }

    @Override
    public void setContentView(int layout) {
        super.setContentView(layout);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }
    
    public void setViewMaps(){
        this.mappingViews(this);
    }

}
