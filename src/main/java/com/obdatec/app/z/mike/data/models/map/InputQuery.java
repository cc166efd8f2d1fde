/*
 * Plain holder for the query parameters echoed back inside a Datafinder response: house number,
 * street, city, state, postal code, a free-form address, and a first and last name. It has no
 * annotations, so under Gson's default naming the capitalized field names are themselves the JSON
 * keys.
 */
package com.obdatec.app.z.mike.data.models.map;

public class InputQuery
{
    private String HouseNum;

    private String Street;

    private String PostalCode;

    private String State;

    private String Address;

    private String FirstName;

    private String LastName;

    private String City;

    public String getHouseNum() { return HouseNum; }

    public void setHouseNum(String HouseNum) {
        this.HouseNum = HouseNum;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String PostalCode) {
        this.PostalCode = PostalCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    @Override
    public String toString() {
        // Prints every field, so a null one shows as the text null.
        return "ClassPojo [HouseNum = " + HouseNum + ", Street = " + Street + ", PostalCode = " + PostalCode + ", State = " + State + ", Address = " + Address + ", FirstName = " + FirstName + ", LastName = " + LastName + ", City = " + City + "]";
    }
}
