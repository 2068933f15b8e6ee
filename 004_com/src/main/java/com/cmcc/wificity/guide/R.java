package com.cmcc.wificity.guide;

public final class R {
}
