package com.lantalor.metalsrecycling.common;

import java.util.Date;

/**
 * Told the date picked in DialogUtils.showDatePickerDialog.
 */
public interface DateListener {
    void onDateSet(Date date);
}
