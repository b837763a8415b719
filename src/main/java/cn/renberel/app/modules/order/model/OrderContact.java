/*
 * Plain holder for an order's contact name, phone and address strings, each null until set; it
 * does no validation or parsing.
 */
package cn.renberel.app.modules.order.model;

public class OrderContact {
    private String contactName;
    /**
     * Kept as a String, so leading zeros and separators survive unchanged.
     */
    private String contactPhone;
    private String contactAddress;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }
}
