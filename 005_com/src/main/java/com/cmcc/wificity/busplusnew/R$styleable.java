package com.cmcc.wificity.busplusnew;

/**
 * These are index tables for custom view attributes. Each int[] lists attribute IDs from R$attr in
 * ascending order. The matching name_attr constant gives that attribute's position in the array,
 * and that position is used with the TypedArray returned by obtainStyledAttributes. An array and
 * its index constants must always change together.
 */
public final class R$styleable {
    /**  自定义图片控件
 */
    public static final int[] WebImageView = {0x7f010003};
    /**
     * This is index 0 in WebImageView, whose only element, 0x7f010003, is R$attr.defaultImage.
     * When the attribute is absent, a TypedArray getter returns the default passed in.
     */
    public static final int WebImageView_defaultImage = 0;
    /**  自定义圆角图片控件
 */
    public static final int[] roundedimageview = { 0x7f010000, 0x7f010001, 0x7f010002 };
    /**
     * Position 0 holds 0x7f010000 (border_thickness), position 1 holds 0x7f010001
     * (border_inside_color) and position 2 holds 0x7f010002 (border_outside_color). Thickness is
     * index 0 because its attr ID is the smallest, not because of the order these constants are
     * listed in.
     */
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
}
