package app.databinding2;

import androidx.databinding.InverseBindingListener;

class InverseChangeListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // mark the inverse-bound field as dirty and schedule a rebind
        synchronized (target) {
            // Flag 4 marks the inverse-bound field; it is OR-ed in so other pending flags are
            // kept.
            target.mDirtyFlags = target.mDirtyFlags | 4L;
        }
        // Called outside the lock so the rebind scheduling never runs while holding it.
        target.requestRebind();
    }

    InverseChangeListener(LoginActivityBinding t){
        target = t;
    }
    final LoginActivityBinding target;
    }
