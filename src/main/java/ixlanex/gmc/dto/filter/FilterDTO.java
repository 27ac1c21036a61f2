/*
 * Holds the state of one listing search: free text, sort order, a top count, a nearby circle,
 * price and time bounds, and several id selections stored as comma-separated strings. The
 * constructor runs resetFilter, so every string starts as "" and most numbers start at -1, and the
 * parsing methods rely on that. The list methods split an id string, parse each entry, and resolve
 * it through a DAO or SubCategoryCache. They skip entries that fail to parse or resolve, and they
 * treat -1 as select all. The plain string getters for districts, facilities, product kinds and
 * purposes hide the exact "-1" marker by returning "".
 */
package ixlanex.gmc.dto.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.database.DistrictDao;
import ixlanex.gmc.database.FacilityDao;
import ixlanex.gmc.database.ProductKindDao;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.database.PurposeDao;
import ixlanex.gmc.database.SubCategoryCache;
import ixlanex.gmc.dto.DDAUDistrictDTO;
import ixlanex.gmc.dto.DDAUFacilityDTO;
import ixlanex.gmc.dto.DDAUProductKindDTO;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.DDAUPurposeDTO;
import ixlanex.gmc.dto.DDAUSubCategoryDTO;

public class FilterDTO implements Serializable {
	private String searchString;
	private String sortOrder;
	private String filterString;
	private int filterOption;
	private boolean getDeleted;
	private int topCount;
	private String themeIDs;
	private String areaIDs;
	/**
	 * Centre and radius of a nearby search; resetFilter sets all three to -1.
	 */
	private double nearbyRadius;
	private double nearbyLat;
	private double nearbyLng;
	/**
	 * Comma-separated district ids such as "3,7". The exact text "-1" is what isAllDistric tests,
	 * while the reset value "" is read as all by getDistricIdList and getStringDistric.
	 */
	private String districID;
	private String provinceID;
	/**
	 * Like districID, these id fields hold comma-separated numbers, and the list methods below
	 * read an entry of -1 as select all.
	 */
	private String categoryIDs;
	private String subCategoryIDs;
	private String purposeIDs;
	private String productkindIDs;
	/**
	 * Opening and closing time bounds, both -1 after reset.
	 */
	private long timeOpen;
	private long timeClose;
	private String facilityIDs;
	/**
	 * Price bounds, -1 after reset. strprice and strTimeService are free text kept beside them and
	 * are never parsed here.
	 */
	private double minPrice;
	private double maxPrice;
	private String strprice;
	private String strTimeService;

	/**
	 * Delegates to resetFilter so that no String field is null, because the split, equals and
	 * length calls below depend on that.
	 */
	public FilterDTO() {
		this.resetFilter();
	}

	public String getAreaIDs() {
		return this.areaIDs;
	}

	public String getCategoryIDs() {
		return this.categoryIDs;
	}

	/**
	 * Entries that do not parse or are not found in SubCategoryCache are skipped. An empty string
	 * splits into one empty entry, fails to parse, and gives an empty list. A -1 stops the scan
	 * and appends every cached sub-category whose category id equals category_id, keeping items
	 * already found: "5,-1" with category 2 gives item 5, then all of category 2.
	 */
	public List<DDAUSubCategoryDTO> getCategorySubList(int category_id) {
		List<DDAUSubCategoryDTO> lst = new ArrayList<DDAUSubCategoryDTO>();
		String arr[] = this.subCategoryIDs.split(",");
		for (String str_sub_category_id : arr) {
			try {
				int sub_category_id = Integer.parseInt(str_sub_category_id);
				if (sub_category_id == -1) {
					List<DDAUSubCategoryDTO> list = SubCategoryCache.getAll();
					List<DDAUSubCategoryDTO> subCategories = this
							.getListCategorySubWithCategoryId(list, category_id);
					lst.addAll(subCategories);
					return lst;
				}
				DDAUSubCategoryDTO item = SubCategoryCache
						.getById(sub_category_id);
				if (item != null) {
					lst.add(item);
				}
			} catch (Exception e) {
				// do nothing
			}
		}
		return lst;
	}

	public String getDistricID() {
		// Only the exact value "-1" is hidden; a value such as "-1,4" is returned unchanged.
		if (districID.equals("-1")) {
			return "";
		}
		return districID;
	}

