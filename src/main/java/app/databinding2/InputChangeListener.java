/*
 * When the view side changes, sets bit 0x8 in the login binding's dirty flags under its lock, then
 * requests a rebind.
 */
package app.databinding2;

class InputChangeListener implements androidx.databinding.InverseBindingListener {
    final app.databinding2.LoginActivityBinding binding;

    InputChangeListener(LoginActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags | 0x8L;
        }
        binding.requestRebind();
    }
}
