/*
 * Pairs a group name with its products for transfer. getName maps null to an empty string, but
 * getListProduct returns whatever was set, so it may be null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class ProductGroupWithProductDTO implements Serializable{

    private String Name;
    private List<ProductDTO> ListProduct;

    public List<ProductDTO> getListProduct() {
        return ListProduct;
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public void setListProduct(List<ProductDTO> listProduct) {
        ListProduct = listProduct;
    }

    public void setName(String name) {
        Name = name;
    }
}
