/*
 * Robolectric tests for two classes that need Android. One puts more entries into zak than it
 * keeps, to show which entry goes. The other reads attribute values back through the b_2 styleable
 * indexes from a built attribute set.
 */
package com.briravo.ultragamebooster;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.gms.internal.base.zak;
import com.valderen.snowfall.b_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The library-like classes that need Android: the drawable cache and the snowfall attributes.
 */
public class LibraryAndroidTest extends AppTestBase {

    @Test
    public void drawableCacheKeepsTheTenMostRecent() {
        zak cache = new zak();
        // Eleven puts against a size of ten: keys 0 to 10 go in, and key 0, the first one put, is
        // the one dropped.
        for (int i = 0; i < 11; i++) {
            cache.put(i, new android.graphics.drawable.ColorDrawable());
        }
        assertEquals(10, cache.size());
        assertNull(cache.get(0));
    }

    @Test
    public void snowfallIndexesReadTheirOwnAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snowflakesNum, "150")
                .addAttribute(R.attr.snowflakeAlphaMin, "40")
                .addAttribute(R.attr.snowflakesFadingEnabled, "true")
                .build();
        // Values are read by index into the styleable array, so each index must match its
        // attribute's place in b_2.SnowfallView.
        TypedArray values = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, b_2.SnowfallView);
        assertEquals(150, values.getInt(b_2.SnowfallView_snowflakesNum, 0));
        assertEquals(40, values.getInt(b_2.SnowfallView_snowflakeAlphaMin, 0));
        assertTrue(values.getBoolean(b_2.SnowfallView_snowflakesFadingEnabled, false));
        // A TypedArray must be recycled once it has been read.
        values.recycle();
    }
}
