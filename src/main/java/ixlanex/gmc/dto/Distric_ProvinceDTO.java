/*
 * Pairs a province with an optional district and builds a display name from the two, loading each
 * through ProvinceDao or DistrictDao.
 */
package ixlanex.gmc.dto;

import java.util.List;

import ixlanex.gmc.database.DistrictDao;
import ixlanex.gmc.database.ProvinceDao;

public class Distric_ProvinceDTO {

	private DDAUProvinceDTO province;
	private DDAUDistrictDTO district;
	
	public static Distric_ProvinceDTO create(int province){
		Distric_ProvinceDTO result = new Distric_ProvinceDTO();
		
		DDAUProvinceDTO provinceItem = ProvinceDao.getById(province);
		result.setProvince(provinceItem);
		result.setDistrict(null);
		return result;
	}
	/**
	 * Loads the district by ID, widened to long for DistrictDao.getById, then takes the first
	 * province in lst whose ID matches the district's ProvinceID; if none matches, province stays
	 * null.
	 */
	public static Distric_ProvinceDTO create(int distric, List<DDAUProvinceDTO> lst){
		Distric_ProvinceDTO result = new Distric_ProvinceDTO();
		DDAUDistrictDTO dis = DistrictDao.getById((long) distric);
		result.setDistrict(dis);
		
		for(DDAUProvinceDTO item: lst){
			if(item.getID() == dis.getProvinceID()){
				result.setProvince(item);
				break;
			}
		}
		return result;
	}
	
	public DDAUDistrictDTO getDistrict() {
		return district;
	}
	/**
	 * Province must be set, since both branches call its getName. For example, district "A" with
	 * province "B" gives "A-B", while no district or the ID -1 sentinel gives just "B".
	 */
	public String getFullName() {
		return district == null || district.getID() == DDAUDistrictDTO.idAlldistric ?
				this.province.getName()
				: district.getName()+"-"+province.getName();
	}
	public DDAUProvinceDTO getProvince() {
		return province;
	}
	public void setDistrict(DDAUDistrictDTO district) {
		this.district = district;
	}
	public void setProvince(DDAUProvinceDTO province) {
		this.province = province;
	}
	
	
	
}
