/*
 * Binds each view field of MineMainFragment from the inflated layout by resource id, and clears
 * the fields again on unbind. The field-name strings appear in the error that
 * findRequiredViewAsType raises when an id is missing or has a different view type, so a layout
 * change shows up when the view is created.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.widget.view.CustomCircleProgressBar;

public class MineMainFragment_ViewBinding implements Unbinder {
  private MineMainFragment target;

  /**
   * Each of the twelve views is required: if one is absent from the layout, construction fails
   * instead of leaving a null field.
   */
  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CustomCircleProgressBar.class);
    target.tvGeneralBudget = Utils.findRequiredViewAsType(source, R.id.tv_general_budget, "field 'tvGeneralBudget'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvEx = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvEx'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineMainFragment target = this.target;
    // Unbind works once per binding; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    target.llMessage = null;
    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;
    target.progressBar = null;
    target.tvGeneralBudget = null;
    target.tvSet = null;
    target.tvAll = null;
    target.tvSurplus = null;
    target.tvMonth = null;
    target.tvEx = null;
    target.container = null;
  }
}
