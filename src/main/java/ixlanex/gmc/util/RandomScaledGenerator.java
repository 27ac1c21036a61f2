/*
 * Adds to the base TokenGenerator value a random number below one resource, times a second
 * resource, then subtracts a third; the multiplication binds before the addition and subtraction.
 */
package ixlanex.gmc.util;

import java.util.Random;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class RandomScaledGenerator extends TokenGenerator {
    @Override
    public final int generate() {
        return super.generate() + new Random().nextInt(Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa2))) * Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa1)) - Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnf16));
    }
}
