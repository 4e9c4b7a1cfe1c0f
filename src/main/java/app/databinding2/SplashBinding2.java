/*
 * Abstract data binding for the activity_splash layout that exposes a start button, a page
 * indicator and a view pager. It has no bindable variables, so callers use it only to reach these
 * views. An instance comes from one of the static inflate overloads or from bind on an existing
 * view, and each path passes the activity_splash layout id to ViewDataBinding, which returns the
 * concrete subclass that fills the fields through the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.en.jalsanor.R;
import com.jalsanor.widget.ProgressButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SplashBinding2 extends ViewDataBinding {

    

    @NonNull
    public final ProgressButton startButton;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager viewPager;

    protected SplashBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressButton startButton
            , MagicIndicator indicator
            , ViewPager viewPager
    ) {
        // Holds plain view references only; no contained binding is registered because the layout
        // includes no other bound layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    
    
    
    @NonNull
    public static SplashBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the overload that performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    

    @Deprecated
    @NonNull
    public static SplashBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only contributes layout parameters and the tree is not
        // attached to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static SplashBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is detached and has no container layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static SplashBinding2 bind(@NonNull View view) {
        // Resolves the default component for callers that do not use binding components.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_splash layout.
        return (SplashBinding2) bind(component, view, R.layout.activity_splash);
    }
}
