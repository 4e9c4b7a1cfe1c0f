/*
 * Hosts each list adapter in a RecyclerView inside a plain, set-up activity and lets the main
 * looper lay out the rows. The bound rows are then read back through their data-binding view
 * holders. The tests cover the device-selection adapter's name and address text and click
 * reporting, the selectable-text adapter's check icon, and the simple list adapter's per-row
 * colours and values. host and binding are shared steps; binding only finds a row that host has
 * already laid out.
 */
package com.jalsanor.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.device.TorvovikDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding2.DeviceSelectItemBinding;
import app.databinding2.ItemSelectableBindingBase;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

/**
 * The list adapters in a plain RecyclerView: rows bound from their items, clicks reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void scannedDevicesShowNameAndAddressAndReportClicks() {
        TorvovikDevice eightL = device("JalsaNor 8L", "00:11:22:33:44:55");
        TorvovikDevice metaCor = device("MetaCor", "00:11:22:33:44:66");
        DeviceSelectAdapter adapter = new DeviceSelectAdapter(new ArrayList<>(Arrays.asList(eightL, metaCor)));
        List<Object> clicked = new ArrayList<>();
        // The listener records the adapter's item at the clicked position, so clicked holds the
        // items themselves in click order.
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(a.getItem(position)));
        RecyclerView list = host(adapter);

        DeviceSelectItemBinding first = binding(list, 0);
        assertEquals("JalsaNor 8L", first.deviceName.getText().toString());
        assertEquals("00:11:22:33:44:55", first.deviceInfo.getText().toString());
        // a MetaCor shows its BLE id instead of the address
        assertEquals("MetaCor00:11:22:33:44:66", ((DeviceSelectItemBinding) binding(list, 1)).deviceInfo.getText().toString());

        // Clicking the second row must report exactly the second device and nothing for the first
        // row.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(metaCor), clicked);
    }

    @Test
    public void selectedTextsShowTheirCheckMark() {
        // Builds two rows from string resources with values 0 and 1; only the second is marked
        // selected.
        List<TextSelectedEntity> items = TextSelectedEntity.fromTexts(new int[]{R.string.record_filter_all, R.string.comma}, new int[]{0, 1});
        items.get(1).setSelected(true);
        RecyclerView list = host(new TextSelectedAdapter(items));
        ItemSelectableBindingBase first = binding(list, 0);
        ItemSelectableBindingBase second = binding(list, 1);
        assertEquals(list.getContext().getString(R.string.record_filter_all), first.text.getText().toString());
        // An unselected row hides its icon but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, first.icon.getVisibility());
        assertEquals(View.VISIBLE, second.icon.getVisibility());
    }

    @Test
    public void simpleListColoursSingleRowsOverAllRows() {
        SimpleListAdapter adapter = SimpleListAdapter.create(new int[]{R.drawable.check_item_holter_big, R.drawable.check_item_body_fat_big},
                new int[]{R.string.record_filter_all, R.string.comma}, new int[]{3, 4});
        // setTextColor gives every row green, then setItemTextColor overrides row 1 only. Row 0
        // keeps the green and row 1 shows its own red.
        adapter.setTextColor(0xff00ff00);
        adapter.setItemTextColor(1, 0xffff0000);
        RecyclerView list = host(adapter);
        assertEquals(0xff00ff00, ((TextView) list.getChildAt(0).findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(0xffff0000, ((TextView) list.getChildAt(1).findViewById(R.id.text)).getCurrentTextColor());
        // The third array gives each row's value, so row 1 holds 4.
        assertEquals(4, adapter.getItem(1).getValue());
    }

    private static RecyclerView host(BaseQuickAdapter<?, ?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView measure and lay out its rows, so view
        // holders and children exist for the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static <B extends androidx.databinding.ViewDataBinding> B binding(RecyclerView list, int position) {
        // The holder is cast to BaseDataBindingViewHolder, and the binding type is inferred from
        // the caller's variable.
        return ((BaseDataBindingViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static TorvovikDevice device(String name, String address) {
        // Each device wraps a Bluetooth remote device for the given address, with the name, a
        // signal strength of -60, an empty scan record and a zero timestamp.
        return TorvovikDevice.create(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), name, -60, new byte[0], 0L));
    }
}
