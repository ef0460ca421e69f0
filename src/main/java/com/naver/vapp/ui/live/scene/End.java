package com.naver.vapp.ui.live.scene;

import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 라이브 화면을 끝내는 씬
 */
public class End implements Function<Object, ObservableSource<Object>> {

    private LiveContext context;

    public End(LiveContext context) {
        this.context = context;
    }

    public static End create(LiveContext context) {
        return new End(context);
    }

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        // 화면을 완료한다
        context.postEvent(LiveEvent.END);
        return Observable.just(Scene.Start);
    }
}
