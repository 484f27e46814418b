package com.prilania.vtbbookkeeping.ui.mime.add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbbookkeeping.R;

/**
 * Binds the views of NewContentFragment by id; each lookup is required, so a missing view in the layout
 * fails at bind time.
 */
public class NewContentFragment_ViewBinding implements Unbinder {
  private NewContentFragment target;

  public NewContentFragment_ViewBinding(NewContentFragment target, View source) {
    this.target = target;

    // If R.id.recycler is missing or is not a RecyclerView, this throws and the message names
    // field 'rv'.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewContentFragment target = this.target;
    // Unbinding works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from keeping the destroyed view tree.
    target.rv = null;
  }
}
