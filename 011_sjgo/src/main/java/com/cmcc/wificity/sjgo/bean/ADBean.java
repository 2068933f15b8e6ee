package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class ADBean implements Serializable {

}
