package ixlanex.gmc.util;

import java.util.Comparator;

import ixlanex.gmc.ddau.ImageItem;

public final class ItemOrderComparator
  implements Comparator
{
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    int i = ((ImageItem)paramObject1).getPosition();
    int j = ((ImageItem)paramObject2).getPosition();
    // Sorts ImageItem objects by ascending getPosition; equal positions compare as 0.
    if (i - j > 0)
      return 1;
    if (i - j < 0)
      return -1;
    return 0;
  }
}
