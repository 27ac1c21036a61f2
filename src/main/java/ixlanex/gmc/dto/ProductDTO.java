/*
 * Holds one product's fields for display and transfer. The string getters turn a null field into
 * an empty string, so callers can render or compare text without null checks. The setters store
 * values unchanged, including null. The like state is created on demand, so getUserLike never
 * returns null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class ProductDTO implements Serializable{

    private int ID;
    private String Name;
    private String Description;
    private String ProductPhoto;
    private double Price;
    private String ProductGroupName;

    private UserLikeDTO UserLike;

    public String getDescription() {
        if (Description == null)
            return "";
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public double getPrice() {
        return Price;
    }

    public String getProductGroupName() {
        if (ProductGroupName == null)
            return "";
        return ProductGroupName;
    }

    public String getProductPhoto() {
        if (ProductPhoto == null)
            return "";
        return ProductPhoto;
    }

    /**
     * Creates and keeps a default UserLikeDTO on the first read when unset, so repeated calls
     * return the same instance and changes made through it persist. After setUserLike(null), the
     * next read creates a fresh one.
     */
    public UserLikeDTO getUserLike() {
        if (UserLike == null)
            UserLike = new UserLikeDTO();
        return UserLike;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setProductGroupName(String productGroupName) {
        ProductGroupName = productGroupName;
    }

    public void setProductPhoto(String productPhoto) {
        ProductPhoto = productPhoto;
    }

    public void setUserLike(UserLikeDTO userLike) {
        UserLike = userLike;
    }
}
