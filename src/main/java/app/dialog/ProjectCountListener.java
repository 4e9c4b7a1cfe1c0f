package app.dialog;

import android.util.Log;

import com.jalsanor.bean.MonitorProject;

/**
 * Records each project's price and count by type, recomputes the dialog total, then passes the
 * count on to the dialog's callback, if any.
 */
class ProjectCountListener implements PayProjectDialog.ProjectCountCallback {
	final PayProjectDialog owner;

	ProjectCountListener(PayProjectDialog payProjectDialog) {
		owner = payProjectDialog;
	}

	@Override
	public void onProjectCount(MonitorProject project, int count) {
		Log.d("Tiger", "count:  " + count);
		// Keyed by type, so a later count for the same type replaces the earlier entry instead of
		// adding to it.
		owner.projectCounts.put(project.getType(), owner.new ProjectEntry(project.getPrice(), count));
		owner.updateTotal();
		if (owner.callback != null) {
			owner.callback.onProjectCount(project, count);
		}
	}
}
