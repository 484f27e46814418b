/*
 * Robolectric tests of the year page, the month details it opens and the day details that a month
 * opens, all fed from six records stored before each test. Setup writes the records, starts
 * MainActivity, takes its second fragment as the year page and switches to that tab. Each test
 * then reads row texts and bar progress, or clicks a row and uses follow() to get the activity it
 * started. Every expected figure is a sum over the records: January spends 30+20+10 and earns 200,
 * February spends 5, and March earns 50.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.record;
import static com.prilania.vtbbookkeeping.TestSupport.row;
import static com.prilania.vtbbookkeeping.TestSupport.settle;
import static com.prilania.vtbbookkeeping.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.mime.details.MonthDetailsActivity;
import com.prilania.vtbbookkeeping.ui.mime.details.MonthDetailsDayActivity;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;
import com.prilania.vtbbookkeeping.widget.view.VtbProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    /**
     * Dates are built in the current year, so they land in the year that the page lists.
     */
    private final String year = VTBTimeUtils.getCurrentDateOnPattern("yyyy");
    private MainActivity main;
    private TwoMainFragment yearPage;

    @Before
    public void recordsOnTwoDaysOfJanuaryAndOneOfFebruary() {
        // The lunch record gets a remark and is written again with insertOrReplace, so the day
        // page can show it. The day test counts two records on the 5th, so this write does not add
        // a third.
        FlowingWaterEntity lunch = record(year + "-01-05", "-30", "ex_food", "餐饮");
        lunch.setRemarks("lunch");
        new FlowingWaterDaoUtils(app()).insertOrReplaceFlowingWater(lunch);
        record(year + "-01-05", "200", "in_salary", "工资");
        record(year + "-01-20", "-20", "ex_traffic", "交通");
        record(year + "-01-20", "-10", "ex_food", "餐饮");
        record(year + "-02-03", "-5", "ex_food", "餐饮");
        record(year + "-03-10", "50", "in_bonus", "奖金");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the fragment list is taken as the year page, so the cast fails if the
        // activity adds its fragments in another order.
        yearPage = (TwoMainFragment) main.getSupportFragmentManager().getFragments().get(1);
        // settle() follows the tab click, so the assertions read the page after it has handled the
        // switch.
        main.findViewById(R.id.rb_two).performClick();
        settle();
    }

    /**
     * The Robolectric application context, which is what the DAO is given.
     */
    private static android.content.Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * Checks one list row's four text fields, in the order date, spending, income and balance.
     */
    private static void assertRow(View row, String date, String expenditure, String income, String balance) {
        assertEquals(date, text(row, R.id.tv_date));
        assertEquals(expenditure, text(row, R.id.tv_expenditure));
        assertEquals(income, text(row, R.id.tv_income));
        assertEquals(balance, text(row, R.id.tv_balance));
    }

    @Test
    public void yearListsItsMonthsWithTotalsAndBars() {
        // Three months have records: January, February and March, in that order.
        assertEquals(3, yearPage.rv.getAdapter().getItemCount());
        assertRow(row(yearPage.rv, 0), "01", "-60", "200", "140");
        assertRow(row(yearPage.rv, 1), "02", "-5", "0", "-5");
        // Year totals: spending 30+20+10+5 = 65, income 200+50 = 250, and balance 250-65 = 185.
        assertEquals("-65", yearPage.tvExpenditure.getText().toString());
        assertEquals("250", yearPage.tvIncome.getText().toString());
        assertEquals("¥185", yearPage.tvBalance.getText().toString());
        // 65 of 250 is 0.26: the larger side fills its bar
        assertEquals(26, yearPage.pbOne.getProgress());
        assertEquals(100, yearPage.pbTwo.getProgress());
    }

    @Test
    public void theYearPageStillLoadsAfterRotation() {
        // recreate() rebuilds the activity as a rotation would. The tab is then left and reopened,
        // and the fragment at index 1 must still show the year's spending.
        MainActivity rotated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        settle();
        rotated.findViewById(R.id.rb_one).performClick();
        rotated.findViewById(R.id.rb_two).performClick();
        settle();
        TwoMainFragment shown = (TwoMainFragment) rotated.getSupportFragmentManager().getFragments().get(1);
        assertEquals("-65", shown.tvExpenditure.getText().toString());
    }

    @Test
    public void monthListsItsDaysAndRanksItsExpenses() {
        row(yearPage.rv, 0).performClick();
        MonthDetailsActivity month = follow(main, MonthDetailsActivity.class);
        assertEquals(year + "年01月", text(month.findViewById(android.R.id.content), R.id.tv_year));
        RecyclerView days = month.findViewById(R.id.recycler);
        assertEquals(2, days.getAdapter().getItemCount());
        // On the 5th, 30 is spent, 200 earned and 170 left. On the 20th, 20+10 = 30 is spent and
        // nothing is earned.
        assertRow(row(days, 0), "05", "-30", "200", "170");
        assertRow(row(days, 1), "20", "-30", "0", "-30");

        RecyclerView ranking = month.findViewById(R.id.recycler_ranking);
        // Expenses are ranked by category: food has 30+10 = 40 in two records and traffic 20 in
        // one. The top bar is full, and traffic gets 20/40 = 50.
        assertEquals(2, ranking.getAdapter().getItemCount());
        assertEquals("餐饮", text(row(ranking, 0), R.id.tv_name));
        assertEquals("本月共支出¥40", text(row(ranking, 0), R.id.tv_amout));
        assertEquals("支出2笔", text(row(ranking, 0), R.id.tv_count));
        assertEquals(100f, ((VtbProgressBar) row(ranking, 0).findViewById(R.id.pb_item)).getProgress(), 0);
        assertEquals(50f, ((VtbProgressBar) row(ranking, 1).findViewById(R.id.pb_item)).getProgress(), 0);

        record(year + "-01-21", "-70", "ex_fun", "娱乐");
        // A new activity built from the same intent loads the records again, so the 70 spent on
        // the 21st now heads the ranking by amount.
        month = Robolectric.buildActivity(MonthDetailsActivity.class, month.getIntent()).setup().get();
        settle();
        ranking = month.findViewById(R.id.recycler_ranking);
        assertEquals("娱乐", text(row(ranking, 0), R.id.tv_name));
        // The second tab ranks by number of records. Food has two and the others one each, so
        // food's bar is full and the next is 1/2 = 50. The same view is read again without
        // settling, so the reorder shows at once.
        month.findViewById(R.id.rb_two).performClick();
        assertEquals("餐饮", text(row(ranking, 0), R.id.tv_name));
        assertEquals(100f, ((VtbProgressBar) row(ranking, 0).findViewById(R.id.pb_item)).getProgress(), 0);
        assertEquals(50f, ((VtbProgressBar) row(ranking, 1).findViewById(R.id.pb_item)).getProgress(), 0);
        month.findViewById(R.id.rb_one).performClick();
        assertEquals("娱乐", text(row(ranking, 0), R.id.tv_name));
        // 40 of 70 is 0.57
        assertEquals(57f, ((VtbProgressBar) row(ranking, 1).findViewById(R.id.pb_item)).getProgress(), 0);
    }

    @Test
    public void dayShowsItsRecordsCountAndAverage() {
        row(yearPage.rv, 0).performClick();
        MonthDetailsActivity month = follow(main, MonthDetailsActivity.class);
        row(month.findViewById(R.id.recycler), 0).performClick();
        MonthDetailsDayActivity day = follow(month, MonthDetailsDayActivity.class);
        View content = day.findViewById(android.R.id.content);
        assertEquals(year + "年01月05日", text(content, R.id.tv_year));
        RecyclerView records = day.findViewById(R.id.recycler);
        assertEquals(2, records.getAdapter().getItemCount());
        // The 5th holds the lunch expense and the salary, and the lunch row comes first.
        assertEquals("lunch", text(row(records, 0), R.id.tv_remarks));
        assertEquals("2笔", text(content, R.id.tv_count));
        // The average is the 30 spent over the two records, 15.00, and the balance is 200-30 =
        // 170. The bar shows spending over income: 30/200 = 15.
        assertEquals("¥15.00", text(content, R.id.tv_average_amount));
        assertEquals("¥170", text(content, R.id.tv_balance));
        assertEquals(15, ((ProgressBar) day.findViewById(R.id.pb_one)).getProgress());
    }

    @Test
    public void monthWithoutExpensesRanksNothing() {
        // Row 2 is March. Its one day holds only the 50 bonus, so the day list has one entry and
        // the expense ranking is empty.
        row(yearPage.rv, 2).performClick();
        MonthDetailsActivity month = follow(main, MonthDetailsActivity.class);
        assertEquals(1, ((RecyclerView) month.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) month.findViewById(R.id.recycler_ranking)).getAdapter().getItemCount());
    }
}
