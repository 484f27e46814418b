/*
 * Stand-in for the time picker library com.bigkoo.pickerview, which no registry here serves: only
 * the members that OneMainFragment calls. show(view) hands on to Android's DatePickerDialog with
 * the date and range given, and reports the picked date to the listener.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
