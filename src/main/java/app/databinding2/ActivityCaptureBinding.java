/*
 * Abstract data-binding base for the capture screen. It holds final references to the app bar, the
 * included toolbar binding, the camera preview surface, a status text and a viewfinder overlay.
 * Its static inflate and bind methods look up the binding registered for R.layout.activity_capture
 * and cast it to this type. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.zxing.ViewfinderView;

public abstract class ActivityCaptureBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final IncludeBaseToolbarBinding toolbar;
    @NonNull
    public final SurfaceView previewView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final ViewfinderView viewfinderView;

    protected ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, IncludeBaseToolbarBinding toolbar, SurfaceView previewView,
                                     TextView statusView, ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        // Registering the included toolbar as a contained binding lets it be executed and
        // invalidated along with this parent binding.
        setContainedBinding(this.toolbar);
        this.previewView = previewView;
        this.statusView = statusView;
        this.viewfinderView = viewfinderView;
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated views
        // and does not receive them as children.
        return ((ActivityCaptureBinding) (
                ViewDataBinding.inflateInternal(inflater, R.layout.activity_capture, root, attachToRoot, component)
        ));
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // view to a hierarchy itself.
        return ((ActivityCaptureBinding) (
                ViewDataBinding.inflateInternal(inflater, R.layout.activity_capture, null, false, component)
        ));
    }

    public static ActivityCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_capture layout for the
        // returned binding to be of this type.
        return (ActivityCaptureBinding) ViewDataBinding.bind(component, view, R.layout.activity_capture);
    }
}
