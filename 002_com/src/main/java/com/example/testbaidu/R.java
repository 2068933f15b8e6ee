package com.example.testbaidu;

public final class R {
    public static final class id {
	public static final int bd_map=0x7f050000;
    }
    public static final class layout {
	public static final int activity_main1=0x7f030000;
    }
    public static final class string {
	public static final int app_name=0x7f040000;
    }
}
