package ixlanex.gmc.util;

/**
 * The generator for code 0: the base value of TokenGenerator as it is.
 */
public final class DefaultTokenGenerator extends TokenGenerator {
}
