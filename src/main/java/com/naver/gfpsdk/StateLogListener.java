package com.naver.gfpsdk;

import com.naver.gfpsdk.util.StateLogCreator;

/**
 * Receives each state log as an adapter or ad changes state.
 */
public interface StateLogListener {
    void onChangedStateLog(StateLogCreator.StateLog stateLog);
}
