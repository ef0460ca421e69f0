package com.naver.vapp.ui.sidemenu.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.naver.vapp.ui.sidemenu.data.entry.MyStarEntry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Records, per login id, the channels the viewer visited and when (the side menu's recent stars).
 * load takes "_login_id" and "_mystar_arraylist" from the bundle.
 */
public class MyStarDataLoader {
    private final Context context;

    public MyStarDataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(Bundle bundle) {
        String loginId = bundle.getString("_login_id");
        ArrayList<MyStarEntry> entries = bundle.getParcelableArrayList("_mystar_arraylist");
        if (loginId == null || entries == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("my_star", Context.MODE_PRIVATE);
        try {
            JSONObject visits = new JSONObject(prefs.getString(loginId, "{}"));
            for (MyStarEntry entry : entries) {
                visits.put(String.valueOf(entry.channelSeq), new JSONObject()
                        .put("name", entry.channelName)
                        .put("profile", entry.profileImg)
                        .put("time", entry.getTime()));
            }
            prefs.edit().putString(loginId, visits.toString()).apply();
        } catch (JSONException e) {
            prefs.edit().remove(loginId).apply();
        }
    }
}
