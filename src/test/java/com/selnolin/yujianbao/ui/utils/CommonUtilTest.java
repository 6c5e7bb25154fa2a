/*
 * Checks CommonUtil's phone-number and Chinese-text tests on fixed strings.
 */
package com.selnolin.yujianbao.ui.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the log-in, register and withdrawal forms rest on. */
public class CommonUtilTest {

    @Test
    public void mobileNumbers() {
        assertTrue(CommonUtil.isMobileNO("13800000001"));
        assertTrue(CommonUtil.isMobileNO("19912345678"));
        // Rejected, in order: ten digits, a 12 prefix, and a letter in place of the last digit.
        assertFalse(CommonUtil.isMobileNO("1380000001"));
        assertFalse(CommonUtil.isMobileNO("12800000001"));
        assertFalse(CommonUtil.isMobileNO("1380000000a"));
    }

    @Test
    public void chineseText() {
        assertTrue(CommonUtil.isContainChinese("abc密码"));
        // Letters, digits and punctuation alone give false.
        assertFalse(CommonUtil.isContainChinese("abc123!"));
    }
}
