/*
 * Holds serializable settings for an activity launch: a transition style, on/off flags for the
 * feature, sound, vibration, banner and debug, a timeout, an optional icon, target and fallback
 * activity classes, and an optional listener. The nested Builder gives a copy-then-publish path.
 * create() copies every field of the config ConfigManager currently holds into a new instance, the
 * setters edit that copy, and show() hands it to ConfigManager.setConfig. Because the object is
 * Serializable, the Builder's setListener rejects listener classes that carry a reference to an
 * outer instance.
 */
package app.settings;

import android.app.Activity;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.manager.ConfigManager;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Modifier;

public class ActivityConfig implements Serializable {

    /**
     * Allowed values for transitionStyle, enforced only through the Marker annotation.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_DIALOG = 1;
    public static final int STYLE_FULLSCREEN = 2;

    /**
     * Defaults to STYLE_DIALOG, not STYLE_DEFAULT.
     */
    @Marker
    private int transitionStyle = STYLE_DIALOG;

    private boolean enabled = true;
    private boolean soundEnabled = true;
    private boolean vibrateEnabled = true;
    private boolean bannerEnabled = true;
    private boolean debug = false;
    private int timeout = 3000;

    /**
     * Nullable wrappers let null mean not set, distinct from any resource id or class.
     */
    @Nullable
    private Integer iconRes = null;
    @Nullable
    private Class<? extends Activity> targetActivity = null;
    @Nullable
    private Class<? extends Activity> fallbackActivity = null;

    @Nullable
    private ConfigManager.ConfigListener listener = null;

    /**
     * SOURCE retention means lint checks arguments at compile time only; at runtime setStyle
     * stores any int unchecked.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            STYLE_DIALOG, STYLE_DEFAULT, STYLE_FULLSCREEN
    })
    private @interface Marker {
    }

    @Nullable
    public Class<? extends Activity> getFallbackActivity() {
        return fallbackActivity;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isBannerEnabled() {
        return this.bannerEnabled;
    }

    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public boolean isVibrateEnabled() {
        return this.vibrateEnabled;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Nullable
    @DrawableRes
    public Integer getIconRes() {
        return iconRes;
    }

    @Nullable
    public ConfigManager.ConfigListener getListener() {
        return listener;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    /**
     * Accepts any int, including zero or negative values, with no check.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Marker
    public int getStyle() {
        return transitionStyle;
    }

    @Nullable
    public Class<? extends Activity> getTargetActivity() {
        return targetActivity;
    }

    public void setStyle(@Marker int transitionStyle) {
        this.transitionStyle = transitionStyle;
    }

    public void setFallbackActivity(@Nullable Class<? extends Activity> fallbackActivity) {
        this.fallbackActivity = fallbackActivity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIconRes(@Nullable @DrawableRes Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setTargetActivity(@Nullable Class<? extends Activity> targetActivity) {
        this.targetActivity = targetActivity;
    }

    public void setListener(@Nullable ConfigManager.ConfigListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        private ActivityConfig config;

        @NonNull
        public static Builder create() {
            Builder builder = new Builder();
            // Copies each field one by one, a shallow copy: the listener object and class
            // references are shared with the current config, but setter calls on the copy leave
            // that config's fields unchanged. A field added to ActivityConfig must also be copied
            // here, or builders start it at its default.
            ActivityConfig c = ConfigManager.getConfig();
            ActivityConfig copy = new ActivityConfig();
            copy.transitionStyle = c.transitionStyle;
            copy.enabled = c.enabled;
            copy.soundEnabled = c.soundEnabled;
            copy.vibrateEnabled = c.vibrateEnabled;
            copy.bannerEnabled = c.bannerEnabled;
            copy.debug = c.debug;
            copy.timeout = c.timeout;
            copy.iconRes = c.iconRes;
            copy.targetActivity = c.targetActivity;
            copy.fallbackActivity = c.fallbackActivity;
            copy.listener = c.listener;

            builder.config = copy;
            return builder;
        }

        @NonNull
        public Builder setStyle(int transitionStyle) {
            config.setStyle(transitionStyle);
            return this;
        }

        @NonNull
        public Builder setSoundEnabled(boolean soundEnabled) {
            config.setSoundEnabled(soundEnabled);
            return this;
        }

        @NonNull
        public Builder setVibrateEnabled(boolean vibrateEnabled) {
            config.setVibrateEnabled(vibrateEnabled);
            return this;
        }

        @NonNull
        public Builder setDebug(boolean debug) {
            config.setDebug(debug);
            return this;
        }

        @NonNull
        public Builder setEnabled(boolean enabled) {
            config.setEnabled(enabled);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so further setter calls on this builder
         * still change the returned object.
         */
        @NonNull
        public ActivityConfig build() {
            return config;
        }

        @NonNull
        public Builder setIconRes(@Nullable @DrawableRes Integer iconRes) {
            config.setIconRes(iconRes);
            return this;
        }

        @NonNull
        public Builder setTargetActivity(@Nullable Class<? extends Activity> targetActivity) {
            config.setTargetActivity(targetActivity);
            return this;
        }

        @NonNull
        public Builder setListener(@Nullable ConfigManager.ConfigListener listener) {
            if (listener != null) {
                // An enclosing class with no static modifier means an inner, local or anonymous
                // class, whose instances reference their outer object and would pull it into
                // serialization. Example: an anonymous listener created inside an Activity throws
                // here, a top-level or static nested class passes, and null skips the check and
                // clears the listener.
                if (listener.getClass().getEnclosingClass() != null && !Modifier.isStatic(listener.getClass().getModifiers())) {
                    throw new IllegalArgumentException("The event listener cannot be an inner or anonymous class, because it will need to be serialized. Change it to a class of its own, or make it a static inner class.");
                }
            }
            config.setListener(listener);
            return this;
        }

        /**
         * Publishes this builder's config as the current one through ConfigManager; until this
         * runs, the builder's changes stay local to its copy.
         */
        public void show() {
            ConfigManager.setConfig(config);
        }

        @NonNull
        public Builder setBannerEnabled(boolean bannerEnabled) {
            config.setBannerEnabled(bannerEnabled);
            return this;
        }

        @NonNull
        public Builder setTimeout(int timeout) {
            config.setTimeout(timeout);
            return this;
        }

        @NonNull
        public Builder setFallbackActivity(@Nullable Class<? extends Activity> fallbackActivity) {
            config.setFallbackActivity(fallbackActivity);
            return this;
        }


    }


}
