package com.prilania.vtbbookkeeping.ui.mime.launcher;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

/**
 * Binds the views of LauncherActivity by id; each lookup is required, so a missing view in the layout
 * fails at bind time.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  /**
   * Uses the window's decor view, so call this only after the content view is set.
   */
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // Unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
