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
        // Stores the raw picker values, so birthMonth stays zero-based.
        this.activity.birthYear = year;
        this.activity.birthMonth = month;
        this.activity.birthDay = day;
        // shown as dd/MM/yyyy; the picker's month is zero-based
        StringBuilder stringBuilder = (new StringBuilder()).append((this.activity.birthDay < 10) ? ("0" + this.activity.birthDay) : Integer.valueOf(this.activity.birthDay)).append("/");
        // Day and month below 10 are zero-padded. For example, day 5, month 0, year 1990 gives
        // 05/01/1990.
        int displayMonth = this.activity.birthMonth + 1;
        if (displayMonth < 10) {
            stringBuilder.append("0" + displayMonth).append("/");
            stringBuilder.append(this.activity.birthYear);
            this.activity.birthdayEdit.setText(stringBuilder);
            return;
        }
        stringBuilder.append(Integer.valueOf(displayMonth)).append("/");
        stringBuilder.append(this.activity.birthYear);
        this.activity.birthdayEdit.setText(stringBuilder);
    }
}
