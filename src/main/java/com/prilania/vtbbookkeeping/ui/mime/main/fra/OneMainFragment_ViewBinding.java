/*
 * Connects OneMainFragment's view fields to the views in its inflated layout. The constructor
 * looks up each id in the source view and assigns it with a type check, so it fails if a view is
 * missing or of the wrong class. unbind clears those fields again and can run only once per
 * binding.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

public class OneMainFragment_ViewBinding implements Unbinder {
  private OneMainFragment target;

  /**
   * Keeps target so that unbind can later clear the same fragment's fields.
   */
  public OneMainFragment_ViewBinding(OneMainFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_main_add, "field 'ivAdd'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_main_more, "field 'ivMore'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_main_day, "field 'tvDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_main_year, "field 'tvYear'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_main_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_main_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_main_balance, "field 'tvBalance'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OneMainFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, so the fragment holds no views after unbinding.
    target.rv = null;
    target.ivAdd = null;
    target.ivMore = null;
    target.tvDay = null;
    target.tvYear = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.tvBalance = null;
    target.container = null;
  }
}
