/*
 * Holds a context, theme, gravity and animation chosen through its Builder. The constructors only
 * store these values: none creates a Dialog, so the dialog field stays null. The Builder defaults
 * to the BottomDialog theme with centre gravity, and it keeps a cancelable flag that build does
 * not pass on.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.en.jalsanor.R;

public class SimpleDialog {

    private Dialog dialog;
    
	private int theme;
	private int gravity;
	private int animation;

	private Context context;

	private SimpleDialog(Context context) {
		this(context, 0);
	}

	private SimpleDialog(Context context, int theme) {
		// A context and theme alone give bottom gravity and the bottom animation.
		this(context, theme, Gravity.BOTTOM, R.style.BottomDialog_Animation);
	}

	private SimpleDialog(Context context, int theme, int gravity, int animation) {
		this.context = context;
		this.theme = theme;
		this.gravity = gravity;
		this.animation = animation;
	}

	public static class Builder {
		private int theme;
		private int gravity;
		private int animation;
		private boolean cancelable = true;
		private Context context;

		public Builder(Context context) {
			this.context = context;
			theme = R.style.BottomDialog;
			gravity = Gravity.CENTER;
			animation = R.style.BottomDialog_Animation;
		}

		/**
		 * Uses the theme, gravity and animation only; cancelable stays in the Builder.
		 */
		public SimpleDialog build() {
			SimpleDialog dialog = new SimpleDialog(context, theme,
					gravity, animation);
			return dialog;
		}

		public Builder setTheme(int theme) {
			this.theme = theme;
			return this;
		}

		public Builder setAnimation(int animation) {
			this.animation = animation;
			return this;
		}


		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}
	}

}
