/*
 * When a two-way bound view reports a change, sets bit 0x2 on a FragmentLocalRecordBinding2 under
 * that binding's lock, then asks the binding to rebind.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

class RecordInverseListener implements InverseBindingListener {

    final FragmentLocalRecordBinding2 binding;

    RecordInverseListener(FragmentLocalRecordBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized(binding) {
            binding.mDirtyFlags |= 0x2L;
        }
        binding.requestRebind();
    }
}
