package com.nhn.android.baseapi;

import android.content.Intent;

/**
 * Contract for views whose lifecycle is driven by a host's StateController; getState must not
 * return null, since the controller writes state through it.
 */
public interface StateControllable {
    public void         finish();
    public boolean      init();
    public ControlState getState();
    
    // life cycle process
    public void         onDestroy();
    public void         onPause();
    public void         onResume();

    // activity event
    public boolean 	    onActivityResult (int requestCode, int resultCode, android.content.Intent data);
    public boolean      onBackKeyPressed();
}
