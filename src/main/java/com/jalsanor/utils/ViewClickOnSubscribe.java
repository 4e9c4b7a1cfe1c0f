/*
 * Adapts clicks on one view into an Observable source that emits the clicked view on each click.
 */
package com.jalsanor.utils;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {
    private final View view;

    public ViewClickOnSubscribe(View view) {
        // fails fast on a null view
        view.getClass();
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) {
        // Replaces any listener already set. Clicks after disposal are dropped, but the listener
        // stays attached.
        view.setOnClickListener(view -> {
            if (!emitter.isDisposed()) {
                emitter.onNext(view);
            }
        });
    }
}
