package com.nhn.android.baseapi;

import android.content.Intent;
import android.os.Handler;

import com.nhn.android.guitookit.AutoFragment;
import com.nhn.android.guitookit.AutoViewActivity;

import java.util.Vector;

/**
 * Fans host lifecycle and events out to registered views, in insertion order.
 */
public class   StateController implements StateControllable {

    /**
     * Stays null until the first add; onActivityResult, onBackKeyPressed, onPause, onResume and
     * remove all fail if they are called before that.
     */
    public Vector<StateControllable> mViewList = null;
    public Handler                   mHandler  = new Handler();
    
    public ControlState mState = new ControlState(ControlState.UNKNOWN);

    /**
     * Rejects a view already present by equals. A new view is resumed on a later handler turn, not
     * inside this call.
     */
    public boolean add(final StateControllable v){
        
        if(mViewList == null){
            mViewList = new Vector<StateControllable>();
        }
        

        for(StateControllable p : mViewList){
            if(p.equals(v)){
                return false;
            }
        }
        
        mViewList.add(v);
        mHandler.post(new Runnable(){
            @Override
            public void run() {
                // Resumes every view not yet RESUMED, not only the one just added.
                onResume();
            }
        });
        
        return true;
    }
    
    public void remove(final StateControllable v){
        mViewList.remove(v);
    }

    public StateController getController(Object view){
        if(view instanceof AutoFragment){
            
        } else if(view instanceof AutoViewActivity){
            
        }
        return null;
    }
    
    @Override
    public ControlState getState() {
        return mState;
    }

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		for(StateControllable v : mViewList){
			v.onActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

    @Override
    public boolean onBackKeyPressed() {
        // Stops at the first view that consumes the key, so later views are not asked.
        for(StateControllable v : mViewList){
            if(v.onBackKeyPressed()){
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void finish() {
    }

    @Override
    public boolean init() {
        return false;
    }


    @Override
    public void onDestroy() {
        if(mViewList != null) {
            for(StateControllable v : mViewList){
                v.onDestroy();
                // Marked DESTORYED after its onDestroy, then the whole list is cleared, so the
                // views cannot be resumed again.
                v.getState().set(ControlState.DESTORYED);
            }
            if(mViewList != null) {
                mViewList.clear();
            }
        }
    }

    @Override
    public void onPause() {
        for(StateControllable v : mViewList){
            // Only RESUMED views are paused, so a second pause call does nothing.
            if(v.getState().equeal(ControlState.RESUMED)){
                v.onPause();
                v.getState().set(ControlState.PAUSED);                
            }
        }
    }

    @Override
    public void onResume() {
        for(StateControllable v : mViewList){
            if((v != null) && (!v.getState().equeal(ControlState.RESUMED))){
                // The state is set before the callback, so a re-entrant resume inside onResume
                // skips this view.
                v.getState().set(ControlState.RESUMED);
                v.onResume();
            }
        }
    }
}
