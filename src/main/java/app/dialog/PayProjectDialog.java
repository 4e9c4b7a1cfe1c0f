/*
 * Shows a bottom dialog listing paid monitoring projects in a RecyclerView and keeps a running
 * total price. The adapter reports each count change to a ProjectCountListener bound to this
 * dialog. That listener stores the project's price and count under its type in projectCounts,
 * calls updateTotal to sum price × count over every entry and show the result, and then passes the
 * count on to the callback set by the Builder. setProjects only replaces the adapter's data; the
 * stored counts stay.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DialogPayProjectsBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.HolterPayProjectAdapter;
import com.jalsanor.bean.MonitorProject;
import com.jalsanor.utils.DensityUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 收费 holter 项目列表
 */
public class PayProjectDialog {

	/**
	 * Receives the project and its new count after the total has been recomputed.
	 */
	public interface ProjectCountCallback {
		public void onProjectCount(MonitorProject project, int count);
	}

	private Dialog dialog;
	private DialogPayProjectsBinding binding;

	private Context context;
	/**
	 * Package-private so that Builder.build can assign it directly and ProjectCountListener can
	 * read it.
	 */
	ProjectCountCallback callback;
	private HolterPayProjectAdapter adapter;

	/**
	 * Keyed by project type, so a new count for a type replaces the old entry and each type is
	 * counted once in the total.
	 */
	Map<Integer, ProjectEntry> projectCounts;

	/**
	 * An inner (non-static) class, so entries are created through an owning dialog, as owner.new
	 * ProjectEntry.
	 */
	class ProjectEntry {
		public ProjectEntry(String price, int count) {
			this.price = price;
			this.count = count;
		}

		/**
		 * Kept as text and parsed in updateTotal; a value that is not a float makes parseFloat
		 * throw NumberFormatException there.
		 */
		public String price;
		public int count;
	}

	private int theme;
	private int gravity;
	private int animation;
	private boolean cancelable = true;

	private void setupDialog() {
		dialog = new Dialog(context, theme);
		// cancelable governs only touches outside the window; the next line always lets the back
		// key cancel.
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setCancelable(true);
		binding = DataBindingUtil.inflate(dialog.getLayoutInflater(),
				R.layout.dialog_pay_projects, null, false);

		dialog.setContentView(binding.getRoot());
		dialog.getWindow().setGravity(gravity);
		dialog.getWindow().setWindowAnimations(animation);

		// Params are read after setContentView, as the root inflated with no parent gets them when
		// it is attached.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 4);
		layoutParams.bottomMargin = DensityUtils.dp2px(context, 8);
		binding.getRoot().setLayoutParams(layoutParams);
	}

	private void setupAdapter() {
		// The adapter starts with no data until setProjects supplies a list.
		adapter = new HolterPayProjectAdapter(null);
		adapter.setCountCallback(new ProjectCountListener(this));
		binding.projectsRecycler.setAdapter(adapter);
	}

	private void setupViews() {

	}

	private void setupListeners() {

	}

	private PayProjectDialog(Context context) {
		this(context, 0);
	}

	private PayProjectDialog(Context context, int theme) {
		this(context, theme, Gravity.BOTTOM, R.style.BottomDialog_Animation, true);
	}

	private PayProjectDialog(Context context, int theme, int gravity, int animation, boolean cancelable) {
		this.context = context;
		this.theme = theme;
		this.gravity = gravity;
		this.animation = animation;
		this.cancelable = cancelable;

		// The map is created before setupAdapter, so it already exists when the adapter's count
		// callback uses it.
		projectCounts = new HashMap<>();
		setupDialog();
		setupAdapter();
	}

	public static class Builder {
		private int theme;
		private int gravity;
		private int animation;
		private boolean cancelable = true;
		private Context context;
		private ProjectCountCallback listener;

		public Builder(Context context) {
			this.context = context;
			theme = R.style.BottomDialog;
			gravity = Gravity.BOTTOM;
			animation = R.style.BottomDialog_Animation;
		}

		/**
		 * The Builder's listener is handed to the dialog; ProjectCountListener passes each count on
		 * to it.
		 */
		public PayProjectDialog build() {
			PayProjectDialog dialog = new PayProjectDialog(context, theme,
					gravity, animation, cancelable);
			dialog.callback = listener;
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

		public Builder setListener(ProjectCountCallback listener) {
			this.listener = listener;
			return this;
		}
	}

	/**
	 * Replaces the shown list only; counts stored in projectCounts for earlier projects still
	 * count in the total.
	 */
	public void setProjects(List<MonitorProject> projects) {
		adapter.setNewData(projects);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * Example: entries ("12.5", 2) and ("30", 1) give 25 + 30 = 55.0, shown as "55.0" because a
	 * float is joined to text. An empty map shows "0.0".
	 */
	final void updateTotal() {
		Iterator<Map.Entry<Integer, ProjectEntry>> iterator = projectCounts.entrySet().iterator();
		float total = 0;
		while (iterator.hasNext()) {
			Map.Entry<Integer, ProjectEntry> entry = iterator.next();
			ProjectEntry entryVal = entry.getValue();
			total += Float.parseFloat(entryVal.price) * entryVal.count;
		}
		binding.totalPrice.setNumber(total + "");
	}
}
