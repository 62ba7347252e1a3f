/*
 * Drives the address list and the new-address editor against the test server's addresses table.
 * save() fills the editor's fields, optionally picks a province in the area dialog's first
 * NumberPicker, taps save and waits for a new toast as the sign that the server answered. The main
 * case adds a second address, hands the editor's result back to the list with receiveResult, makes
 * the new address the default, edits it and deletes the first one, checking the stored records
 * after each step. Other cases cover the first address becoming the default, a refused phone
 * number, an expired AuthKey leading to login, and a reused row being rebound.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYOrderDetailsActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ReceivingAddressAdapter;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses - list, add, set default, edit, delete. */
public class ZYAddressListActivityTest extends AppTest {

    private static RecyclerView rows(ZYAddressListActivity list) {
        return list.findViewById(R.id.activity_address_list_rv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first NumberPicker, checking the view itself before its
     * children; the instanceof test in the loop condition makes views that are not groups return
     * null at once.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /**
     * Fills the editor, picks province {@code province} with its first city (none when negative),
     * saves and waits for the server's answer.
     */
    private static ZYNewAddressActivity save(Intent intent, String name, String phone, String address, int province)
            throws Exception {
        ZYNewAddressActivity editor = start(ZYNewAddressActivity.class, intent);
        ((EditText) editor.findViewById(R.id.activity_consignee_tv)).setText(name);
        ((EditText) editor.findViewById(R.id.activity_phone_tv)).setText(phone);
        ((EditText) editor.findViewById(R.id.activity_detailed_address)).setText(address);
        // A negative province skips the area picker, so an edit keeps the region the address
        // already has.
        if (province >= 0) {
            editor.findViewById(R.id.activity_area_ll).performClick();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Only the first wheel is set, so the city stays at its first entry.
            firstWheel(picker).setValue(province);
            // The picker's confirm button is found by its tag, submit, rather than by an id.
            picker.findViewWithTag("submit").performClick();
            idle(100);
        }
        // The toast count is taken before the tap, so the wait ends on a toast from this save and
        // not on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        editor.findViewById(R.id.top_title_right_save).performClick();
        until(() -> ShadowToast.shownToastCount() > toasts);
        return editor;
    }

    @Test
    public void anAddressIsAddedSetDefaultEditedAndDeleted() throws Exception {
        signIn("13800000001");
        ZYAddressListActivity list = start(ZYAddressListActivity.class, new Intent());
        // The list starts with the one stored address, shown as province, city and street run
        // together without spaces.
        assertEquals("北京北京市建国路1号", text(rows(list).getChildAt(0), R.id.item_receiving_address));

        list.findViewById(R.id.activity_address_list_bt).performClick();
        Intent add = next(list);
        ZYNewAddressActivity editor = save(add, "李四", "13900000002", "裕华路8号", 1);
        assertEquals("河北省石家庄市", ((TextView) editor.findViewById(R.id.activity_area_tv)).getText().toString());
        // The editor reports success with result code 1001, and receiveResult hands its result
        // intent to the list as if the list had started it and got it back.
        assertEquals(1001, shadowOf(editor).getResultCode());
        shadowOf(list).receiveResult(add, 1001, shadowOf(editor).getResultIntent());
        until(() -> rows(list).getChildCount() == 2);
        View added = rows(list).getChildAt(1);
        assertEquals("河北省石家庄市裕华路8号", text(added, R.id.item_receiving_address));
        assertEquals("设为默认", text(added, R.id.item_receiving_address_is));

        // The new address is stored with TableId 2; the record is kept so later steps can read its
        // fields after the server changes them.
        JsonObject stored = server.store().find("addresses", "TableId", "2");
        added.findViewById(R.id.item_receiving_address_cb).performClick();
        // Once the first row's label turns back to the set-default text, the default has moved to
        // the new address.
        until(() -> text(rows(list).getChildAt(0), R.id.item_receiving_address_is).equals("设为默认"));
        assertEquals("1", stored.get("IsDefault").getAsString());
        assertEquals("默认地址", text(rows(list).getChildAt(1), R.id.item_receiving_address_is));
        // The default row's checkbox is disabled, so the current default cannot be unchecked from
        // the list.
        assertFalse(rows(list).getChildAt(1).findViewById(R.id.item_receiving_address_cb).isEnabled());

        rows(list).getChildAt(1).findViewById(R.id.item_receiving_address_edit).performClick();
        Intent edit = next(list);
        // The edit intent carries isDefault as the string 1 for the default row.
        assertEquals("1", edit.getStringExtra("isDefault"));
        save(edit, "李四", "13900000003", "裕华路9号", -1);
        assertEquals("13900000003", stored.get("Mobile").getAsString());
        // CityId 201 is still stored although no area was picked during the edit, so the region
        // from the earlier save was kept.
        assertEquals("201", stored.get("CityId").getAsString());
        assertEquals("1", stored.get("IsDefault").getAsString());

        rows(list).getChildAt(0).findViewById(R.id.item_receiving_address_delete).performClick();
        until(() -> rows(list).getAdapter().getItemCount() == 1);
        // The first address is gone from the server's store, not only from the list.
        assertNull(server.store().find("addresses", "TableId", "1"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstAddressBecomesTheDefault() throws Exception {
        signIn("13800000001");
        // Removing the only stored address leaves the list empty, and the add button then opens
        // the editor with isBlank true.
        server.store().table("addresses").remove(0);
        ZYAddressListActivity list = start(ZYAddressListActivity.class, new Intent());
        list.findViewById(R.id.activity_address_list_bt).performClick();
        Intent add = next(list);
        assertTrue(add.getBooleanExtra("isBlank", false));
        save(add, "王五", "13700000004", "东风路1号", 1);
        // The very first address is stored with IsDefault 1 without anyone setting it by hand.
        assertEquals("1", server.store().find("addresses", "XingMing", "王五").get("IsDefault").getAsString());
    }

    @Test
    public void aWrongPhoneNumberIsRefusedAndNothingIsSaved() throws Exception {
        signIn("13800000001");
        // The editor is opened directly with the extras the test gives it, type 0 and isBlank
        // false, without going through the list.
        Intent add = new Intent().putExtra("type", "0").putExtra("isBlank", false);
        ZYNewAddressActivity editor = save(add, "李四", "139000", "裕华路8号", 1);
        // A six-digit phone number is refused with a toast, the editor stays open and the table
        // still holds only the original address.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(1, server.store().table("addresses").size());
    }

    @Test
    public void anExpiredSessionLeadsToTheLoginScreen() throws Exception {
        signIn("13800000001");
        // Replacing the stored AuthKey makes the list's request come back as an expired session.
        PrefsUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "AuthKey", "expired");
        ZYAddressListActivity list = start(ZYAddressListActivity.class, new Intent());
        assertEquals(ZYLoginActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void aRowReusedForAnotherAddressSendsNothingAndShowsItsOwnDefaultState() throws Exception {
        signIn("13800000001");
        // A copy of the default address with TableId 2 and IsDefault 0 gives the list two rows,
        // one default and one not.
        JsonObject second = server.store().find("addresses", "TableId", "1").deepCopy();
        second.addProperty("TableId", "2");
        second.addProperty("IsDefault", "0");
        server.store().table("addresses").add(second);
        ZYAddressListActivity list = start(ZYAddressListActivity.class, new Intent());
        ReceivingAddressAdapter adapter = (ReceivingAddressAdapter) rows(list).getAdapter();
        // Row 0's holder belongs to the default address; binding it to other positions by hand
        // stands in for a recycled row.
        ReceivingAddressAdapter.AddressViewHolder row = (ReceivingAddressAdapter.AddressViewHolder) rows(list).findViewHolderForAdapterPosition(0);
        CheckBox box = row.itemView.findViewById(R.id.item_receiving_address_cb);

        adapter.onBindViewHolder(row, 1);         // the default's row scrolled away and comes back for address 2
        assertFalse(box.isChecked());
        assertTrue(box.isEnabled());
        assertEquals("设为默认", text(row.itemView, R.id.item_receiving_address_is));
        adapter.onBindViewHolder(row, 0);
        assertTrue(box.isChecked());
        assertEquals("默认地址", text(row.itemView, R.id.item_receiving_address_is));
        // After the wait, neither stored record has changed, so rebinding the row sent no
        // set-default request.
        idle(1000);
        assertEquals("1", server.store().find("addresses", "TableId", "1").get("IsDefault").getAsString());
        assertEquals("0", second.get("IsDefault").getAsString());
    }
}
