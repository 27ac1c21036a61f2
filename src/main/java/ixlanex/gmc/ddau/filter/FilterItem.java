/*
 * Converts each kind of filter DTO list (provinces, sub-categories, districts, purposes, product
 * kinds, facilities) into a uniform serializable list of id and name pairs for display. Each of
 * the six factories walks its input in order and creates one item per kept DTO, with an empty
 * subtitle. Only fromSubCategories skips entries, keeping those whose category id equals the one
 * given.
 */
package ixlanex.gmc.ddau.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUDistrictDTO;
import ixlanex.gmc.dto.DDAUFacilityDTO;
import ixlanex.gmc.dto.DDAUProductKindDTO;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.DDAUPurposeDTO;
import ixlanex.gmc.dto.DDAUSubCategoryDTO;

public final class FilterItem implements Serializable {
	/**
	 * Returns a new list even for empty input; a null list fails at the loop with a
	 * NullPointerException.
	 */
	public static List<FilterItem> fromProvinces(List<DDAUProvinceDTO> provinces) {
		List<FilterItem> results = new ArrayList<FilterItem>();

		for (DDAUProvinceDTO dto : provinces) {
			FilterItem item = new FilterItem();
			item.id = dto.getID();
			item.name = dto.getName();
			item.subtitle = "";
			results.add(item);
		}

		return results;
	}

	/**
	 * For example, with categoryID 3 and sub-categories whose category ids are 3, 5, 3, the result
	 * holds the first and third, in that order.
	 */
	public static List<FilterItem> fromSubCategories(List<DDAUSubCategoryDTO> subCategories, int categoryID) {
		List<FilterItem> results = new ArrayList<FilterItem>();

		for (DDAUSubCategoryDTO dto : subCategories) {
			if (dto.getCategoryID() == categoryID) {
				FilterItem item = new FilterItem();
				item.id = dto.getID();
				item.name = dto.getName();
				item.subtitle = "";
				results.add(item);
			}
		}

		return results;
	}

	public static List<FilterItem> fromDistricts(List<DDAUDistrictDTO> districts) {
		List<FilterItem> results = new ArrayList<FilterItem>();
		for (DDAUDistrictDTO dto : districts) {
			FilterItem item = new FilterItem();
			item.id = dto.getID();
			item.name = dto.getName();
			item.subtitle = "";
			results.add(item);
		}
		return results;
	}

	public static List<FilterItem> fromPurposes(List<DDAUPurposeDTO> purposes) {
		List<FilterItem> results = new ArrayList<FilterItem>();

		for (DDAUPurposeDTO purpose : purposes) {
			FilterItem item = new FilterItem();
			item.id = purpose.getID();
			item.name = purpose.getName();
			item.subtitle = "";
			results.add(item);
		}

		return results;
	}

	public static List<FilterItem> fromProductKinds(List<DDAUProductKindDTO> productKinds) {
		List<FilterItem> results = new ArrayList<FilterItem>();

		for (DDAUProductKindDTO productKind : productKinds) {
			FilterItem item = new FilterItem();
			item.id = productKind.getID();
			item.name = productKind.getName();
			item.subtitle = "";
			results.add(item);
		}

		return results;
	}

	public static List<FilterItem> fromFacilities(List<DDAUFacilityDTO> facilities) {
		List<FilterItem> results = new ArrayList<FilterItem>();

		for (DDAUFacilityDTO dto : facilities) {
			FilterItem item = new FilterItem();
			item.id = dto.getID();
			item.name = dto.getName();
			item.subtitle = "";
			results.add(item);
		}

		return results;
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Never returns null, so FilterItemAdapter can pass the result straight to setText.
	 */
	public String getName() {
		return this.name != null ? this.name : "";
	}

	/**
	 * Set only by the factories, as the class has no setters.
	 */
	private int id;
	private String subtitle;
	private String name;

}
