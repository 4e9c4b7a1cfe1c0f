/*
 * Passes each pair of values straight to the N-lead screen's ecgView, with one update call per
 * progress event and no buffering.
 */
package com.jalsanor.ui.check.ing;

import com.torvovik.device.callback.IntPairCallback;

class LeadWaveformListener implements IntPairCallback {
    final CheckingActivityNLead lead;

    LeadWaveformListener(CheckingActivityNLead lead) {
        super();
        this.lead = lead;
    }

    @Override
    public void onProgress(int first, int second) {
        lead.binding.ecgView.update(first, second);
    }
}
