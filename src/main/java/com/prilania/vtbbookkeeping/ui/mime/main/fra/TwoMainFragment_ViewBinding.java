/*
 * Finds nine views of the fragment's summary screen, including the year texts, the totals, a list,
 * a container and two progress bars, under the view it is given, and stores them in the fragment's
 * fields. Unbind nulls those fields and may run only once.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

/**
 * Binds the views of TwoMainFragment by id; each lookup is required, so a missing view in the layout
 * fails at bind time.
 */
public class TwoMainFragment_ViewBinding implements Unbinder {
  private TwoMainFragment target;

  /**
   * Unlike the activity bindings there is no one-argument form: a fragment has no window to
   * search, so the caller passes the fragment's own inflated view.
   */
  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    this.target = target;

    // tvTitle is bound to tv_year_title, so the field and id names do not line up.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    // A FrameLayout with the container id; a layout giving that id to another view class fails the
    // cast at bind time.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    // Guards against unbinding twice, for example once per destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the detached view tree be freed while the fragment object lives on.
    target.tvTitle = null;
    target.tvYear = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.tvBalance = null;
    target.rv = null;
    target.container = null;
    target.pbOne = null;
    target.pbTwo = null;
  }
}
