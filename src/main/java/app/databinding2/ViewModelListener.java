/*
 * Sets bit 0x4 in the owning SignInBinding's dirtyFlags under that binding's lock, then asks it to
 * rebind.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

class ViewModelListener implements androidx.databinding.InverseBindingListener {
    final SignInBinding owner;

    ViewModelListener(SignInBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        synchronized(owner) {
            owner.dirtyFlags |= 0x4L;
        }
        owner.requestRebind();
    }
}
