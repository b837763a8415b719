/*
 * A plain serializable holder for one service station's details: name, location parts, contact
 * data, hours, distance, image and remark. It has no parsing or logic. Every field is text and the
 * setters store values as given, so whoever fills or reads it must do any formatting, for example
 * of distance or hours.
 */
package cn.renberel.app.modules.order.model;

import java.io.Serializable;

public class ServiceStationDetailEntity implements Serializable
{
    /**
     * An explicit serialVersionUID stops Java from deriving one from the class shape, so adding a
     * field does not by itself make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String stationName;
    private String address;
    private String phone;
    private String businessHours;
    /**
     * Stored as text, not a number, so sorting or comparing by distance needs parsing first.
     */
    private String distance;
    private String imageUrl;
    /**
     * province, city and district are kept apart from address, and nothing here combines them.
     */
    private String province;
    private String city;
    private String district;
    private String contact;
    private String remark;
    
    public String getStationName()
    {
        return stationName;
    }
    public void setStationName(String stationName)
    {
        this.stationName = stationName;
    }
    public String getAddress()
    {
        return address;
    }
    public void setAddress(String address)
    {
        this.address = address;
    }
    public String getPhone()
    {
        return phone;
    }
    public void setPhone(String phone)
    {
        this.phone = phone;
    }
    public String getBusinessHours()
    {
        return businessHours;
    }
    public void setBusinessHours(String businessHours)
    {
        this.businessHours = businessHours;
    }
    public String getDistance()
    {
        return distance;
    }
    public void setDistance(String distance)
    {
        this.distance = distance;
    }
    public String getImageUrl()
    {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }
    public String getProvince()
    {
        return province;
    }
    public void setProvince(String province)
    {
        this.province = province;
    }
    public String getCity()
    {
        return city;
    }
    public void setCity(String city)
    {
        this.city = city;
    }
    public String getDistrict()
    {
        return district;
    }
    public void setDistrict(String district)
    {
        this.district = district;
    }
    public String getContact()
    {
        return contact;
    }
    public void setContact(String contact)
    {
        this.contact = contact;
    }
    public String getRemark()
    {
        return remark;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    
}
