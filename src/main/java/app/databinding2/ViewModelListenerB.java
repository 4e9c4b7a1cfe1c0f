/*
 * Like ViewModelListener, but sets bit 0x8 in the owner's dirtyFlags under its lock before
 * requesting a rebind.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

class ViewModelListenerB implements androidx.databinding.InverseBindingListener {
    final SignInBinding owner;

    ViewModelListenerB(SignInBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        synchronized(owner) {
            owner.dirtyFlags |= 0x8L;
        }
        owner.requestRebind();
    }
}
