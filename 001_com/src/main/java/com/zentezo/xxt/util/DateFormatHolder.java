package com.zentezo.xxt.util;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {

    @Override
    protected final Object initialValue() {

        return new SimpleDateFormat("yyyy-MM-dd");
    }

}
