package com.prilania.vtbbookkeeping.widget.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The app's own amount keyboard; its keys and their handling come from JokerKeyBoradHelper.
 */
public class JokerCustomKeyBoradView extends KeyboardView {

    /**
     * This two-argument constructor is what lets the view be inflated from a layout.
     */
    public JokerCustomKeyBoradView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
