/*
 * Drives the address pickers the way a customer reaches them, against the per-test server from
 * OrdersTestBase. The address form's location row starts the map picker. The picker's city row
 * opens a dialog of hot and all cities, and its place list is filled from the device location and
 * from keyword searches. The tapped place comes back as a result intent that the form turns into
 * its area and street fields and then saves. The area picker is walked from province down to
 * street, both from scratch and from a path already chosen. Every step settles, so the app's
 * requests finish before the asserts.
 */
package com.netease.nim.yunduo.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.address.AddresSelectActivity;
import com.netease.nim.yunduo.ui.mine.order.module.Area;
import com.netease.nim.yunduo.ui.order.dialog.HotCitySelectDialog;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The map location picker (places near the position, keyword search, the chosen place's area)
 * and its city dialog, the area picker of the invoice form (its address
 * row).
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends OrdersTestBase {

    @Test
    public void theCityDialogOfTheMapPickerSetsTheCity() {
        AddressAddEditActivity edit = open(new Intent(app(), AddressAddEditActivity.class));
        click(edit, R.id.loc_name);
        // nextStarted takes the intent that the tap queued, so it is read right after the click
        // and before anything else starts a screen.
        Intent mapIntent = nextStarted(edit);
        assertEquals(LocationSelectActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The picker is built by hand rather than with open, so that its controller is kept for
        // the teardown at the end.
        ActivityController<LocationSelectActivity> picker = Robolectric.buildActivity(LocationSelectActivity.class, mapIntent).setup();
        settle();
        LocationSelectActivity map = picker.get();
        click(map, R.id.loc_city);
        // The dialog is found by the tag the picker adds it under; null here means the city tap
        // showed nothing.
        HotCitySelectDialog cities = (HotCitySelectDialog) map.getSupportFragmentManager().findFragmentByTag("hotCitySelectDialog");
        assertNotNull(cities);
        RecyclerView hot = cities.getView().findViewById(R.id.hot_list);
        assertEquals(4, hot.getAdapter().getItemCount());
        RecyclerView all = cities.getView().findViewById(R.id.all_list);
        // three letter groups, each a header row and its cities
        assertEquals(7, all.getAdapter().getItemCount());
        // a letter's header row is no city: nothing is chosen
        tapRow(all, 0);
        // The dialog is still added after the header tap, so it was not dismissed.
        assertTrue(cities.isAdded());
        tapRow(hot, 1);
        assertEquals("上海市", text(map, R.id.loc_city));
        // back closes the picker, its map going with it
        click(map, R.id.img_head_left);
        assertTrue(map.isFinishing());
        // Finishing does not destroy the activity under Robolectric, so the controller drives
        // pause, stop and destroy itself.
        picker.pause().stop().destroy();
    }

    @Test
    public void theMapPickerFindsPlacesAndReturnsTheChosenOnesArea() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(31.2372);
        here.setLongitude(121.5056);
        // The device location is static and shared by the whole process; the finally block puts it
        // back to null so later tests do not inherit this point.
        AMapLocationClient.setDeviceLocation(here);
        try {
            OrderConfirmActivity confirm = checkout();
            click(confirm, R.id.has_address_layout);
            // started skips any other screens the address row started before the address book.
            AddressListActivity book = open(started(confirm, AddressListActivity.class));
            click(book, R.id.btn_add_address);
            AddressAddEditActivity edit = open(nextStarted(book));
            click(edit, R.id.loc_name);
            Intent mapIntent = nextStarted(edit);
            LocationSelectActivity map = open(mapIntent);
            assertEquals("上海市", text(map, R.id.loc_city));
            assertEquals("金茂大厦", text(map, R.id.loc_name));
            // homes and offices within 1 km, nearest first
            RecyclerView places = map.findViewById(R.id.surround_address);
            assertEquals(4, places.getAdapter().getItemCount());
            assertEquals("环球金融中心", textIn(row(places, 1), R.id.poi_title));

            // A keyword with no match must empty the list, not leave the nearby places showing.
            search(map, "不存在的地方");
            assertEquals(0, places.getAdapter().getItemCount());
            search(map, "陆家嘴");
            assertEquals(2, places.getAdapter().getItemCount());
            assertEquals("陆家嘴滨江公寓", textIn(row(places, 0), R.id.poi_title));
            assertEquals("陆家嘴世纪花园", textIn(row(places, 1), R.id.poi_title));

            tapRow(places, 1);
            // getResultIntent reads what the picker passed to setResult; nothing delivers it to
            // the form, so receiveResult does that below.
            Intent picked = shadowOf(map).getResultIntent();
            // the tapped place's own point, not the map's centre
            assertEquals("31.231", picked.getStringExtra("latitude"));
            assertEquals("121.509", picked.getStringExtra("longitude"));
            // The codes nest by prefix: province 31, city 310, district 3101, and the saved street
            // 31010 extends the district in the same way.
            assertEquals("31", picked.getStringExtra("provinceCode"));
            assertEquals("310", picked.getStringExtra("cityCode"));
            assertEquals("3101", picked.getStringExtra("regionCode"));
            shadowOf(edit).receiveResult(mapIntent, Activity.RESULT_OK, picked);
            // The area text joins the province, city, district and street names without
            // separators, which is why 上海市 appears twice.
            assertEquals("上海市上海市浦东新区陆家嘴街道", text(edit, R.id.address_add_area));
            assertEquals("东昌路568号", text(edit, R.id.address_add_content));

            ((EditText) edit.findViewById(R.id.address_add_name)).setText("王五");
            ((EditText) edit.findViewById(R.id.address_add_phone)).setText("13700000003");
            click(edit, R.id.btn_save_address);
            assertEquals("31010", lastCall("user/center/v0/saveDeliveryAddress/app").get("streetCode"));
            assertTrue(edit.isFinishing());
        } finally {
            AMapLocationClient.setDeviceLocation(null);
        }
    }

    /**
     * Fires the keyboard's search action on the box rather than a button, then waits for the
     * search requests to finish.
     */
    private void search(LocationSelectActivity map, String keyword) {
        EditText box = map.findViewById(R.id.search_content);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void theAreaPickerWalksDownToAStreet() {
        AddresSelectActivity picker = open(new Intent(app(), AddresSelectActivity.class));
        RecyclerView areas = picker.findViewById(R.id.area_list);
        assertEquals(3, areas.getAdapter().getItemCount());
        // The four taps walk province, city, district and street, and the street tap ends the
        // walk.
        tapRow(areas, 1);
        tapRow(areas, 0);
        tapRow(areas, 0);
        tapRow(areas, 1);
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<Area> path = result.getParcelableArrayListExtra("select_area");
        // The path holds one Area per level, with the province at index 0 and the street at index
        // 3.
        assertEquals(4, path.size());
        assertEquals("上海市", path.get(0).getName());
        assertEquals("31011", path.get(3).getCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aChosenPathCanBeChangedFromOneOfItsLevels() {
        ArrayList<Area> exist = new ArrayList<>();
        for (String[] a : new String[][]{{"北京市", "11"}, {"北京市", "110"}, {"朝阳区", "1101"}, {"望京街道", "11010"}}) {
            Area area = new Area();
            area.setName(a[0]);
            area.setCode(a[1]);
            exist.add(area);
        }
        Intent intent = new Intent(app(), AddresSelectActivity.class);
        // exist_area opens the picker at the last level of that path instead of at the top.
        intent.putParcelableArrayListExtra("exist_area", exist);
        AddresSelectActivity picker = open(intent);
        RecyclerView areas = picker.findViewById(R.id.area_list);
        // the streets of the chosen district are offered
        assertEquals(2, areas.getAdapter().getItemCount());
        RecyclerView chosen = picker.findViewById(R.id.selected_area_list);
        // The tap goes to the name view of level 2 (the district) of the chosen path, not to the
        // row itself.
        row(chosen, 2).findViewById(R.id.area_name).performClick();
        settle();
        // back to the districts of the city
        assertEquals(2, areas.getAdapter().getItemCount());
        tapRow(areas, 1);
        tapRow(areas, 0);
        ArrayList<Area> path = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("select_area");
        assertEquals("海淀区", path.get(2).getName());
        assertEquals("11020", path.get(3).getCode());
    }
}
