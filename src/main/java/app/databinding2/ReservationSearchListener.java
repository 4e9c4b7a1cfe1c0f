/*
 * Called on each search text change: under the binding's lock it sets bit 0x4 in dirtyFlags, then
 * requests a rebind.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

class ReservationSearchListener implements androidx.databinding.InverseBindingListener {
    final ReservationSearchBinding binding;

    ReservationSearchListener(ReservationSearchBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized(binding) {
            binding.dirtyFlags |= 0x4L;
        }
        binding.requestRebind();
    }
}
