package com.nhn.android.baseapi;

/**
 * Lifecycle state of a controllable view. The ordered values CREATED through DESTORYED let
 * isBeforeState compare states numerically.
 */
public class ControlState {

    public static final int CREATED   = 0;
    public static final int STARTED   = 1;
    public static final int RESUMED   = 2;
    public static final int PAUSED    = 3;
    public static final int STOPPED   = 4;
    public static final int DESTORYED = 5;
    
    public static final int UNKNOWN      = -1;
    public static final int PARAM_NORMAL = 100;
    public static final int PARAM_ERROR  = 101;
    
    public int mState = UNKNOWN;
    public int mParam = UNKNOWN;
    public Object mObjParam = null;
    
    public ControlState(int state){
        mState = state;
    }

    public int getState(){
        return mState; 
    }
    
    public void set(int state){
        mState = state;
    }
    
    /**
     * Empty body: the parameters are discarded and mParam and mObjParam are never set here.
     */
    public void setParam(int param, Object objParam){
        
    }
    
    /**
     * True when the state is numerically earlier. UNKNOWN (-1) counts as before every lifecycle
     * state.
     */
    public boolean isBeforeState(int state){
        if(mState < state){
            return true;
        }         
        return false;
    }

    /**
     * Same check as isBeforeState.
     */
    public boolean isBeforState(int state){
        if(mState < state){
            return true;
        }         
        return false;
    }
    
    public boolean equeal(int state){
        if(mState == state){
            return true;
        }         
        return false;
    }
}
