/*
 * Fills BudgetAllActivity's fields from its view tree after the layout is set, and nulls them
 * again in unbind, which may run only once per binding.
 */
package com.prilania.vtbbookkeeping.ui.mime.budget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

/**
 * Binds the views of BudgetAllActivity by id; each lookup is required, so a missing view in the layout
 * fails at bind time.
 */
public class BudgetAllActivity_ViewBinding implements Unbinder {
  private BudgetAllActivity target;

  public BudgetAllActivity_ViewBinding(BudgetAllActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BudgetAllActivity_ViewBinding(BudgetAllActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BudgetAllActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recycler = null;
    target.container = null;
  }
}
