package com.cmcc.wificity.busplusnew;

public final class R {

}