	/**
	 * An empty selection becomes the single id -1, so callers get the all marker instead of an
	 * empty list. Otherwise entries that fail to parse are dropped, e.g. "3,x,5" gives [3, 5].
	 */
	public List<Integer> getDistricIdList() {
		List<Integer> list = new ArrayList<Integer>();
		if (districID.length() == 0) {
			list.add(-1);
		} else {
			String arr[] = districID.split(",");
			for (String item : arr) {
				try {
					int id = Integer.parseInt(item);
					list.add(id);
				} catch (Exception e) {
					// do nothing
				}
			}
		}
		return list;
	}

	/**
	 * Each id is looked up in DistrictDao before it is tested, so a -1 still reaches getById. On
	 * -1, any districts already collected are discarded and the result is the single entry from
	 * DDAUDistrictDTO.getDistricAll. An empty districID gives an empty list here, unlike
	 * getDistricIdList.
	 */
	public List<DDAUDistrictDTO> getDistricList() {
		List<DDAUDistrictDTO> lst = new ArrayList<DDAUDistrictDTO>();
		String arr[] = districID.split(",");
		for (String str_district_id : arr) {
			try {
				int district_id = Integer.parseInt(str_district_id);
				DDAUDistrictDTO item = DistrictDao
						.getById((long) district_id);
				if (item != null) {
					lst.add(item);
				}
				// Neu chon tat ca xoa het
				if (district_id == -1) {
					lst = new ArrayList<DDAUDistrictDTO>();
					DDAUDistrictDTO ddau_district = DDAUDistrictDTO
							.getDistricAll();
					lst.add(ddau_district);
					return lst;
				}
			} catch (Exception e) {
				// do nothing
			}
		}

		return lst;
	}

	public String getFacilityIDs() {
		// Same masking as getDistricID: only the exact "-1" becomes "".
		if (facilityIDs.equals("-1")) {
			return "";
		}
		return facilityIDs;
	}

	/**
	 * Resolves facilityIDs through FacilityDao. A -1 appends FacilityDao.getAll to the items
	 * already found and returns at once; ids that fail to parse or resolve are skipped.
	 */
	public List<DDAUFacilityDTO> getFacilityList() {
		List<DDAUFacilityDTO> lst = new ArrayList<DDAUFacilityDTO>();
		String arr[] = this.facilityIDs.split(",");
		for (String str_item : arr) {
			try {
				int item_id = Integer.parseInt(str_item);
				if (item_id == -1) {
					List<DDAUFacilityDTO> list = FacilityDao.getAll();
					lst.addAll(list);
					return lst;
				}
				DDAUFacilityDTO item = FacilityDao.getById(item_id);
				if (item != null) {
					lst.add(item);
				}
			} catch (Exception e) {
				// do nothing
			}
		}

		return lst;
	}

	public int getFilterOption() {
		return this.filterOption;
	}

	public String getFilterString() {
		return this.filterString;
	}

	public boolean getGetDeleted() {
		return this.getDeleted;
	}

	/**
	 * Keeps the entries of source whose category id matches, in source order, without changing
	 * source.
	 */
	protected List<DDAUSubCategoryDTO> getListCategorySubWithCategoryId(
			List<DDAUSubCategoryDTO> source, int category_id) {
		List<DDAUSubCategoryDTO> lst = new ArrayList<DDAUSubCategoryDTO>();
		for (DDAUSubCategoryDTO item : source) {
			if (item.getCategoryID() == category_id) {
				lst.add(item);
			}
		}
		return lst;
	}

	public double getMaxPrice() {
		return maxPrice;
	}

	public double getMinPrice() {
		return minPrice;
	}

	public double getNearbyLat() {
		return this.nearbyLat;
	}

	public double getNearbyLng() {
		return this.nearbyLng;
	}

	public double getNearbyRadius() {
		return this.nearbyRadius;
	}

