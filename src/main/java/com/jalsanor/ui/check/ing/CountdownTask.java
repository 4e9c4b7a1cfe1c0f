/*
 * When the owner's indexLiveData holds a positive value, lowers it by one with a floor of zero, so
 * 1 becomes 0. It then posts owner.pollTask on uiHandler after 720000 ms (12 minutes).
 */
package com.jalsanor.ui.check.ing;

class CountdownTask implements Runnable {
    final CheckingViewModel2 owner;

    CountdownTask(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int indexValue;
        if (this.owner.indexLiveData != null && this.owner.indexLiveData.getValue() != null && this.owner.indexLiveData.getValue() > 0) {
            indexValue = this.owner.indexLiveData.getValue() - 1;
            if (indexValue <= 0) {
                indexValue = 0;
            }

            this.owner.indexLiveData.postValue(indexValue);
        }

        // This runs even when nothing was lowered, and it posts pollTask, not this task.
        this.owner.uiHandler.postDelayed(this.owner.pollTask, 720000);
    }
}
