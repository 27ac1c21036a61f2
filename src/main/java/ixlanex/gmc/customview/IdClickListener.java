package ixlanex.gmc.customview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span that keeps the id it was built with, and optionally a second value (a type or a
 * row position). The text keeps the colour and style its other spans give it, without underline.
 */
public abstract class IdClickListener extends ClickableSpan {
    protected int id;
    protected int typeId;

    public IdClickListener(int id) {
        this.id = id;
    }

    public IdClickListener(int id, int typeId) {
        this.id = id;
        this.typeId = typeId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
