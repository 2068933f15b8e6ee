package com.cmcc.wificity.busplusnew;

/**
 * Attribute IDs use type byte 0x01. The entry indices do not follow the listing order:
 * border_thickness is entry 0 although it is listed third. R$styleable stores these same numbers,
 * so the two tables have to agree.
 */
public final class R$attr {
    public static final int border_inside_color = 0x7f010001;
    public static final int border_outside_color = 0x7f010002;
    public static final int border_thickness = 0x7f010000;
    /**
     * defaultImage (0x7f010003) is the single member of R$styleable.WebImageView.
     */
    public static final int defaultImage = 0x7f010003;
}
