/*
 * Orders ImageItem objects by ascending getPosition and returns only -1, 0 or 1; for example,
 * positions 2 and 5 compare as -1.
 */
package ixlanex.gmc.util;

import java.util.Comparator;

import ixlanex.gmc.ddau.ImageItem;

public final class ItemOrderComparator
  implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    int firstPosition = ((ImageItem)first).getPosition();
    int secondPosition = ((ImageItem)second).getPosition();
    if (firstPosition - secondPosition > 0)
      return 1;
    if (firstPosition - secondPosition < 0)
      return -1;
    return 0;
  }
}
