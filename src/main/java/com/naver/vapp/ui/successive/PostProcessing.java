package com.naver.vapp.ui.successive;

import android.content.Context;

import io.reactivex.Observable;

public interface PostProcessing {
   /**
    * STATE_NONE is -1, outside the idle (0) and active (1) values.
    */
   int STATE_NONE = -1;
   int STATE_IDLE = 0;
   int STATE_ACTIVE = 1;

   Observable<Boolean> process(Context context);

   void cleanup();
}
