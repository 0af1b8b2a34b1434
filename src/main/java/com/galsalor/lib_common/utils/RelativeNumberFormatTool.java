package com.galsalor.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts shown short: up to 9999 as they are, then in units of ten thousand with one decimal.
 * Style "PY" writes the unit in pinyin ("1.2w", "3.5kw" for ten million), any other style in
 * characters ("1.2万", "3.5亿").
 */
public class RelativeNumberFormatTool {

    /**
     * @param number a String, Long, Integer, Double... count; null or text that is no number
     *               counts as 0
     */
    public static String relativeNumberFormat(Object number, String style) {
        BigDecimal value = toNumber(number);
        boolean pinyin = "PY".equals(style);
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        if (pinyin) {
            if (value.compareTo(BigDecimal.valueOf(10000000)) < 0) {
                return oneDecimal(value, 10000) + "w";
            }
            return oneDecimal(value, 10000000) + "kw";
        }
        if (value.compareTo(BigDecimal.valueOf(100000000)) < 0) {
            return oneDecimal(value, 10000) + "万";
        }
        return oneDecimal(value, 100000000) + "亿";
    }

    private static BigDecimal toNumber(Object number) {
        if (number == null) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal value = new BigDecimal(String.valueOf(number).trim());
            return value.signum() < 0 ? BigDecimal.ZERO : value;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String oneDecimal(BigDecimal value, long unit) {
        BigDecimal scaled = value.divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN);
        return scaled.stripTrailingZeros().toPlainString();
    }
}
