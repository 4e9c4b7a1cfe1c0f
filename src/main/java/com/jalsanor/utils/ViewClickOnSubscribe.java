package com.jalsanor.utils;

import android.view.View;

public class ViewClickOnSubscribe implements d.a.F<View> {
    private final View view;

    public ViewClickOnSubscribe(View view) {
        // fails fast on a null view
        view.getClass();
        this.view = view;
    }

    @Override
    public void a(d.a.E<View> emitter) {
        // This replaces any existing click listener, so there is only one subscriber per view at a
        // time.
        view.setOnClickListener(view -> {
            // Clicks are dropped once the emitter reports itself disposed.
            if (!emitter.a()) {
                emitter.onNext(view);
            }
        });
    }
}
