/*
 * Shows a centred step dialog with one retry button that cannot be cancelled with the back key.
 * Builder holds the settings and listener, and its public constructor copies them and then builds
 * the window, layout and click binding. setStepData fills the step-node view, and setCompleted
 * changes the button label and sets signed, which onClick passes to the listener as done.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DialogRetrySignBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.step.StepData;

import java.util.List;

public class RetrySignDialog implements View.OnClickListener {

    /**
     * done carries signed: false until setCompleted has been called, then true whatever label was
     * chosen.
     */
    public interface RetrySignListener {
        void onAction(RetrySignDialog dialog, boolean done);
    }

    /**
     * Always returns true; no state is consulted.
     */
    public boolean isSignable() {
        return true;
    }

    public static final int DELAY_MS = 200;

    public static final int NO_VALUE  = -1;

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;

    private Dialog dialog;
    private DialogRetrySignBinding binding;

    private Context context;
    private RetrySignListener listener;

    private int theme;
	private int gravity;
	private int animation;
	/**
	 * Controls only touches outside the window; setupDialog always turns off the back-key cancel.
	 */
	private boolean cancelable = false;
	private boolean showing = false;
	/**
	 * Set only by setCompleted and never reset, so once true it stays true for this instance.
	 */
	private boolean signed = false;

	private void setupDialog() {
		dialog = new Dialog(context, theme);
        binding = DataBindingUtil.inflate(dialog.getWindow().getLayoutInflater(),
                R.layout.dialog_retry_sign, null, false);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(false);
		dialog.getWindow().setGravity(gravity);
		dialog.getWindow().setWindowAnimations(animation);
    }

    private void onReady() {

    }

    private void bindClicks() {
    	binding.retryButton.setOnClickListener(this);
    }

    /**
     * Use one click handler for every click event
     * @param v
     */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onAction(RetrySignDialog.this, signed);
		}
	}

	/**
	 * Defaults use the centre theme and gravity but the bottom slide animation.
	 */
	public static class Builder {
		private int theme;
		private int gravity;
		private int animation;
		public boolean cancelable = false;

		private RetrySignListener listener;
        private Context context;

		public Builder(Context context) {
			this.context = context;
			theme = R.style.CenterDialog;
			gravity = Gravity.CENTER;
			animation = R.style.BottomDialog_Animation;
		}

		public RetrySignDialog build() {
		    return new RetrySignDialog(this);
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

		public Builder setListener(RetrySignListener listener) {
            this.listener = listener;
            return this;
        }
	}

	/**
	 * The listener is assigned after the dialog is built, which is safe since no click can arrive
	 * before show.
	 */
	public RetrySignDialog(Builder builder) {
       this(builder.context, builder.theme, builder.gravity, builder.animation, builder.cancelable);
        this.listener = builder.listener;
    }

	/**
	 * Private chain: a context alone gives theme 0, bottom gravity, the bottom animation and
	 * cancelable false.
	 */
	private RetrySignDialog(Context context) {
		this(context, 0);
	}

	private RetrySignDialog(Context context, int theme) {
		this(context, theme, Gravity.BOTTOM, R.style.BottomDialog_Animation);
	}

	private RetrySignDialog(Context context, int theme, int gravity, int animation) {
	    this(context, theme, gravity, animation, false);
    }

	private RetrySignDialog(Context context, int theme, int gravity, int animation, boolean cancelable) {
		this.context = context;
		this.theme = theme;
		this.gravity = gravity;
		this.animation = animation;
        this.cancelable = cancelable;

		setupDialog();
		onReady();
		bindClicks();
	}

	public void show() {
		dialog.show();
		// showing follows only calls made through show and dismiss, not closes made by the window
		// itself.
		showing = true;
	}

	public void dismiss() {
		dialog.dismiss();
		showing = false;
	}

	public void onStepChanged(int state, boolean complete) {
	}

	public void onProgressChanged(int currentProgress, int progressMax) {
	}

	public void setStepData(List<? extends StepData> stepDatas) {
		binding.stepNode.setStepDatas(stepDatas);

    }

	/**
	 * Either branch sets signed to true; b only chooses the completed or close label.
	 */
	public void setCompleted(boolean b) {
		if (b) {
			binding.retryButton.setText(context.getString(R.string.check_retry_sign_step_complete));
		} else {
			binding.retryButton.setText(context.getString(R.string.check_retry_sign_step_close));
		}
		signed = true;
	}
}
