/*
 * A serializable holder for one shipment's tracking data on an order: carrier, tracking number,
 * status, time, address, contact and remark. It also holds its position in a list and a public
 * selection flag. It does no parsing; callers fill it through the setters.
 */
package cn.renberel.app.modules.order.model;

import java.io.Serializable;

public class ShoppingOrderLogisticItemEntity implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * An index supplied by the caller; nothing here keeps it in step with the object's actual
     * place in a list.
     */
    private int position;
    
    private String companyName;
    private String trackingNo;
    private String status;
    private String time;
    private String address;
    private String contact;
    private String remark;
    /**
     * Public and initialised to true, so every new instance starts selected and callers can change
     * it without a setter.
     */
    public boolean selected=true;
    
    public int getPosition()
    {
        return position;
    }
    
    public void setPosition(int position)
    {
        this.position = position;
    }
    
    public String getCompanyName()
    {
        return companyName;
    }
    
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    
    public String getTrackingNo()
    {
        return trackingNo;
    }
    
    public void setTrackingNo(String trackingNo)
    {
        this.trackingNo = trackingNo;
    }
    
    public String getStatus()
    {
        return status;
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    public String getTime()
    {
        return time;
    }
    
    public void setTime(String time)
    {
        this.time = time;
    }
    
    public String getAddress()
    {
        return address;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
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
    
    /**
     * Static, so it returns the class constant 1 whatever the instance.
     */
    public static long getVersion(){
    	   return serialVersionUID;
    	  }
    
}
