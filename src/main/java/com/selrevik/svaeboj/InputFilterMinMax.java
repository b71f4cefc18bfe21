package com.selrevik.svaeboj;

import android.text.InputFilter;
import android.text.Spanned;

//*** Ограничивает числовое поле границами min..max
public class InputFilterMinMax implements InputFilter {
    private final int min, max;

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String value = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (value.isEmpty())
            return null;
        try {
            int input = Integer.parseInt(value);
            if (input >= min && input <= max)
                return null;
        } catch (NumberFormatException e) {
            // не число
        }
        return "";
    }
}
