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
        // This is the field text as it would read after the edit, e.g. "2" followed by typed "5"
        // gives "25". Max 23 refuses that, and returning "" drops the keystroke.
        String value = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (value.isEmpty())
            return null;
        try {
            int input = Integer.parseInt(value);
            // a value shorter than min may still grow into min..max
            if (input <= max && (input >= min || value.length() < String.valueOf(min).length()))
                return null;
        } catch (NumberFormatException e) {
            // не число
        }
        return "";
    }
}
