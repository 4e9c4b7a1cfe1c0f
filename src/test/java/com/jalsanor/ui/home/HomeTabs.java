package com.jalsanor.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.ui.home.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.api.AccountManager;
import app.api.ApiClient;
import app.me.SignedIn;
import standin.backend.BackendServer;

/**
 * Test support for the main screen's tabs: a registered, signed-in account against the backend
 * stand-in, the main screen opened on a tab, and waiting for Rx work with the main looper idled.
 */
public final class HomeTabs {
    /**
     * Counts accounts registered in this run; it goes into each address next to the clock reading.
     */
    private static int accounts;

    private HomeTabs() {
    }

    /**
     * Registers a new account with the stand-in and signs it in as the sign-in screen does.
     */
    public static BackendServer signIn() throws Exception {
        BackendServer server = Backend.start();
        ApiClient api = ApiClient.getInstance();
        api.saveConfig(api.fetchConfig().blockingFirst());
        // The clock reading plus the counter keeps each call's address apart from earlier ones, so
        // repeated sign-ins in one run do not reuse an account.
        String key = "tabs" + System.nanoTime() + (++accounts) + "@example.com";
        api.register(key, "secret1").blockingFirst();
        Account account = api.login(key, "secret1").blockingFirst().getEntity();
        AccountManager.getInstance().login(account);
        // Runs main-looper work posted by the sign-in before the caller opens a screen.
        idle();
        return server;
    }

    /**
     * Opens the main screen and selects a tab by its bottom navigation item.
     */
    public static MainActivity openTab(int menuItemId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        // Selecting by menu item moves the pager too, since the two follow each other.
        activity.binding.bottomNavigationView.setSelectedItemId(menuItemId);
        idle();
        return activity;
    }

    /**
     * The binding of a page of a tab that holds a pager of pages (the record tab).
     */
    public static <T extends ViewDataBinding> T page(MainActivity activity, int tab, int page) {
        // The tab index is the position in the fragment manager's list, which these tests treat as
        // the tab's pager position.
        ViewDataBinding tabBinding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(tab).getView());
        ViewPager pager = tabBinding.getRoot().findViewById(R.id.viewPager);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /**
     * Lays the list out tall enough for its rows and gives the row at a position (null if none).
     */
    public static View row(RecyclerView list, int position) {
        // Exact 320 by 4000 specs lay out rows without a real window; a row below 4000 px stays
        // unbound and gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The items of a list's adapter (rows shown, without the load-more row).
     */
    public static int rows(RecyclerView list) {
        // Counts the adapter's data list, so the load-more row is left out; any other adapter, or
        // none, gives 0.
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : 0;
    }

    public static void idle() {
        SignedIn.idle();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        SignedIn.await(condition);
    }
}
