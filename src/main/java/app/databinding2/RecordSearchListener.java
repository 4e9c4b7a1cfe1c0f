/*
 * Two-way text listener for the record search box: each change sets bit 0x2 on the binding's dirty
 * flags under its lock, then asks the binding to rebind.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

class RecordSearchListener implements InverseBindingListener {

    final RecordFragmentBinding binding;

    RecordSearchListener(RecordFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (binding) {
            binding.dirtyFlags |= 0x2L;
        }
        binding.requestRebind();
    }
}
