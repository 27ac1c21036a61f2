package ixlanex.gmc.util;

import android.content.res.Resources;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;

public final class RatingFormatter
{
  public static void bindRating(TextView paramTextView, float paramFloat, Resources paramResources)
  {
    // Examples: 4 shows "4.0/5.0" and 3.5 shows "3.5/5.0", both in ddau_color.
    if (paramFloat-(int)paramFloat != 0.0F)
      paramTextView.setText(paramFloat + "/5.0");
    else
      paramTextView.setText((int)paramFloat + ".0/5.0");
    paramTextView.setTextColor(paramResources.getColor(R.color.ddau_color));
  }
}
