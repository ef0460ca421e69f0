package com.navercorp.livestreamerv2and.utils;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LV2UiUtils {
    public static final String TAG = "LV2UIUTILS";

    /**
     * One entry per editable field, kept so the Ok handler can write the edited values back to
     * target.
     */
    public static class _ConfigViewCacheInfo {
        public Object target;   // 값을 설정할 개체
        public Field field;   // 값을 설정할 Field
        public View view;     // 값 수정용 View

        private _ConfigViewCacheInfo() {}
    }

    /**
     * Configure list 편집용 View 를 생성해 리턴
     */
    public static View createFieldEditorView(final Activity activity, ArrayList<Object> fieldTargetObjs) {
        // disable soft keyboard popup
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // setContentView replaces the activity's whole content with this scroller, and the same
        // view is also returned.
        ScrollView rootScroller = new ScrollView(activity);

        // Force scrollview to match parent size
        activity.setContentView(rootScroller);
        // The layout params exist only after the view is attached, so every getLayoutParams call
        // follows setContentView or addView. Called before that, it returns null.
        ViewGroup.LayoutParams lp = rootScroller.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootScroller.setLayoutParams(lp);

        final LinearLayout rootLayout =  new LinearLayout(activity);
        rootScroller.addView(rootLayout);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        lp = rootLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootLayout.setLayoutParams(lp);

        final ArrayList<_ConfigViewCacheInfo> viewCacheInfos = new ArrayList<>();
        // The cache is kept in the scroller's tag and read back on Ok. Changing the tag breaks the
        // write-back.
        rootScroller.setTag(viewCacheInfos);

        for (Object obj : fieldTargetObjs) {
            // getFields returns only public fields, including inherited ones. Private annotated
            // fields are skipped silently.
            Field[] fields = obj.getClass().getFields();

            for (final Field field: fields) {
                LV2FieldDesc desc = field.getAnnotation(LV2FieldDesc.class);
                if (desc == null) continue;

                try {
                    LinearLayout lroot =  new LinearLayout(activity);
                    rootLayout.addView(lroot);
                    lroot.setOrientation(LinearLayout.HORIZONTAL);

                    lp = lroot.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lroot.setLayoutParams(lp);

                    String fname = desc.value();
                    // add field label
                    TextView ftext = new TextView(activity);
                    lroot.addView(ftext);
                    lp = ftext.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ftext.setLayoutParams(lp);
                    ftext.setText(fname + " : ");

                    // add field value editor
                    TextView fview;
                    // Reading the value first means an unreadable field goes to the catch before
                    // its editor is added. Its label row has already been added, though, so that
                    // row stays on screen with no editor.
                    Object fvalue = field.get(obj);
                    if (field.getType() == boolean.class) {
                        CheckBox cb = new CheckBox(activity);
                        fview = cb;
                        // A boolean field always yields a non-null Boolean, so the unboxing cannot
                        // fail. A Boolean wrapper field falls into the EditText branch instead.
                        cb.setChecked((Boolean)fvalue);
                    } else {
                        EditText ev = new EditText(activity);
                        fview = ev;
                        // A null value leaves the editor empty. On Ok, a String field is then
                        // stored as "".
                        if (fvalue != null) {
                            ev.setText(fvalue.toString());
                        }

                    }
                    lroot.addView(fview);

                    // cache the info
                    _ConfigViewCacheInfo cinfo = new _ConfigViewCacheInfo();
                    cinfo.target = obj;
                    cinfo.field = field;
                    cinfo.view = fview;
                    viewCacheInfos.add(cinfo);

                    lp = fview.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    fview.setLayoutParams(lp);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        // add buttons (OK and Cancel)
        {
            LinearLayout lroot =  new LinearLayout(activity);
            rootLayout.addView(lroot);
            lroot.setOrientation(LinearLayout.HORIZONTAL);

            lp = lroot.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lroot.setLayoutParams(lp);

            final Button btn = new Button(activity);
            lroot.addView(btn);
            btn.setText("Ok");

            // add OK button click event proc
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // get editor values into orig objects
                    ArrayList<_ConfigViewCacheInfo> cachedInfo = (ArrayList<_ConfigViewCacheInfo>)rootScroller.getTag();
                    // Each field is written back on its own. A parse failure, such as empty text
                    // for an int, is logged and leaves that field unchanged while the rest are
                    // still applied.
                    for (_ConfigViewCacheInfo cinfo : cachedInfo) {
                        try {
                            // Only int, double, float, long, boolean and String are written back.
                            // Fields of other types are shown but never changed.
                            if (cinfo.field.getType() == int.class) {
                                EditText ev = (EditText)cinfo.view;
                                int value = Integer.parseInt(ev.getText().toString());
                                cinfo.field.set(cinfo.target, value);
                            } else if (cinfo.field.getType() == double.class) {
                                EditText ev = (EditText)cinfo.view;
                                double value = Double.parseDouble(ev.getText().toString());
                                cinfo.field.set(cinfo.target, value);
                            } else if (cinfo.field.getType() == float.class) {
                                EditText ev = (EditText)cinfo.view;
                                float value = Float.parseFloat(ev.getText().toString());
                                cinfo.field.set(cinfo.target, value);
                            } else if (cinfo.field.getType() == long.class) {
                                EditText ev = (EditText)cinfo.view;
                                long value = Long.parseLong(ev.getText().toString());
                                cinfo.field.set(cinfo.target, value);
                            } else if (cinfo.field.getType() == boolean.class) {
                                CheckBox cb = (CheckBox)cinfo.view;
                                boolean value = cb.isChecked();
                                cinfo.field.set(cinfo.target, value);
                            } else if (cinfo.field.getType() == String.class) {
                                EditText ev = (EditText)cinfo.view;
                                String value = ev.getText().toString();
                                cinfo.field.set(cinfo.target, value);
                            }

                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }

                    // finish activity with RESULT_OK
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });

            lp = btn.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // This applies the button's params to the row (lroot), not to the button. The row
            // keeps WRAP_CONTENT for both size values.
            lroot.setLayoutParams(lp);

            Button btn2 = new Button(activity);
            lroot.addView(btn2);
            btn2.setText("Cancel");

            // add Cancel button click event proc
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish activity with RESULT_CANCEL
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            });
            lp = btn2.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lroot.setLayoutParams(lp);
        }
        return rootScroller;
    }

    public interface ISelectPropViewCallbacks {
        // Called when a property checkbox is toggled
        public void onPropertyToggled(String selectedObjName, String label, boolean selected);

        // Called when the 'OK' button is clicked
        // This is passed the names (property name) of selected properties
        public void onPropertiesSelected(ArrayList<String> selectedPropNames);
    }

    /**
     * 속성 선택용 View 를 생성해 리턴
     * @param activity: Creates view for this activity
     * @param targetObjs: Classes whose annotated fields are shown in the selector
     * @param selectedPropNames: List of field names (short names) that must be preselected
     * @param callbacks: Called when a property is toggled and when a user clicks on OK
     */
    public static View createPropertySelectorView(final Activity activity, ArrayList<Class> targetObjs,
                                                  ArrayList<String> selectedPropNames,
                                                  final ISelectPropViewCallbacks callbacks) {
        // disable soft keyboard popup
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The layout is the same as createFieldEditorView, but there are only checkboxes and no
        // values are written.
        ScrollView rootScroller = new ScrollView(activity);

        // Force scrollview to match parent size
        activity.setContentView(rootScroller);
        ViewGroup.LayoutParams lp = rootScroller.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootScroller.setLayoutParams(lp);

        final LinearLayout rootLayout =  new LinearLayout(activity);
        rootScroller.addView(rootLayout);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        lp = rootLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootLayout.setLayoutParams(lp);

        final ArrayList<Pair<String, View>> cachedViews = new ArrayList<>();
        rootScroller.setTag(cachedViews);

        // Classes are scanned, not instances, so no field values are read here.
        for (Class c : targetObjs) {
            Field[] fields = c.getFields();

            for (final Field field: fields) {
                LV2FieldDesc desc = field.getAnnotation(LV2FieldDesc.class);
                if (desc == null) continue;

                try {
                    final CheckBox cb = new CheckBox(activity);
                    rootLayout.addView(cb);

                    // The pair holds the short Java field name, not the label. That name is what
                    // the Ok button returns and what preselection matches against.
                    cachedViews.add(new Pair<String, View>(field.getName(), cb));

                    final String fname = desc.value();
                    cb.setText(fname);
                    // A null selectedPropNames means nothing is preselected. setChecked runs
                    // before the listener is attached, so preselection triggers no callback.
                    cb.setChecked(selectedPropNames == null ? false :
                            selectedPropNames.contains(field.getName()));
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (callbacks == null) return;

                            // The first argument is the field name and the second is the
                            // annotation label.
                            callbacks.onPropertyToggled(field.getName(), fname, isChecked);
                        }
                    });

                    lp = cb.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cb.setLayoutParams(lp);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        // add buttons (OK and Cancel)
        {
            LinearLayout lroot =  new LinearLayout(activity);
            rootLayout.addView(lroot);
            lroot.setOrientation(LinearLayout.HORIZONTAL);

            lp = lroot.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lroot.setLayoutParams(lp);

            final Button btn = new Button(activity);
            lroot.addView(btn);
            btn.setText("Ok");

            // add OK button click event proc
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // collect names of checked properties
                    ArrayList<Pair<String, View>> cachedViews =
                            (ArrayList<Pair<String, View>>)rootScroller.getTag();
                    ArrayList<String> selectedProps = new ArrayList<>();
                    // Names come back in display order: the class order, then getFields order. Two
                    // classes that share a field name produce duplicates.
                    for (Pair<String, View> info : cachedViews) {
                        String propName = info.first;

                        if (((CheckBox)info.second).isChecked()) {
                            selectedProps.add(propName);
                        }
                    }

                    // A null callbacks value just skips the notification. The activity still
                    // finishes with RESULT_OK.
                    if (callbacks != null) {
                        callbacks.onPropertiesSelected(selectedProps);
                    }

                    // finish activity with RESULT_OK
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });

            lp = btn.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lroot.setLayoutParams(lp);

            Button btn2 = new Button(activity);
            lroot.addView(btn2);
            btn2.setText("Cancel");

            // add Cancel button click event proc
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish activity with RESULT_CANCEL
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            });
            lp = btn2.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lroot.setLayoutParams(lp);
        }
        return rootScroller;
    }


    /**
     * Get list of annotated field values for given fields
     * @param targetObjs: Objects whose public fields are looked up by name
     * @param fieldNames: List of field names whose values are to be fetched
     */
    public static ArrayList<Pair<String, String>> getFieldLabelValues(ArrayList<Object> targetObjs,
                                                                      ArrayList<String> fieldNames) {
        ArrayList<Pair<String, String>> fieldValues = new ArrayList<>();

        // Each name is looked up in targetObjs in order, and the first object with a matching
        // public field wins. Names with no match are dropped, so the result can be shorter than
        // fieldNames.
        for (String k : fieldNames) {
            Field field = null;
            Object obj = null;
            for (Object o : targetObjs) {
                try {
                    // getField throws NoSuchFieldException instead of returning null, so the catch
                    // is what moves on to the next object.
                    field = o.getClass().getField(k);
                    if (field != null) {
                        obj = o;
                        break;
                    }
                }
                catch (Exception e) {
                }
            }
            if (obj == null || field == null) continue;

            // The matched field must carry LV2FieldDesc. Without it, getAnnotation returns null
            // and this line throws a NullPointerException, which is not caught.
            String fname = field.getAnnotation(LV2FieldDesc.class).value();

            try {
                Object fvalue = field.get(obj);
                // Null values and read failures both give an empty string, so every matched name
                // still produces one pair.
                if (fvalue != null) {
                    fieldValues.add(new Pair<String, String>(fname, fvalue.toString()));
                } else {
                    fieldValues.add(new Pair<String, String>(fname, ""));
                }
            } catch (Exception e) {
                fieldValues.add(new Pair<String, String>(fname, ""));
            }
        }

        return fieldValues;
    }
}
