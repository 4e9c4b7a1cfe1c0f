package com.jalsanor.ui.home.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.ui.check.holter.HolterActivity;
import com.jalsanor.ui.check.prepare.CheckPrepareActivity;
import com.jalsanor.ui.home.check.manager.CheckItemManagerActivity;
import com.jalsanor.ui.home.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckFragmentTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Starts signed out so no account from an earlier test stays current.
        Screens.signedOut();
        Screens.signIn(Screens.newAccount("secret1"), "secret1");
        main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        list = main.findViewById(R.id.recyclerView);
    }

    private List<Integer> shownTypes() {
        List<Integer> types = new ArrayList<>();
        for (CheckItem item : ((CheckItemApdater) list.getAdapter()).getData()) {
            types.add(item.getCheckType());
        }
        return types;
    }

    /**
     * Waits until a holder exists at the position, since rows bind after the adapter is set, then
     * clicks its row.
     */
    private void clickRow(RecyclerView recyclerView, int position) {
        Screens.waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position))
                .itemView.performClick();
    }

    /**
     * The tab lists the items kept on it in their order, each opening its check screen: the holter
     * its own, the others the preparation screen.
     */
    @Test
    public void itemsOpenTheirCheckScreens() {
        // The adapter is set after loading, hence the null check; a new account's tab holds these
        // types in this order.
        Screens.waitFor(() -> list.getAdapter() != null && shownTypes().equals(Arrays.asList(1, 3, 4, 9, 10)));
        // Position 1 is type 3, which is not the holter, so it goes to the preparation screen.
        clickRow(list, 1);
        Intent prepare = Screens.nextIntent(CheckPrepareActivity.class);
        assertEquals(3, prepare.<CheckItem>getParcelableExtra("CHECK_ITEM").getCheckType());

        // A banner page opens the page it links to in the browser app (the default setting).
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Screens.waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // The browser intent is started from the application context, not the activity, so it is
        // read from the application's shadow.
        Intent page = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("organization_detail?oid="));
    }

    /**
     * The manager lists every check item; a tap takes one off the tab or adds it, and the tab
     * follows at once.
     */
    @Test
    public void managerHidesAndAddsItems() {
        Screens.waitFor(() -> list.getAdapter() != null && shownTypes().size() == 5);
        main.findViewById(R.id.subtitle).performClick();
        CheckItemManagerActivity manager = Screens.next(CheckItemManagerActivity.class);
        RecyclerView rows = manager.findViewById(R.id.recyclerView);
        // The manager lists every type in CheckConfig, not only those on the tab.
        assertEquals(CheckConfig.CHECK_TYPES.length, rows.getAdapter().getItemCount());

        clickRow(rows, 0);  // arrhythmia, on the tab
        clickRow(rows, 5);  // holter, not on it
        // Type 1 is removed and 6 is sorted into place rather than appended: 3, 4, 6, 9, 10.
        Screens.waitFor(() -> shownTypes().equals(Arrays.asList(3, 4, 6, 9, 10)));
        // Position 2 is now type 6, the holter.
        clickRow(list, 2);
        Screens.nextIntent(HolterActivity.class);
    }
}
