/*
 * Holds seven public static char arrays, each built from a string constant when the class loads;
 * because they are public and non-final, any code can reassign them or change them in place.
 */
package ixlanex.gmc.adapter3;

public final class CharTable {
    public static char[] table1 = "KEY_TABLE_PLACEHOLDER_1".toCharArray();
    public static char[] table2 = "KEY_TABLE_PLACEHOLDER_2".toCharArray();
    public static char[] table3 = "KEY_TABLE_PLACEHOLDER_3".toCharArray();
    public static char[] table4 = "KEY_TABLE_PLACEHOLDER_4".toCharArray();
    public static char[] table5 = "KEY_TABLE_PLACEHOLDER_5".toCharArray();
    public static char[] table6 = "KEY_TABLE_PLACEHOLDER_6".toCharArray();
    public static char[] table7 = "KEY_TABLE_PLACEHOLDER_7".toCharArray();
}
