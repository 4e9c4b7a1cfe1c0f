/*
 * Each run redraws the view and posts the view's frame callback on its handler again 15 ms later.
 */
package com.jalsanor.widget;

class DiffusionRedrawTask implements Runnable {

    final  DiffusionView view;

    DiffusionRedrawTask(DiffusionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        view.handler.postDelayed(view.frameCallback, 15);
    }
}
