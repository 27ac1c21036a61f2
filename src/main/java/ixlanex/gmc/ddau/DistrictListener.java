/*
 * Declares no methods; the district fragment's listener field is read as this type.
 */
package ixlanex.gmc.ddau;

public interface DistrictListener {
}
