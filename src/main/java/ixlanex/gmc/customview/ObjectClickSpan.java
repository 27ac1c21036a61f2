package ixlanex.gmc.customview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span that keeps an object id and optionally an action type. The text keeps the colour
 * and style its other spans give it, without underline.
 */
public abstract class ObjectClickSpan extends ClickableSpan {
    protected int objectId;
    protected int actionTypeId;

    public ObjectClickSpan(int objectId) {
        this.objectId = objectId;
    }

    public ObjectClickSpan(int objectId, int actionTypeId) {
        this.objectId = objectId;
        this.actionTypeId = actionTypeId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
