/*
 * Looks up six views of the month details screen under a root view and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor takes
 * the window's decor view as the root. Binding must come first and unbind may run only once after
 * it.
 */
package com.prilania.vtbbookkeeping.ui.mime.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

/**
 * Binds the views of MonthDetailsActivity by id; each lookup is required, so a missing view in the layout
 * fails at bind time.
 */
public class MonthDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its being null is what marks the binding as already cleared.
   */
  private MonthDetailsActivity target;

  public MonthDetailsActivity_ViewBinding(MonthDetailsActivity target) {
    // Searches the whole window, so the activity's layout has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MonthDetailsActivity_ViewBinding(MonthDetailsActivity target, View source) {
    this.target = target;

    // Each lookup casts to the given type, so a view with this id but of another class also fails
    // here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'rvRanking'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is torn down.
    target.ivBack = null;
    target.tvYear = null;
    target.rv = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rvRanking = null;
  }
}
