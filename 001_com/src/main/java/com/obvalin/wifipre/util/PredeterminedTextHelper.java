/*
 * Picks a default review text from string resources by a numeric type code and, for codes 3 and 5,
 * also by the merchant category label. Each of codes 1 to 5 maps to resources, and any other code
 * returns the empty string. Labels are compared exactly, except the spa category, which is
 * compared after lower-casing, so "养生SPA" matches too. Any exception while reading a resource is
 * printed, and the empty string is returned.
 */
package com.obvalin.wifipre.util;

import android.content.Context;

import com.cmcc.wificity.R;

public final class PredeterminedTextHelper {
    /**
     * 根据不同的标识（环境、服务、效果、明星等）获取不同的预设文本内容
     * @param type
     * @return
     */
    public static String getPredeterminedText(Context context, String label, int type) {
        String predeterminedText = "";
        try {
            switch (type) {
                case 1:
                    // 环境
                    predeterminedText = context.getString(R.string.predetermine_environment);
                    break;
                case 2:
                    // 服务
                    predeterminedText = context.getString(R.string.predetermine_serve);
                    break;
                case 3:
                    // 效果,需根据商户的"类目"来判断填写内容
                    if ("汽车服务".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_efficiency);
                    } else if ("婚庆礼仪".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_specialty);
                    } else if ("运动健身".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_facility);
                    } else if (label != null && "养生spa".equals(label.toLowerCase())) {
                        predeterminedText = context.getString(R.string.predetermine_effect);
                    } else if ("生活服务".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_efficiency);
                    } else if ("休闲娱乐".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_facility);
                    } else if ("美食".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_taste);
                    } else {
                        predeterminedText = context.getString(R.string.predetermine_taste);
                    }
                    break;
                case 4:
                    // 明星（星级）
                    predeterminedText = context.getString(R.string.predetermine_star_level);
                    break;
                case 5:
                    // 人均（价格）,需根据商户的"类目"来判断填写内容
                    if ("汽车服务".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_consume);
                    } else if ("婚庆礼仪".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_consume);
                    } else if ("运动健身".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_consume);
                    } else if (label != null && "养生spa".equals(label.toLowerCase())) {
                        predeterminedText = context.getString(R.string.predetermine_consume);
                    } else if ("生活服务".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_consume);
                    } else if ("休闲娱乐".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_per_capita);
                    } else if ("美食".equals(label)) {
                        predeterminedText = context.getString(R.string.predetermine_per_capita);
                    } else {
                        predeterminedText = context.getString(R.string.predetermine_per_capita);
                    }
                    break;

                // An unrecognised code leaves the result as the empty string.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return predeterminedText;
    }

}
