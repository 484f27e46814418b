/*
 * Fills NewContentActivity's view fields by looking up each id under a root view, and empties them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. The target must already have its content view set, or the lookups fail.
 */
package com.prilania.vtbbookkeeping.ui.mime.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.widget.view.JokerCustomKeyBoradView;

public class NewContentActivity_ViewBinding implements Unbinder {
  private NewContentActivity target;

  public NewContentActivity_ViewBinding(NewContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewContentActivity_ViewBinding(NewContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_new_cancle, "field 'tvCancle'", TextView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_new, "field 'pageView'", ViewPager.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.keyboard_temp = Utils.findRequiredViewAsType(source, R.id.keyboard_temp, "field 'keyboard_temp'", JokerCustomKeyBoradView.class);
    target.llKeborad = Utils.findRequiredViewAsType(source, R.id.ll_keborad, "field 'llKeborad'", LinearLayout.class);
    // viewKeborad is a plain View, so it needs no cast.
    target.viewKeborad = Utils.findRequiredView(source, R.id.view_keborad, "field 'viewKeborad'");
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewContentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    target.tvCancle = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.pageView = null;
    target.etInput = null;
    target.etNote = null;
    target.keyboard_temp = null;
    target.llKeborad = null;
    target.viewKeborad = null;
    target.layout_ad = null;
  }
}
