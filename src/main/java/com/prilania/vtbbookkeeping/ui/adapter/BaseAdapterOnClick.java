/*
 * Click callback that adapters call with the tapped view, row index and row item.
 */
package com.prilania.vtbbookkeeping.ui.adapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int postion, Object object);
}
