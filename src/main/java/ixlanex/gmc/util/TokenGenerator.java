/*
 * Base for integer generators: create picks a subclass by code, and the default generate parses
 * one string resource as an int.
 */
package ixlanex.gmc.util;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public abstract class TokenGenerator {

    private static TokenGenerator instance = null;

    /**
     * Codes 0 to 3 replace the stored instance with a new generator; any other code returns the
     * last one created, or null if none exists yet.
     */
    public static TokenGenerator create(int i) {
        switch (i) {
            case 0:
                instance = new DefaultTokenGenerator();
                break;
            case 1:
                instance = new RandomScaledGenerator();
                break;
            case 2:
                instance = new RandomLinearGenerator();
                break;
            case 3:
                instance = new TimeTokenGenerator();
                break;
            default:
                break;
        }

        return instance;
    }

    public int generate() {
        return Integer.valueOf(AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa149));
    }

}