	/**
	 * Same scheme as getFacilityList, over ProductKindDao.
	 */
	public List<DDAUProductKindDTO> getProductKindList() {
		List<DDAUProductKindDTO> lst = new ArrayList<DDAUProductKindDTO>();
		String arr[] = this.productkindIDs.split(",");
		for (String str_item : arr) {
			try {
				int item_id = Integer.parseInt(str_item);
				if (item_id == -1) {
					List<DDAUProductKindDTO> list = ProductKindDao.getAll();
					lst.addAll(list);
					return lst;
				}
				DDAUProductKindDTO item = ProductKindDao.getById(item_id);
				if (item != null) {
					lst.add(item);
				}
			} catch (Exception e) {
				// do nothing
			}
		}

		return lst;
	}

	public String getProductkindIDs() {
		if (productkindIDs.equals("-1")) {
			return "";
		}
		return this.productkindIDs;
	}

	public String getProvinceID() {
		return this.provinceID;
	}

	/**
	 * Parses a single province id: "" and non-numeric text such as "3,4" both give -1, and "12"
	 * gives 12.
	 */
	public int getProvinceIDint() {
		if (provinceID.length() == 0) {
			return -1;
		}
		try {
			int id = Integer.parseInt(provinceID);
			return id;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Looks the province up by getProvinceIDint, so an unset province queries id -1; when no
	 * province comes back, the all label is returned.
	 */
	public String getProvinceName() {
		DDAUProvinceDTO item = ProvinceDao.getById(this.getProvinceIDint());
		if (item != null) {
			return item.getName();
		}
		return "Tất cả";
	}

	public String getPurposeIDs() {
		if (purposeIDs.equals("-1")) {
			return "";
		}
		return this.purposeIDs;
	}

	/**
	 * Same scheme as getFacilityList, over PurposeDao.
	 */
	public List<DDAUPurposeDTO> getPurposeList() {
		List<DDAUPurposeDTO> lst = new ArrayList<DDAUPurposeDTO>();
		String arr[] = this.purposeIDs.split(",");
		for (String str_item : arr) {
			try {
				int item_id = Integer.parseInt(str_item);
				if (item_id == -1) {
					List<DDAUPurposeDTO> list = PurposeDao.getAll();
					lst.addAll(list);
					return lst;
				}
				DDAUPurposeDTO item = PurposeDao.getById(item_id);
				if (item != null) {
					lst.add(item);
				}
			} catch (Exception e) {
				// do nothing
			}
		}

		return lst;
	}

	public String getSearchString() {
		return this.searchString;
	}

	public String getSortOrder() {
		return this.sortOrder;
	}

	public String getStrTimeService() {
		return strTimeService;
	}

	/**
	 * Each name is prefixed with ", " and substring(2) strips the first separator: "3,5" gives ",
	 * A, B", then "A, B". A -1 anywhere returns the all label, even after names were found. If no
	 * entry resolves to a district, the all label is returned.
	 */
	public String getStringDistric() {
		if (districID.length() != 0) {
			String result = "";
			String arr[] = districID.split(",");
			for (String str_id : arr) {
				try {
					int id = Integer.parseInt(str_id);
					DDAUDistrictDTO item = DistrictDao.getById((long) id);
					if (item != null) {
						result += ", " + item.getName();
					}
					if (id == -1) {
						return "Chọn quận: Tất cả";
					}
				} catch (Exception e) {
					// do nothing
				}
			}
			if (result.length() == 0) {
				return "Chọn quận: Tất cả";
			}
			return "Chọn quận: " + result.substring(2);
		}
		return "Chọn quận: Tất cả";
	}

	public String getStrprice() {
		return strprice;
	}

	public String getSubCategoryIDs() {
		return subCategoryIDs;
	}

	public String getThemeIDs() {
		return this.themeIDs;
	}

	public long getTimeClose() {
		return timeClose;
	}

	public long getTimeOpen() {
		return this.timeOpen;
	}

	public int getTopCount() {
		return this.topCount;
	}

	/**
	 * True only for the exact "-1". Both the reset value "" and setDistricID(-1), which stores "",
	 * give false.
	 */
	public boolean isAllDistric() {
		return districID.equals("-1");
	}

	/**
	 * True only when purposeIDs is exactly "-1", as stored by setPurposeIDs(-1); "-1,3" gives
	 * false.
	 */
	public boolean isSelectAllPurpose() {
		return this.purposeIDs.equals("-1");
	}

	/**
	 * Numbers go to -1 and strings to "", except for three fields: filterOption gets 0, getDeleted
	 * gets false, and sortOrder gets a default sort kept in URL-encoded form.
	 */
	public void resetFilter() {
		this.searchString = "";
		this.sortOrder = "CreateDate%20desc";
		this.filterString = "";
		this.filterOption = 0;
		this.getDeleted = false;
		this.topCount = -1;
		this.themeIDs = "";
		this.areaIDs = "";
		this.nearbyRadius = -1;
		this.nearbyLat = -1;
		this.nearbyLng = -1;
		this.districID = "";
		this.provinceID = "";
		this.categoryIDs = "";
		this.subCategoryIDs = "";
		this.purposeIDs = "";
		this.productkindIDs = "";
		this.minPrice = -1;
		this.maxPrice = -1;
		this.timeOpen = -1;
		this.timeClose = -1;
		this.facilityIDs = "";
		this.strprice = "";
		this.strTimeService = "";
	}

	public void setAreaIDs(String areaIDs) {
		this.areaIDs = areaIDs;
	}

	public void setCategoryIDs(String categoryIDs) {
		this.categoryIDs = categoryIDs;
	}

	/**
	 * Maps -1 to "", the reset value, rather than the "-1" marker; any other id is stored as its
	 * decimal text, e.g. 7 becomes "7".
	 */
	public void setDistricID(int districID) {
		if (districID == -1) {
			this.districID = "";
		} else {
			this.districID = districID + "";
		}
	}

	/**
	 * Stores the text unchecked. A null here makes the district methods throw NullPointerException
	 * when they call length, split or equals.
	 */
	public void setDistricID(String districID) {
		this.districID = districID;
	}

	/**
	 * Stores the number as text, so -1 becomes the "-1" select-all marker that getFacilityList and
	 * getFacilityIDs recognise.
	 */
	public void setFacilityIDs(int facilityIDs) {
		this.facilityIDs = facilityIDs + "";
	}

	public void setFacilityIDs(String facilityIDs) {
		this.facilityIDs = facilityIDs;
	}

	public void setFilterOption(int filterOption) {
		this.filterOption = filterOption;
	}

	public void setFilterString(String filterString) {
		this.filterString = filterString;
	}

	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setGetDeleted(Boolean getDeleted) {
		this.getDeleted = getDeleted;
	}

	public void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}

	public void setNearbyLat(double nearbyLat) {
		this.nearbyLat = nearbyLat;
	}

	public void setNearbyLng(double nearbyLng) {
		this.nearbyLng = nearbyLng;
	}

	public void setNearbyRadius(double nearbyRadius) {
		this.nearbyRadius = nearbyRadius;
	}

	/**
	 * Like setFacilityIDs(int): -1 becomes the select-all marker.
	 */
	public void setProductkindIDs(int productkindIDs) {
		this.productkindIDs = productkindIDs + "";
	}

	public void setProductkindIDs(String productkindIDs) {
		this.productkindIDs = productkindIDs;
	}

	/**
	 * Like setDistricID(int): -1 clears the province to "", which getProvinceIDint reads back as
	 * -1.
	 */
	public void setProvinceID(int provinceID) {
		if (provinceID == -1) {
			this.provinceID = "";
		} else {
			this.provinceID = provinceID + "";
		}
	}

	public void setProvinceID(String provinceID) {
		this.provinceID = provinceID;
	}

	/**
	 * Like setFacilityIDs(int): -1 becomes the "-1" marker that isSelectAllPurpose tests.
	 */
	public void setPurposeIDs(int purposeIDs) {
		this.purposeIDs = purposeIDs + "";
	}

	public void setPurposeIDs(String purposeIDs) {
		this.purposeIDs = purposeIDs;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setStrTimeService(String strTimeService) {
		this.strTimeService = strTimeService;
	}

	public void setStrprice(String strprice) {
		this.strprice = strprice;
	}

	public void setSubCategoryIDs(String subCategoryIDs) {
		this.subCategoryIDs = subCategoryIDs;
	}

	public void setThemeIDs(String themeIDs) {
		this.themeIDs = themeIDs;
	}

	public void setTimeClose(long timeClose) {
		this.timeClose = timeClose;
	}

	public void setTimeOpen(long timeOpen) {
		this.timeOpen = timeOpen;
	}

	public void setTopCount(int topCount) {
		this.topCount = topCount;
	}
}
