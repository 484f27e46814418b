/*
 * Tests the monthly budget on the mine page, its full budget list, and the page's scrolled layout.
 * openMinePage() builds MainActivity, takes its third fragment and switches to it. Records are
 * written straight to the database with record(), and refresh() pauses and resumes the activity
 * and calls show() so the page recomputes. Budgets are typed into the input dialog with enter(),
 * and drawn() captures the strings that CustomCircleProgressBar paints, which is how the ring's
 * remaining percent and its overspend text are checked.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.record;
import static com.prilania.vtbbookkeeping.TestSupport.row;
import static com.prilania.vtbbookkeeping.TestSupport.settle;
import static com.prilania.vtbbookkeeping.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.ui.mime.budget.BudgetAllActivity;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;
import com.prilania.vtbbookkeeping.widget.dialog.GeneralBudgetInputDialog;
import com.prilania.vtbbookkeeping.widget.view.CustomCircleProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineMainFragmentTest {
    /**
     * JUnit creates a new instance for each test, so this is read again each time; records written
     * with it fall on the day the pages show.
     */
    private final String today = VTBTimeUtils.getCurrentTime();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MineMainFragment mine;

    @Before
    public void openMinePage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Index 2 is the mine page; clicking rb_mine then makes it the current one.
        mine = (MineMainFragment) main.getSupportFragmentManager().getFragments().get(2);
        main.findViewById(R.id.rb_mine).performClick();
        settle();
    }

    private void refresh() {
        // Pausing and resuming runs the activity's resume path again, show() asks the page to
        // reload, and settle() lets database reads post their results.
        controller.pause().resume();
        mine.show();
        settle();
    }

    private static void enter(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.et_input)).setText(amount);
        // A refused amount leaves the dialog open, which is why callers can reuse
        // getLatestDialog() for the next try.
        dialog.findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    /** The texts that the ring draws: the warn text, then the percent when shown. */
    private static List<String> drawn(CustomCircleProgressBar ring) {
        List<String> texts = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is recorded, so text painted
        // through other overloads would not show up; the 100×100 bitmap only gives the canvas a
        // target.
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private void setBudget(String amount) {
        mine.tvSet.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exact class is compared, so a subclass of the budget dialog would fail here.
        assertEquals(GeneralBudgetInputDialog.class, dialog.getClass());
        enter(dialog, amount);
    }

    @Test
    public void monthBudgetIsSetAndFollowsTheExpenses() {
        assertEquals(View.VISIBLE, mine.tvSet.getVisibility());
        // An empty amount and then 0 are each refused with a toast, and the same dialog takes the
        // next entry.
        setBudget("");
        assertEquals("请先输入金额", ShadowToast.getTextOfLatestToast());
        enter(ShadowDialog.getLatestDialog(), "0");
        assertEquals("不能输入0", ShadowToast.getTextOfLatestToast());
        enter(ShadowDialog.getLatestDialog(), "500");
        assertEquals("¥500", mine.tvMonth.getText().toString());
        assertEquals(View.VISIBLE, mine.tvAll.getVisibility());
        assertEquals(List.of("剩余", "100%"), drawn(mine.progressBar));

        record(today, "-120", "ex_food", "餐饮");
        // Income does not count against the budget: only 120 is spent, so 120/500 = 24% is used,
        // 76% is left and 500 − 120 = ¥380 remains.
        record(today, "300", "in_salary", "工资");
        refresh();
        CustomCircleProgressBar ring = mine.progressBar;
        assertEquals(24, ring.getProgress());
        assertEquals(List.of("剩余", "76%"), drawn(ring));
        assertEquals("¥380", mine.tvSurplus.getText().toString());
        assertEquals("¥120", mine.tvEx.getText().toString());
        // The day page must show the same ¥380 balance once it is the current page.
        OneMainFragment day = (OneMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        main.findViewById(R.id.rb_one).performClick();
        settle();
        assertEquals("¥380", day.tvBalance.getText().toString());
        main.findViewById(R.id.rb_mine).performClick();

        // Spending reaches 120 + 400 = 520 > 500, so progress is capped at 100, the ring draws
        // only the overspend text, and the surplus stops at ¥0.
        record(today, "-400", "ex_shopping", "购物");
        refresh();
        assertEquals(100, ring.getProgress());
        assertEquals(List.of("已超支"), drawn(ring));
        assertEquals("¥0", mine.tvSurplus.getText().toString());
        main.findViewById(R.id.rb_one).performClick();
        settle();
        assertEquals("¥0", day.tvBalance.getText().toString());
    }

    @Test
    public void allBudgetsChangeAndClearTheMonth() {
        setBudget("500");
        mine.tvAll.performClick();
        BudgetAllActivity all = follow(main, BudgetAllActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        View month = row(list, 0);
        // The row title is the current two-digit month followed by the month-budget label.
        assertEquals(VTBTimeUtils.getCurrentDateOnPattern("MM") + "月总预算", text(month, R.id.tv_general_budget));
        assertEquals("nothing spent yet", "¥500", text(month, R.id.tv_surplus));
        assertEquals(List.of("剩余", "100%"), drawn(month.findViewById(R.id.progress)));

        // Recorded before the edit, so the row redrawn after the edit includes this expense.
        record(today, "-100", "ex_food", "餐饮");
        month.findViewById(R.id.tv_edit).performClick();
        // tv_edit opens a PopupWindow; tv_one in it leads to the amount dialog and must hide the
        // popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_one).performClick();
        assertFalse(pop.isShowing());
        enter(ShadowDialog.getLatestDialog(), "800");
        assertEquals("预算更新完成.", ShadowToast.getTextOfLatestToast());
        assertEquals("¥800", text(row(list, 0), R.id.tv_month));
        assertEquals("¥700", text(row(list, 0), R.id.tv_surplus));
        // 800 − 100 = 700 left and 700/800 = 87.5%, which the ring must draw as 87%.
        assertEquals(List.of("剩余", "87%"), drawn(row(list, 0).findViewById(R.id.progress)));

        row(list, 0).findViewById(R.id.tv_edit).performClick();
        // tv_two opens a confirm dialog; confirming clears the month budget to ¥0, and the row's
        // progress reads 100.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("¥0", text(row(list, 0), R.id.tv_month));
        assertEquals(100, ((CustomCircleProgressBar) row(list, 0).findViewById(R.id.progress)).getProgress());

        // The cleared budget must reach the mine page: ¥0, and the set button is shown again.
        refresh();
        assertEquals("¥0", mine.tvMonth.getText().toString());
        assertEquals(View.VISIBLE, mine.tvSet.getVisibility());
    }

    @Test
    public void everyRowShowsInFullAfterScrolling() {
        View last = main.findViewById(R.id.ll_mine_tiaokuan);
        // Passing true for immediate scrolls the enclosing scroll view at once rather than
        // animating.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        settle();
        // The last row must keep the height of the first one, so it is not squeezed.
        assertEquals(main.findViewById(R.id.ll_mine_message).getHeight(), last.getHeight());
        int[] row = new int[2];
        last.getLocationInWindow(row);
        int[] tabs = new int[2];
        main.findViewById(R.id.rb_mine).getLocationInWindow(tabs);
        // In window coordinates, the bottom of the last row must be at or above the top of the tab
        // row, so the tabs never cover it.
        assertTrue(row[1] + last.getHeight() <= tabs[1]);
    }
}
