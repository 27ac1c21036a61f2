/*
 * An empty final class with no members.
 */
package ixlanex.gmc.ddau;

public final class Placeholder {
}
