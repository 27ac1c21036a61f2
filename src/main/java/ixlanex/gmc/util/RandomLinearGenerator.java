/*
 * Returns one integer string resource times a random number from 0 to 1210, plus a second resource
 * as an offset; both resources are parsed again on every call.
 */
package ixlanex.gmc.util;

import java.util.Random;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class RandomLinearGenerator extends TokenGenerator {
    @Override
    public final int generate() {
        return ((new Random().nextInt(1211)) * Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnf17))) + Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa7));
    }
}
