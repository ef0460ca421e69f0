package com.naver.support.zenrorex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

/**
 * An Observable backed by a PublishSubject. Only the adapter is held weakly, so the event does not
 * keep its adapter alive.
 */
public class UkeEvent extends Observable<Object> {

    private WeakReference<ZenroRex> adapterRef;
    private PublishSubject<Object> subject;

    public UkeEvent(ZenroRex adapter){
        adapterRef = new WeakReference<>(adapter);
        subject = PublishSubject.create();
    }

    public void emit(@NonNull Object event){
        ZenroRex adapter = adapterRef.get();
        // Once the adapter has been collected, emit drops events and subscribe does nothing, and
        // that subscriber never receives onSubscribe.
        if( adapter == null ) return;
        // Emitting after complete is ignored instead of breaking the subject's terminal state.
        if( subject.hasComplete() || subject.hasThrowable() ) return;
        subject.onNext(event);
    }

    public void complete(){
        subject.onComplete();
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        ZenroRex adapter = adapterRef.get();
        if( adapter == null ) return;
        subject.subscribe(new ProxyObserver(observer));
    }

    public static class ProxyObserver implements Observer<Object>{

        public Observer<? super Object> downstream;

        public ProxyObserver(Observer<? super Object> observer){
            downstream = observer;
        }

        @Override
        public void onSubscribe(@NonNull Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(@NonNull Object object) {
            downstream.onNext(object);
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
