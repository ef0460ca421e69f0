package com.naver.vapp.ui.live.filter.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.naver.vapp.shared.RxFragment;
import com.naver.vapp.ui.live.LiveActivity;
import com.naver.vapp.ui.live.LiveContext;

/**
 * {link{LiveContext}} 를 멤버로 갖는 {link{RxFragment}}
 */
public class LiveFragment extends RxFragment {

    public LiveContext liveContext;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a LiveActivity host; any other activity throws ClassCastException.
        liveContext = ((LiveActivity) getActivity()).getLiveContext();
    }
}
