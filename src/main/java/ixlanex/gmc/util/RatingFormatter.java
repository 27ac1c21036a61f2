/*
 * Shows a rating out of five in a TextView and sets its color. Whole ratings get ".0" appended: 4
 * shows "4.0/5.0", while 3.5 shows "3.5/5.0".
 */
package ixlanex.gmc.util;

import android.content.res.Resources;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;

public final class RatingFormatter
{
  public static void bindRating(TextView textView, float rating, Resources resources)
  {
    if (rating-(int)rating != 0.0F)
      textView.setText(rating + "/5.0");
    else
      textView.setText((int)rating + ".0/5.0");
    textView.setTextColor(resources.getColor(R.color.ddau_color));
  }
}
