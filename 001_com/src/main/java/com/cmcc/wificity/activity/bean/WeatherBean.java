/*
 * Serializable weather snapshot holding temperature, temperaturelimit, weather, aqi and aqiname,
 * all as strings. Numbers therefore reach callers unparsed, and any conversion or formatting
 * happens outside this class.
 */
package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class WeatherBean implements Serializable
{
    private String temperature;
    
    private String weather;
    
    private String aqiname;
    
    /**
     * Held as text. A reading of 42 is stored and returned as "42", and this class never parses
     * it.
     */
    private String aqi;
    
    private String temperaturelimit;
    
    public String getAqi()
    {
        return aqi;
    }
    
    public String getAqiname()
    {
        return aqiname;
    }
    
    public String getTemperature()
    {
        return temperature;
    }
    
    public String getTemperaturelimit()
    {
        return temperaturelimit;
    }
    
    public String getWeather()
    {
        return weather;
    }
    
    public void setAqi(String aqi)
    {
        this.aqi = aqi;
    }
    
    public void setAqiname(String aqiname)
    {
        this.aqiname = aqiname;
    }
    
    public void setTemperature(String temperature)
    {
        this.temperature = temperature;
    }
    
    public void setTemperaturelimit(String temperaturelimit)
    {
        this.temperaturelimit = temperaturelimit;
    }
    
    public void setWeather(String weather)
    {
        this.weather = weather;
    }
    
}
