/*
 * Unit tests for MyCheck's static checks: blank and null-like strings, trimming trailing zeros
 * after a decimal point, and mobile, email, phone and password formats.
 */
package com.belronor.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyCheckTest {
    @Test
    public void isNullTakesBlankAndTheWordNull() {
        assertTrue(MyCheck.isNull(null));
        assertTrue(MyCheck.isNull(" "));
        assertTrue(MyCheck.isNull("null"));
        // "0" counts as a value, not as null.
        assertFalse(MyCheck.isNull("0"));
    }

    @Test
    public void trimZeroDropsOnlyTrailingDecimalZeros() {
        assertEquals("5", MyCheck.trimZero("5.00"));
        assertEquals("35.5", MyCheck.trimZero("35.50"));
        // A number without a decimal point keeps its zeros.
        assertEquals("100", MyCheck.trimZero("100"));
    }

    @Test
    public void mobileEmailAndPasswordChecks() {
        assertTrue(MyCheck.isMobile("13812345678"));
        // Ten digits are refused, as is the second digit 2 below.
        assertFalse(MyCheck.isMobile("1381234567"));
        assertFalse(MyCheck.isMobile("12812345678"));
        assertTrue(MyCheck.isEmail("a.b@example.com"));
        assertFalse(MyCheck.isEmail("a.b@example"));
        assertTrue(MyCheck.isPhone("010-12345678"));
        // Five characters are too short; six pass.
        assertFalse(MyCheck.isPsw("12345"));
        assertTrue(MyCheck.isPsw("123456"));
    }
}
