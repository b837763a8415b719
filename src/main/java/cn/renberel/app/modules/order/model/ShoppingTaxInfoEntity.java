/*
 * Holds one row of an invoice list and builds the full row list from a JSON response.
 * parseInvoices emits a flat list with a header row before each non-empty section, electronic
 * invoices first and VAT invoices second. Header rows have type TYPE_ELECTRONIC and only
 * invoiceHead set, as their label; invoice rows have type TYPE_VAT. The isVat flag, not the type,
 * tells which section an invoice row is in, and isChecked starts false on every row.
 */
package cn.renberel.app.modules.order.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingTaxInfoEntity implements Serializable
{
    private static final long serialVersionUID = -8659655792078080577L;
    
    /**
     * parseInvoices never sets this, so every parsed row starts unchecked and selection comes only
     * through setChecked.
     */
    private boolean isChecked = false;
    public boolean isChecked()
    {
        return isChecked;
    }
    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }
    public boolean isVat()
    {
        return isVat;
    }
    public void setVat(boolean isVat)
    {
        this.isVat = isVat;
    }
    /**
     * An ordinary instance field despite its place among the methods; it defaults to false and
     * parseInvoices sets it true only on VAT invoice rows.
     */
    private boolean isVat = false;
    
    /**
     * In parseInvoices these values mark the row kind in type: 0 for each section header and 1 for
     * every invoice row, in either section.
     */
    public final static int TYPE_ELECTRONIC = 0;
    
    public final static int TYPE_VAT = 1;
    
    /**
     * parseInvoices does not fill quantity; only callers set it.
     */
    private int quantity;
    
    private String invoiceName;
    
    private String invoiceContent;
    
    public int getQuantity()
    {
        return quantity;
    }
    
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }
    
    public String getInvoiceName()
    {
        return invoiceName;
    }
    
    public void setInvoiceName(String invoiceName)
    {
        this.invoiceName = invoiceName;
    }
    
    public String getInvoiceContent()
    {
        return invoiceContent;
    }
    
    public void setInvoiceContent(String invoiceContent)
    {
        this.invoiceContent = invoiceContent;
    }
    
    public int getType()
    {
        return type;
    }
    
    public void setType(int type)
    {
        this.type = type;
    }
    
    /**
     * The row kind, holding TYPE_ELECTRONIC or TYPE_VAT as parseInvoices uses them.
     */
    private int type;
    
    private int taxId;
    
    private int invoiceType;
    
    private String invoiceHead;
    
    private String companyName;
    
    private String taxNo;
    
    private String registerAddress;
    
    private String registerPhone;
    
    private String bankName;
    
    private String bankNumber;
    
    /**
     * Copied from vatStatus for VAT rows only; electronic rows and headers keep 0.
     */
    private int vatStatus;
    
    public int getTaxId()
    {
        return taxId;
    }
    
    public void setTaxId(int taxId)
    {
        this.taxId = taxId;
    }
    
    public int getInvoiceType()
    {
        return invoiceType;
    }
    
    public void setInvoiceType(int invoiceType)
    {
        this.invoiceType = invoiceType;
    }
    
    public String getInvoiceHead()
    {
        return invoiceHead;
    }
    
    public void setInvoiceHead(String invoiceHead)
    {
        this.invoiceHead = invoiceHead;
    }
    
    public String getCompanyName()
    {
        return companyName;
    }
    
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    
    public String getTaxNo()
    {
        return taxNo;
    }
    
    public void setTaxNo(String taxNo)
    {
        this.taxNo = taxNo;
    }
    
    public String getRegisterAddress()
    {
        return registerAddress;
    }
    
    public void setRegisterAddress(String registerAddress)
    {
        this.registerAddress = registerAddress;
    }
    
    public String getRegisterPhone()
    {
        return registerPhone;
    }
    
    public void setRegisterPhone(String registerPhone)
    {
        this.registerPhone = registerPhone;
    }
    
    public String getBankName()
    {
        return bankName;
    }
    
    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }
    
    public String getBankNumber()
    {
        return bankNumber;
    }
    
    public void setBankNumber(String bankNumber)
    {
        this.bankNumber = bankNumber;
    }
    
    public int getVatStatus()
    {
        return vatStatus;
    }
    
    public void setVatStatus(int vatStatus)
    {
        this.vatStatus = vatStatus;
    }
    
    /**
     * [解析电子和增值税发票]
     */
    public static List<ShoppingTaxInfoEntity> parseInvoices(String response) throws JSONException
    {
        JSONObject obj = NBSJSONObjectInstrumentation.init(response);
        if (obj != null)
        {
            List<ShoppingTaxInfoEntity> result = new ArrayList<ShoppingTaxInfoEntity>();
            JSONArray electArray = obj.optJSONArray("electronicInvoices");
            int electCount = 0;
            if (electArray != null)
                electCount = electArray.length();
            
            if (electCount > 0)
            {
                ShoppingTaxInfoEntity item = new ShoppingTaxInfoEntity();
                item.setType(TYPE_ELECTRONIC); // 第一个是分组标题
                item.setVat(false);
                item.setInvoiceHead("电子发票");
                result.add(item);
                for (int i = 0; i < electCount; i++)
                {
                    // Every element must be a JSON object, since invoice is read without a null
                    // check.
                    JSONObject invoice = electArray.optJSONObject(i);
                    ShoppingTaxInfoEntity item2 = new ShoppingTaxInfoEntity();
                    item2.setType(TYPE_VAT);
                    item2.setVat(false);
                    // Electronic rows copy only type, head, name and content, so the company, tax
                    // and bank fields stay null.
                    item2.setInvoiceType(invoice.optInt("invoiceType"));
                    item2.setInvoiceHead(invoice.optString("invoiceHead"));
                    item2.setInvoiceName(invoice.optString("invoiceName"));
                    item2.setInvoiceContent(invoice.optString("invoiceContent"));
                    result.add(item2);
                }
            }
            
            JSONArray vatArray = obj.optJSONArray("vats");
            int vatCount = 0;
            if (vatArray != null)
                vatCount = vatArray.length();
            
            if (vatCount > 0)
            {
                // The second header has the same type as the first, so the two headers differ only
                // in their invoiceHead text.
                ShoppingTaxInfoEntity item = new ShoppingTaxInfoEntity();
                item.setType(TYPE_ELECTRONIC);
                item.setVat(false);
                item.setInvoiceHead("增值税发票");
                result.add(item);
                for (int i = 0; i < vatCount; i++)
                {
                    JSONObject invoice = vatArray.optJSONObject(i);
                    ShoppingTaxInfoEntity item2 = new ShoppingTaxInfoEntity();
                    item2.setType(TYPE_VAT);
                    // VAT rows copy the registration, tax and bank fields but not invoiceName or
                    // invoiceContent, which stay null.
                    item2.setVat(true);
                    item2.setTaxId(invoice.optInt("taxId"));
                    item2.setTaxNo(invoice.optString("taxNO"));
                    item2.setBankName(invoice.optString("bankName"));
                    item2.setBankNumber(invoice.optString("bankNumber"));
                    item2.setCompanyName(invoice.optString("commanyName"));
                    item2.setInvoiceHead(invoice.optString("invoiceHead"));
                    item2.setInvoiceType(invoice.optInt("invoiceType"));
                    item2.setRegisterAddress(invoice.optString("registerAddress"));
                    item2.setRegisterPhone(invoice.optString("registerPhone"));
                    item2.setVatStatus(invoice.optInt("vatStatus"));
                    result.add(item2);
                }
            }
            return result;
        }
        return null;
    }
    
}
