/*
 * Wraps an Android Dialog around a data-bound layout holding three day buttons, a start button and
 * a close button, and turns their clicks into presenter commands and a day count. Builder collects
 * the style settings and the presenter, runs the constructor (which creates the window, layout and
 * click bindings), and then attaches the DayListener. The monitoring flag decides what the start
 * button does: it is set true by showCompleted and cleared by startMonitoring and showProgress.
 * The chosen day count lives in a static field, so it is shared by every instance.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DayPickerBaseBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.check.ing.CheckingViewModel;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.TextViewBorder;

import java.util.ArrayList;
import java.util.List;

/**
 * 八导联监护配置对话框, 选择监护天数.
 */
public class EightLeadMonitorDialog implements View.OnClickListener {

    /**
     * Gets the day count held in selectedDays (1, 2 or 3) when start is pressed while monitoring
     * is false.
     */
    public interface DayListener {
        public void onDaySelected(int day);
	}

	private Dialog dialog;
	private DayPickerBaseBinding binding;

	private Context context;
	private DayListener listener;
	private CheckingViewModel presenter;
	/**
	 * Filled in the constructor by initDayButtons; resetDayButtons walks this list, so it must
	 * exist before any day click.
	 */
	private List<TextViewBorder> dayButtons = null;
	/**
	 * When true, the start button calls startMonitoring; when false, it reports selectedDays to
	 * the listener.
	 */
	private boolean monitoring = false;
	boolean started = false;
	int selectedIndex = 0;
	/**
	 * Static, so every instance shares it and it outlives a closed dialog: a new dialog starts
	 * with the last choice, or 1 if no day was ever clicked.
	 */
	private static int selectedDays = 1;

	private int theme;
	private int gravity;
	private int animation;

	/**
	 * Layout params are read only after setContentView, because the root is inflated with no
	 * parent and gets its params when it is attached. Width is the screen width minus
	 * dp2px(context, 4).
	 */
	private void setupDialog() {
		dialog = new Dialog(context, theme);
		binding = DataBindingUtil.inflate(dialog.getWindow().getLayoutInflater(),
				R.layout.dialog_eightlead_config, null, false);

		dialog.setContentView(binding.getRoot());

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 4);
		layoutParams.bottomMargin = DensityUtils.dp2px(context, 8);
		binding.getRoot().setLayoutParams(layoutParams);

