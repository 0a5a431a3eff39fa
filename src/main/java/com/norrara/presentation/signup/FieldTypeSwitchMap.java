/*
 * Tables that turn an ErrorField ordinal into a switch case number for the fragment's two lookup
 * methods: USERNAME is 1, EMAIL 2, PASSWORD 3 and CONFIRM_PASSWORD 4. Any other constant, such as
 * NONE, keeps the array default of 0 and falls to the default branch.
 */
package com.norrara.presentation.signup;

import com.norrara.presentation.audio.ErrorField;

public final class FieldTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ErrorField.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ErrorField.USERNAME.ordinal()] = 1;
        $EnumSwitchMapping$0[ErrorField.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$0[ErrorField.PASSWORD.ordinal()] = 3;
        $EnumSwitchMapping$0[ErrorField.CONFIRM_PASSWORD.ordinal()] = 4;
        // Sized from values(), so every constant has a slot even when it has no case of its own.
        $EnumSwitchMapping$1 = new int[ErrorField.values().length];
        $EnumSwitchMapping$1[ErrorField.USERNAME.ordinal()] = 1;
        $EnumSwitchMapping$1[ErrorField.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$1[ErrorField.PASSWORD.ordinal()] = 3;
        $EnumSwitchMapping$1[ErrorField.CONFIRM_PASSWORD.ordinal()] = 4;
    }
}
