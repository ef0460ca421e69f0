package com.nhn.android.guitookit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.log.Logger;

import java.lang.reflect.Field;

public class AutoViewMapper {

    public interface ViewCtor {
        public View onCreateView(Context context);
        public View onCreateView(Context context, AttributeSet attr);
    }
    
    /**
     * Adds the inflated view to root, then scans fields of root's own class, and context must be
     * an Activity when any field relies on an id of 0.
     */
    public static View inflateViewMaps(Context context, ViewGroup root, int layout) {
        View v = LayoutInflater.from(context).inflate(layout, null);
        root.addView(v);
        mappingViews(context, root);
        return v;
    }

    public static void mappingViews(Object activity, ViewGroup layout) {
    
        // scan & regist variable
        for(Field field : layout.getClass().getDeclaredFields()) {
            DefineView da = field.getAnnotation(DefineView.class);
    
            if(da != null){
                int juid = da.id();
                if(juid == 0) {
                    String name = field.getName();
                    Activity ac = (Activity) activity;
                    juid = ac.getResources().getIdentifier(name, "id", ac.getPackageName());                    
                }
    
                if(juid != 0) { // valid id
                    View tv = layout.findViewById(juid);
                    if(tv != null){
                        try {
                            field.setAccessible(true);
                            field.set((Object) layout, tv);
                        } catch (Exception e) {
                            Logger.e("Inject", "" + field.getName() + "," + juid + "," + tv );
                        } 
                    }
                }
            }
        }
    }    


    public static View inflateViewMaps(Context context, Object root, int layout) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
        // Throws ClassCastException when context is not an Activity.
        mappingViews((Activity) context, root, v);
        return v;
    }

    /**
     * Assigns fields on root from views found in layout. With no type check, a mismatched field
     * makes set throw, and the error is only logged. A null activity leaves fields with an id of 0
     * unset.
     */
    public static void mappingViews(Activity activity, Object root, ViewGroup layout) {
    
        // scan & regist variable
        for(Field field : root.getClass().getDeclaredFields()) {
            DefineView da = field.getAnnotation(DefineView.class);
    
            if(da != null){
                int juid = da.id();
                if(juid == 0 && activity != null) {
                    String name = field.getName();
                    juid = activity.getResources().getIdentifier(name, "id", activity.getPackageName());                    
                }
    
                if(juid != 0) { // valid id
                    View tv = layout.findViewById(juid);
                    if(tv != null){
                        try {
                            field.setAccessible(true);
                            field.set(root, tv);
                        } catch (Exception e) {
                            Logger.e("Inject", "" + field.getName() + "," + juid + "," + tv );
                        } 
                    }
                }
            }
        }
    }
}
