/*
 * Divides the current epoch milliseconds by 1000 times one resource value, truncates to int and
 * adds a second resource value; a zero divisor throws ArithmeticException.
 */
package ixlanex.gmc.util;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class TimeTokenGenerator extends TokenGenerator {
    @Override
    public final int generate() {
        return (int) (System.currentTimeMillis() / (1000 * Long.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.app_fb_id)))) + Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa78));
    }
}
