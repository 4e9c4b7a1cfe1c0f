/*
 * When a two-way bound view reports a change, it sets bit 0x8 in the owner SignupBinding's dirty
 * flags under its lock, then requests a rebind.
 */
package app.databinding2;

class SignupFlag8ChangeListener implements androidx.databinding.InverseBindingListener {

    final SignupBinding owner;
    SignupFlag8ChangeListener(SignupBinding owner){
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
