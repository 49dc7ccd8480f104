package com.norvefen.analysis.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvefen.analysis.GlsAnalyst;
import com.norvefen.analysis.data.Data;

import java.util.Calendar;

public class DateTimeUtil {

    /**
     * Reads a 7-byte Date Time field (year UINT16, month, day, hours, minutes, seconds), or
     * returns null when fewer than 7 bytes remain. GlsAnalyst already decodes it this way.
     */
    @Nullable
    public static Calendar readDateTime(@NonNull final Data data, final int offset) {
        return GlsAnalyst.readDateTime(data, offset);
    }
}
