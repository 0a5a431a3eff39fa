/*
 * Two lookup tables, built once when the class loads, turn an ErrorField ordinal into 1, 2 or 3
 * for username, email and bio.
 */
package com.norrara.presentation.ui.profile;

import com.norrara.presentation.audio.ErrorField;

public final class EditProfileFieldWhenMappings {
    /**
     * The table is sized by the enum's length, and any constant not set below keeps 0, so a branch
     * on it matches none of the three cases.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ErrorField.values().length];
    public static final int[] $EnumSwitchMapping$1;
    static {
        $EnumSwitchMapping$0[ErrorField.USERNAME.ordinal()] = 1;
        $EnumSwitchMapping$0[ErrorField.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$0[ErrorField.BIO.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[ErrorField.values().length];
        $EnumSwitchMapping$1[ErrorField.USERNAME.ordinal()] = 1;
        $EnumSwitchMapping$1[ErrorField.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$1[ErrorField.BIO.ordinal()] = 3;
    }
}
