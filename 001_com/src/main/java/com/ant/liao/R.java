package com.ant.liao;

public final class R {

    public static final class drawable {
        public static final int icon = 0x7f030b6f;
    }

    public static final class string {
        public static final int app_name = 0x7f0d07c8;
    }
}
