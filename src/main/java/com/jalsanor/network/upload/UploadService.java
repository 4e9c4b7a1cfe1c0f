/*
 * Bound service that runs upload tasks on a pool of five threads. Each task is wrapped in an
 * UploadTaskRunner kept in a shared list. Clients use the AIDL binder to set config, add, cancel
 * and list tasks, and register callbacks, which are handed to each new runner. A connectivity
 * receiver pauses large-file runners when the network drops while uploads are not enabled, and
 * requeues stopped, uncancelled tasks when it comes back. Binding also applies a locale, chosen by
 * index, to the service's resources.
 */
package com.jalsanor.network.upload;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.UploadRecordCallback;
import app.databinding.UploadRecordService;

import com.orhanobut.logger.Logger;

import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadService extends Service {

  private final int threadPoolSize = 5;
  /**
   * Copy-on-write, so loops iterate over a snapshot while entries are added or removed.
   * resumePendingTasks relies on this when it removes runners during its loop.
   */
  private CopyOnWriteArrayList<UploadTaskRunner> tasks;
  private ExecutorService executor;
  private RemoteCallbackList<UploadRecordCallback> callbacks;

  private NetworkChangeReceiver networkReceiver;
  /**
   * Set through the binder, read by the network receiver, and passed to each new runner when it is
   * created.
   */
  private boolean uploadEnabled;
  private UploadBinder binder;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // A missing extra gives index 0, which falls through to the system locale.
    int localeIndex = intent.getIntExtra(EXTRA_APP_LOCALE, 0);
    applyLocale(localeIndex);
    return binder;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initComponents();
  }

  @Override
  public void onDestroy() {
    // shutdownNow interrupts running runners and drops queued ones; their notifications are
    // cancelled afterwards.
    executor.shutdownNow();
    unregisterReceiver(networkReceiver);
    cancelAllTasks();
    super.onDestroy();
  }

  private void applyLocale(int localeIndex) {
    Resources res = getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = new Configuration(res.getConfiguration());
    Locale locale = localeForIndex(localeIndex);
    conf.setLocale(locale);
    // This also changes the process-wide default Locale, not only these resources.
    Locale.setDefault(locale);
    res.updateConfiguration(conf, dm);
  }

  private void cancelAllTasks() {
    for (UploadTaskRunner r : tasks) {
      r.cancelNotification();
    }
  }

  /**
   * Stopped runners are removed from the list. Those not cancelled have their task collected and,
   * after the loop, enqueued again as a fresh runner; cancelled ones are simply dropped.
   */
  private void resumePendingTasks() {
    List<UploadTask> listTasks = new ArrayList<>();
    for (UploadTaskRunner r : tasks) {
      if (r.isStopped()) {
        if (!r.isCancelled()) {
          listTasks.add(r.getUploadTask());
        }
        r.cancelNotification();
        tasks.remove(r);
      }
    }

    for (UploadTask uploadTask : listTasks) {
      if (uploadTask != null) {
        enqueueTask(uploadTask);
      }
    }
  }

  private void registerNetworkReceiver() {
    networkReceiver = new NetworkChangeReceiver();
    IntentFilter changeFilter = new IntentFilter();
    changeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(networkReceiver, changeFilter);
  }

  public static Intent newIntent(Context context, int localIndex) {
    Intent intent = new Intent(context, UploadService.class);
    intent.putExtra(EXTRA_APP_LOCALE, localIndex);
    return intent;
  }

  private static final String EXTRA_APP_LOCALE = "app_locale";

  private void initComponents() {
    binder = new UploadBinder();
    executor = Executors.newFixedThreadPool(threadPoolSize);
    callbacks = new RemoteCallbackList<>();
    tasks = new CopyOnWriteArrayList<>();

    registerNetworkReceiver();
  }

  /**
   * Only runners that are still running and handle large files are aborted; small-file runners
   * continue.
   */
  private void pauseTasks() {
    for (UploadTaskRunner task : tasks) {
      if (!task.isStopped() && task.isLargeFile()) {
        task.abort();
      }
    }
  }

  /**
   * For example, index 3 gives English. Index 0, or any value outside 1 to 6, gives the first
   * system locale on API 24 and later, and the JVM default before that.
   */
  private Locale localeForIndex(int localeIndex) {
    Locale locale;
    switch (localeIndex) {
      case 1:
        locale = Locale.SIMPLIFIED_CHINESE;
        break;
      case 2:
        locale = Locale.TRADITIONAL_CHINESE;
        break;
      case 3:
        locale = Locale.ENGLISH;
        break;
      case 4:
        locale = new Locale("es");
        break;
      case 5:
        locale = Locale.ITALIAN;
        break;
      case 6:
        locale = new Locale("uk");
        break;
      default:
        locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? LocaleList.getDefault().get(0)
                : Locale.getDefault();
        break;
    }
    return locale;
  }

  private void enqueueTask(@NonNull UploadTask task) {
    // A task runs only once UploadApi2 has an account and config and the service is initialised.
    // It must also have no file number yet, not be in error and not be removed; otherwise it is
    // silently skipped.
    if ((UploadApi2.getInstance().getAccount() != null &&
            UploadApi2.getInstance().getUploadConfig() != null && executor != null && tasks != null)
            && (TextUtils.isEmpty(task.getFileNo())
            && !task.isError()) && !task.isRemoved()
    ) {
      UploadTaskRunner runner =
        new UploadTaskRunner(UploadService.this, task, callbacks, uploadEnabled);
      // contains uses UploadTaskRunner equality to skip a task that already has a runner in the
      // list.
      if (!tasks.contains(runner)) {
        tasks.add(runner);
        executor.execute(runner);
      }
    }
  }

  /**
   * AIDL implementation through which clients drive the service; its methods work on the shared
   * runner list and on UploadApi2 state.
   */
  private class UploadBinder extends UploadRecordService.UploadRecordStub {

    @Override
    public void updateConfig(UploadConfig config, Account account)
            throws RemoteException {
      UploadApi2.getInstance().init(config, account);
    }

    @Override
    public void setUploadEnabled(boolean enabled) throws RemoteException {
      UploadService.this.uploadEnabled = enabled;
      // Enabling resumes stopped tasks. Disabling pauses large-file runners only when there is no
      // network at that moment.
      if (enabled) {
        resumeTasks();
      } else {
        if (!NetworkUtils.isNetworkConnected(UploadService.this)) {
          pauseTasks();
        }
      }
    }

    @Override
    public void addTasks(List<UploadTask> listTasks)
            throws RemoteException {
      Logger.d(listTasks);
      if (listTasks != null && !listTasks.isEmpty()) {
        for (UploadTask task : listTasks) {
          addTask(task);
        }
      }
    }

    @Override
    public void cancelTask(UploadTask task) throws RemoteException {

      if (task != null) {
        for (UploadTaskRunner r : tasks) {
          UploadTask t = r.getUploadTask();
          // Every matching runner that is still active is cancelled, not just the first one.
          if (t.equals(task) && !r.isStopped()) {
            r.cancel();
          }
        }
      }
    }

    @Override
    public void addTask(UploadTask task) throws RemoteException {
      if (task != null) {
        enqueueTask(task);
      }
    }

    @Override
    public void resumeTasks() {
      UploadService.this.resumePendingTasks();
    }

    @Override
    public List<UploadTask> getTasks() throws RemoteException {
      // Returns the tasks of runners not yet stopped, in list order.
      List<UploadTask> tasks = new ArrayList<>();
      for (UploadTaskRunner r : UploadService.this.tasks) {
        if (!r.isStopped()) {
          tasks.add(r.getUploadTask());
        }
      }
      return tasks;
    }

    @Override
    public void unregisterCallback(UploadRecordCallback callback) throws RemoteException {
      if (callback != null) {
        callbacks.unregister(callback);
      }
    }

    @Override
    public void registerCallback(UploadRecordCallback callback) throws RemoteException {
      if (callback != null) {
        callbacks.register(callback);
      }
    }

    @Override
    public void cancelTasks(List<UploadTask> listTasks) throws RemoteException {
      if (listTasks != null && !listTasks.isEmpty()) {
        for (UploadTask task : listTasks) {
          cancelTask(task);
        }
      }
    }
  }

  private class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

      if (intent == null || context == null) {
        return;
      }

      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
        // When offline, runners are paused only if uploads are not enabled. On reconnect, stopped
        // tasks are resumed regardless of that setting.
        if (!NetworkUtils.isNetworkConnected(context)) {
          if (!uploadEnabled) {
            pauseTasks();
          }
        } else if (NetworkUtils.isNetworkConnected(context)) {
          resumePendingTasks();
        }
      }
    }
  }
}
