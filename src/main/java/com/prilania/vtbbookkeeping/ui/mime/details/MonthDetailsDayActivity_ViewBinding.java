/*
 * Finds the eleven views of the single-month details screen under a root view, including the
 * count, income, expenditure and balance texts and two progress bars, and writes them into the
 * activity's fields. The one-argument constructor searches the window's decor view. Unbind clears
 * the target first and then every field, so it can succeed only once per binding.
 */
package com.prilania.vtbbookkeeping.ui.mime.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

/**
 * Binds the views of MonthDetailsDayActivity by id; each lookup is required, so a missing view in the layout
 * fails at bind time.
 */
public class MonthDetailsDayActivity_ViewBinding implements Unbinder {
  private MonthDetailsDayActivity target;

  public MonthDetailsDayActivity_ViewBinding(MonthDetailsDayActivity target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MonthDetailsDayActivity_ViewBinding(MonthDetailsDayActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The field name and the id differ here: tvTitle gets tv_year_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Likewise tvAmount is bound to tv_average_amount, not to an id named after the field.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_average_amount, "field 'tvAmount'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Shares the generic recycler id with the other screens, so the id is unique only within this
    // layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MonthDetailsDayActivity target = this.target;
    // A null target means unbind has already run; the check turns a repeat call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new view field needs a line in
    // both places.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvYear = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.tvBalance = null;
    target.rv = null;
    target.pbOne = null;
    target.pbTwo = null;
  }
}
