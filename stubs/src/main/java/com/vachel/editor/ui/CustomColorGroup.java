// Stand-in for the vachel PictureEditor library's colour picker row (not served by any registry): a RadioGroup of colour swatches, one checked.
package com.vachel.editor.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class CustomColorGroup extends RadioGroup {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFFCC00,
            0xFF4CD964, 0xFF007AFF, 0xFF5856D6};

    public CustomColorGroup(Context context) {
        this(context, null);
    }

    public CustomColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            RadioButton swatch = new RadioButton(context);
            swatch.setId(View.generateViewId());
            swatch.setTag(color);
            swatch.setButtonDrawable(null);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            dot.setStroke(size / 10, Color.GRAY);
            swatch.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            addView(swatch, params);
        }
        check(getChildAt(0).getId());
    }

    /** The colour of the checked swatch (white when none is). */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? Color.WHITE : (Integer) checked.getTag();
    }
}
