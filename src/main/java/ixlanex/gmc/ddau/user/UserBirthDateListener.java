/*
 * Copies a date chosen in the picker into the year, month and day fields of UserDetailEditActivity
 * and shows it in the birthday field as dd/MM/yyyy.
 */
package ixlanex.gmc.ddau.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class UserBirthDateListener implements DatePickerDialog.OnDateSetListener {
    final UserDetailEditActivity activity;

    UserBirthDateListener(UserDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // Stores the raw picker values, so mMonth stays zero-based.
        this.activity.mYear = year;
        this.activity.mMonth = month;
        this.activity.mDay = day;
        // shown as dd/MM/yyyy; the picker's month is zero-based
        StringBuilder stringBuilder = (new StringBuilder()).append((this.activity.mDay < 10) ? ("0" + this.activity.mDay) : Integer.valueOf(this.activity.mDay)).append("/");
        // Adding one gives a display month of 1 to 12, for example picker month 0 shows as "01"
        // and month 11 as "12".
        int displayMonth = this.activity.mMonth + 1;
        if (displayMonth < 10) {
            stringBuilder.append("0" + displayMonth).append("/");
            stringBuilder.append(this.activity.mYear);
            this.activity.mEt_Brithday.setText(stringBuilder);
            return;
        }
        stringBuilder.append(Integer.valueOf(displayMonth)).append("/");
        stringBuilder.append(this.activity.mYear);
        this.activity.mEt_Brithday.setText(stringBuilder);
    }
}
