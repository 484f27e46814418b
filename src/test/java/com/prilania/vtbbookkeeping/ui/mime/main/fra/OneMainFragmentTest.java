/*
 * Covers the day page: adding, editing and deleting records through NewContentActivity and its
 * custom keyboard, the refusals on save, a save after recreation, and switching the day with the
 * date picker. openAdd() taps the add icon and follows into NewContentActivity, pickCategory()
 * picks a tab and a grid cell, and press() taps keys. backToMain() pauses and resumes MainActivity
 * so the day page reloads from the database. Assertions read the page's list and totals and, where
 * it matters, the rows FlowingWaterDaoUtils stores for today.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import static com.prilania.vtbbookkeeping.TestSupport.click;
import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.press;
import static com.prilania.vtbbookkeeping.TestSupport.record;
import static com.prilania.vtbbookkeeping.TestSupport.row;
import static com.prilania.vtbbookkeeping.TestSupport.settle;
import static com.prilania.vtbbookkeeping.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.mime.add.NewContentActivity;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;
import com.prilania.vtbbookkeeping.widget.view.JokerCustomKeyBoradView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private OneMainFragment day;

    @Before
    public void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Index 0 is the day page, which is the current page when MainActivity opens.
        day = (OneMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        settle();
    }

    private void backToMain() {
        // Pausing and resuming stands for coming back from the add screen, and settle() lets the
        // reload land.
        controller.pause().resume();
        settle();
    }

    private NewContentActivity openAdd() {
        click(day.getView(), R.id.iv_main_add);
        return follow(main, NewContentActivity.class);
    }

    private static void pickCategory(NewContentActivity add, int page, int position) {
        // Page 0 is reached through rb_one and any other page through rb_two; in these tests page
        // 1 holds the income categories.
        add.findViewById(page == 0 ? R.id.rb_one : R.id.rb_two).performClick();
        settle();
        // The fragment's root view is the category grid itself, so row() can lay it out and click
        // a cell.
        RecyclerView grid = (RecyclerView) add.getSupportFragmentManager().getFragments().get(page).getView();
        row(grid, position).performClick();
    }

    private static JokerCustomKeyBoradView keyboard(NewContentActivity add) {
        return add.findViewById(R.id.keyboard_temp);
    }

    @Test
    public void addEditAndDeleteRecordsOfTheDay() {
        NewContentActivity add = openAdd();
        pickCategory(add, 0, 0);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_keborad).getVisibility());
        JokerCustomKeyBoradView keys = keyboard(add);
        // Key 3 is labelled with today's date, which is the date the record will get.
        assertEquals(VTBTimeUtils.getCurrentTime(), keys.getKeyboard().getKeys().get(3).label.toString());
        // Pressing + after 12 turns the label of key 15 into =, so the next DONE works out 12 + 3
        // = 15 into the field, and a second DONE saves.
        press(keys, '1', '2', '+');
        assertEquals("=", keys.getKeyboard().getKeys().get(15).label.toString());
        press(keys, '3', Keyboard.KEYCODE_DONE);
        assertEquals("15", ((EditText) add.findViewById(R.id.et_input)).getText().toString());
        assertEquals("完成", keys.getKeyboard().getKeys().get(15).label.toString());
        ((EditText) add.findViewById(R.id.et_note)).setText("lunch");
        press(keys, Keyboard.KEYCODE_DONE);
        assertTrue(add.isFinishing());
        backToMain();
        assertEquals(1, day.rv.getAdapter().getItemCount());
        View first = row(day.rv, 0);
        // The list shows the expense with its minus sign, while the expenditure total shows it
        // unsigned.
        assertEquals("餐饮  ¥-15", text(first, R.id.tv_name));
        assertEquals("lunch", text(first, R.id.tv_remarks));
        assertEquals("¥15", day.tvExpenditure.getText().toString());

        add = openAdd();
        pickCategory(add, 1, 0);
        // Income of 100 goes to the income total and leaves expenditure at 15.
        press(keyboard(add), '1', '0', '0', Keyboard.KEYCODE_DONE);
        backToMain();
        assertEquals("¥100", day.tvIncome.getText().toString());
        assertEquals("¥15", day.tvExpenditure.getText().toString());

        // Clicking the row reopens the add screen holding "15"; two deletes clear it, and 20 is
        // saved under the category at position 1.
        row(day.rv, 0).performClick();
        add = follow(main, NewContentActivity.class);
        assertEquals("15", ((EditText) add.findViewById(R.id.et_input)).getText().toString());
        pickCategory(add, 0, 1);
        press(keyboard(add), Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE, '2', '0', Keyboard.KEYCODE_DONE);
        backToMain();
        // The count stays at 2, so the edit replaced the expense instead of adding a third row.
        assertEquals(2, day.rv.getAdapter().getItemCount());
        assertEquals("购物  ¥-20", text(row(day.rv, 0), R.id.tv_name));

        // Deleting asks for confirmation; afterwards only the income row remains, both on screen
        // and in the database.
        click(row(day.rv, 0), R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(1, day.rv.getAdapter().getItemCount());
        assertEquals("¥0", day.tvExpenditure.getText().toString());
        List<FlowingWaterEntity> stored = new FlowingWaterDaoUtils(RuntimeEnvironment.getApplication())
                .getAllFlowingWater(VTBTimeUtils.getCurrentTime());
        assertEquals(1, stored.size());
        assertEquals("100", stored.get(0).getAmount());
    }

    @Test
    public void saveIsRefusedWithoutCategoryOrForNegativeIncome() {
        NewContentActivity add = openAdd();
        // a lone minus is no amount: the field is emptied and the save asks for a category
        press(keyboard(add), '-', Keyboard.KEYCODE_DONE);
        assertEquals("", ((EditText) add.findViewById(R.id.et_input)).getText().toString());
        assertEquals("请先选择支出类型.", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());

        // Page 1 holds income categories; the field is cleared so that the typed text is exactly
        // -5.
        pickCategory(add, 1, 0);
        ((EditText) add.findViewById(R.id.et_input)).setText("");
        press(keyboard(add), '-', '5', Keyboard.KEYCODE_DONE);
        assertEquals("收入不能为负数", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        // Neither refusal may store a row for today.
        assertEquals(0, new FlowingWaterDaoUtils(RuntimeEnvironment.getApplication())
                .getAllFlowingWater(VTBTimeUtils.getCurrentTime()).size());
    }

    @Test
    public void theAddScreenStillSavesAfterRotation() {
        click(day.getView(), R.id.iv_main_add);
        // The intent is taken without follow() so the activity can be built and then recreate()d,
        // as a rotation would.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<NewContentActivity> rotated = Robolectric.buildActivity(NewContentActivity.class, intent)
                .setup().recreate();
        settle();
        NewContentActivity add = rotated.get();
        pickCategory(add, 0, 2);
        press(keyboard(add), '9', Keyboard.KEYCODE_DONE);
        assertTrue(add.isFinishing());
        List<FlowingWaterEntity> stored = new FlowingWaterDaoUtils(RuntimeEnvironment.getApplication())
                .getAllFlowingWater(VTBTimeUtils.getCurrentTime());
        assertEquals(1, stored.size());
        // The expense category picked after recreation still gives the saved amount its minus
        // sign.
        assertEquals("-9", stored.get(0).getAmount());
    }

    @Test
    public void pickingAnEarlierDayShowsItsOwnRecords() {
        // One record on an earlier day and one today; the page opens on today, so only one row
        // shows.
        record("2024-03-05", "-8", "ex_traffic", "交通");
        record(VTBTimeUtils.getCurrentTime(), "-3", "ex_food", "餐饮");
        backToMain();
        assertEquals(1, day.rv.getAdapter().getItemCount());

        click(day.getView(), R.id.iv_main_more);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March and the page must show day "05" and
        // "03/2024".
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("05", day.tvDay.getText().toString());
        assertEquals("03/2024", day.tvYear.getText().toString());
        assertEquals(1, day.rv.getAdapter().getItemCount());
        assertEquals("交通  ¥-8", text(row(day.rv, 0), R.id.tv_name));
        assertEquals("¥8", day.tvExpenditure.getText().toString());
    }
}
