package com.jalsanor.widget.step;

/**
 * What StepNodeView shows for one step: a title, a description below it, and a state that picks
 * the node's colour.
 */
public interface StepData {
    /**
     * Any state not listed here is drawn in the waiting colour.
     */
    int STATE_ERROR = -1;
    int STATE_WAITING = 0;
    int STATE_PROCESSING = 1;
    int STATE_COMPLETE = 2;

    String getTitle();

    String getDescription();

    int getState();
}
