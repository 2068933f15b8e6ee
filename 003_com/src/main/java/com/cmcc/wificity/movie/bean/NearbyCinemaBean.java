package com.cmcc.wificity.movie.bean;

import java.io.Serializable;
import java.util.List;

public class NearbyCinemaBean implements Serializable{

    private static final long serialVersionUID = 2455519818485863550L;
    
    public String code;
    public String message;
    public List<NearbyCinemaBean$Result> result;

}
