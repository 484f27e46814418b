/*
 * Stand-in for the time picker library com.bigkoo.pickerview, which no registry here serves: only
 * the members that OneMainFragment calls. show(view) hands on to Android's DatePickerDialog with
 * the date and range given, and reports the picked date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final String title;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, String title) {
        this.context = context;
        this.listener = listener;
        this.date = date == null ? Calendar.getInstance() : date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
    }

    /**
     * Shows Android's DatePickerDialog, not the library's wheel picker, so hours and minutes are
     * never picked.
     */
    public void show(View v) {
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, dayOfMonth) -> {
            date.set(year, month, dayOfMonth);
            if (listener != null) {
                listener.onTimeSelect(date.getTime(), v);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.setTitle(title);
        dialog.show();
    }
}
