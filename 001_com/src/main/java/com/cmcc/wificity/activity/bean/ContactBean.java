/*
 * Serializable contact with a mobile number, a name and a list of further phone numbers. Equality
 * and hash code look only at dName and mobilePhone, so two contacts that differ only in dPhone
 * count as the same entry in a HashSet or as a HashMap key.
 */
package com.cmcc.wificity.activity.bean;

import java.io.Serializable;
import java.util.List;

public class ContactBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String mobilePhone;
    private String dName;
    private List<String> dPhone;
    
    public ContactBean()
    {
        
    }
    
    /**
     * Compares dName and mobilePhone with String.equals. An argument of any other type, or null,
     * goes to Object.equals, which tests identity, so the result is false.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean equal = false;
        if (o instanceof ContactBean)
        {
            ContactBean other = (ContactBean)o;
            if (this.dName.equals(other.getdName()) && this.mobilePhone.equals(other.getMobilePhone()))
            {
                equal = true;
            }
        }
        else
        {
            equal = super.equals(o);
        }
        return equal;  
    }
    
    @Override
    public int hashCode()
    {
        // Mixes the same two fields that equals compares, using 31 as the multiplier and 0 for a
        // null field. For example, a null name gives 31 * 0 plus the mobile number's hash, which
        // is just that hash.
        int result = (dName == null) ? 0 : dName.hashCode();
        result = 31 * result + ((mobilePhone == null) ? 0 : mobilePhone.hashCode());
        return result;
    }
    
    public String getMobilePhone()
    {
        return mobilePhone;
    }
    
    public String getdName()
    {
        return dName;
    }
    
    public List<String> getdPhone()
    {
        return dPhone;
    }
    
    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }
    
    public void setdName(String dName)
    {
        this.dName = dName;
    }
    
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getdPhone.
     */
    public void setdPhone(List<String> dPhone)
    {
        this.dPhone = dPhone;
    }
    
}
