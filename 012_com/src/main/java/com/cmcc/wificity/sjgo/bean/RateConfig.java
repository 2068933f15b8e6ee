package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class RateConfig implements Serializable {

}