		dialog.getWindow().setGravity(gravity);
		dialog.getWindow().setWindowAnimations(animation);
	}

	private void initDayButtons() {
		dayButtons = new ArrayList<>();
		dayButtons.add(binding.dayOne);
		dayButtons.add(binding.dayTwo);
		dayButtons.add(binding.dayThree);
	}

	private void bindClicks() {
		binding.start.setOnClickListener(this);
		binding.dayOne.setOnClickListener(this);
		binding.dayTwo.setOnClickListener(this);
		binding.dayThree.setOnClickListener(this);
		binding.close.setOnClickListener(this);
	}

	/**
	 * Each day case calls this before outlining its own button, so only the last clicked button
	 * keeps the textBorder stroke.
	 */
	private void resetDayButtons() {
		dayButtons.forEach(button -> {
			button.setStrokeColor(R.color.white);
		});
	}

	/**
	 * Lets the caller show or hide the start button's loading state and set its label in one call.
	 */
	public void updateButton(String title, boolean show) {
		if (show) {
			binding.start.showLoading();
		} else {
			binding.start.hideLoading();
		}
		binding.start.setText(title);
	}

	/**
	 * Use one click handler for every click event
	 * @param v
	 */
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                // Same button, two roles, chosen by the monitoring flag at click time.
                if (monitoring) {
                    startMonitoring();
                } else {
                    if (listener != null) {
                        listener.onDaySelected(selectedDays);
                    }
                }
                break;
            case R.id.dayOne:
                Log.d("Tiger", "click one day");
                // Each day button sends a different presenter command before it records its day,
                // so presenter must have been set through Builder.setPresenter or this call throws
                // NullPointerException.
                presenter.sendSetStatusCommand();
                selectedDays = 1;
                resetDayButtons();
                binding.dayOne.setStrokeColor(R.color.textBorder);
                break;
            case R.id.dayTwo:
                Log.d("Tiger", "click two day");
                presenter.sendSetTimeCommand();
                selectedDays = 2;
                resetDayButtons();
                binding.dayTwo.setStrokeColor(R.color.textBorder);
                break;
            case R.id.dayThree:
                Log.d("Tiger", "click three day");
                presenter.sendGetTimeCommand();
                selectedDays = 3;
                resetDayButtons();
                binding.dayThree.setStrokeColor(R.color.textBorder);
                break;
            // The dialog is cancelled first, then the presenter is asked to export the record
            // file.
            case R.id.close:
                cancel();
                presenter.exportRecordFile();
                break;
            default:
                break;
        }
    }

	/**
	 * Constructor used by Builder.build; the views are created and bound before presenter is
	 * assigned, and no click can arrive until the dialog is shown.
	 */
	private EightLeadMonitorDialog(Context context, int theme, int gravity, int animation, CheckingViewModel presenter) {
		this.context = context;
		this.theme = theme;
		this.gravity = gravity;
		this.animation = animation;
		setupDialog();
		initDayButtons();
		bindClicks();
		this.presenter = presenter;
	}

	/**
	 * Private chain: a context alone gives theme 0, then bottom gravity and the bottom animation.
	 * This chain never assigns presenter.
	 */
	private EightLeadMonitorDialog(Context context) {
		this(context, 0);
	}

	private EightLeadMonitorDialog(Context context, int theme) {
		this(context, theme, Gravity.BOTTOM, R.style.BottomDialog_Animation);
	}

	private EightLeadMonitorDialog(Context context, int theme, int gravity, int animation) {
		this.context = context;
		this.theme = theme;
		this.gravity = gravity;
		this.animation = animation;
		setupDialog();
		initDayButtons();
		bindClicks();
	}

    public void cancel() {
		dialog.cancel();
    }

	/**
	 * Defaults are the BottomDialog theme, bottom gravity and the bottom slide animation.
	 */
	public static class Builder {
		private int theme;
		private int gravity;
		private int animation;
		private boolean cancelable = true;
		private Context context;
		private DayListener listener;
		private CheckingViewModel presenter;

		public Builder(Context context) {

			this.context = context;
			theme = R.style.BottomDialog;
			gravity = Gravity.BOTTOM;
			animation = R.style.BottomDialog_Animation;
		}

		/**
		 * The listener is attached after construction, since the presenter constructor takes no
		 * listener.
		 */
		public EightLeadMonitorDialog build() {
			EightLeadMonitorDialog dialog = new EightLeadMonitorDialog(context, theme,
					gravity, animation, presenter);
			dialog.setListener(listener);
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

		public Builder setPresenter(CheckingViewModel presenter) {
			this.presenter = presenter;
			return this;
		}

		public Builder setListener(DayListener listener) {
			this.listener = listener;
			return this;
		}
	}


	/**
	 * Sets monitoring to true, so the next start click goes to startMonitoring, and swaps the
	 * label with loading hidden.
	 */
	public void showCompleted() {
    	Log.d("Tiger", "setProgressComplete");
    	monitoring = true;
    	binding.start.setText("结束监护");
    	binding.start.hideLoading();
    }

    /**
     * 开始监护按钮
     */
    public void startMonitoring() {
		// Asks the presenter first, then clears monitoring so the next start click reports the day
		// count to the listener again.
		presenter.startMonitoring();
		monitoring = false;
		binding.start.setText("开始监护");
		binding.start.hideLoading();
    }

	/**
	 * The progress is joined as text before formatting: 42.5f gives "42.5%" and 50f gives "50.0%",
	 * passed as the argument of check_format_device. Clears monitoring so start reports to the
	 * listener.
	 */
	public void showProgress(float progress) {
		monitoring = false;
		String progressTitle = context.getResources().getString(R.string.check_format_device, progress + "%");
		binding.start.setText(progressTitle);
		binding.start.showLoading();
	}

	public void setMonitoring(boolean monitoring) {
		this.monitoring = monitoring;
	}

	public void show() {
		dialog.show();
	}

	/**
	 * The null check covers a dialog that was never created; cancel runs before dismiss so any
	 * cancel handling fires.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.cancel();
			dialog.dismiss();;
		}
	}

	public boolean isMonitoring() {
		return monitoring;
	}

	public void setListener(DayListener listener) {
		this.listener = listener;
	}
}
