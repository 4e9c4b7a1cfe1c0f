package com.jalsanor.widget.step;

/**
 * A step of a running task; it starts waiting and its title, description and state change as the
 * task goes on.
 */
public class StepItem implements StepData {
    private String title;
    private String description;
    /**
     * New items start waiting. The setters change the item in place, and the view shows the change
     * once setStepDatas is called with it again.
     */
    private int state = STATE_WAITING;

    public StepItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
