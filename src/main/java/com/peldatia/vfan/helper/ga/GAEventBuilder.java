package com.peldatia.vfan.helper.ga;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;

/**
 * <pre>
 * GAEventBuilder eventBuilder = new GAEventBuilder(applicationContext);
 * eventBuilder.setDimensionOne(XXX)
 *      .setLabel(YYY)
 *      .send();
 *
 *
 * </pre>
 */
public class GAEventBuilder extends HitBuilders.EventBuilder {

    /**
     * Used only when the hit is sent; send rejects a null context.
     */
    private Context context;

    public GAEventBuilder(Context context) {
        this.context = context;
    }

    public GAEventBuilder setDimensionOne(int dimensionOne) {
        // Custom dimension 1 receives the number as text, so 100 is sent as "100".
        setCustomDimension(1, String.valueOf(dimensionOne));
        return this;
    }

    public GAEventBuilder setDimensionTwo(String dimensionTwo) {
        // An empty or null value leaves dimension 2 unset instead of sending a blank value.
        if (!TextUtils.isEmpty(dimensionTwo)) {
            setCustomDimension(2, dimensionTwo);
        }
        return this;
    }

    public GAEventBuilder setDimensionThree(String dimensionThreeID) {
        setCustomDimension(3, dimensionThreeID);
        return this;
    }

    public GAEventBuilder setBracketedLabel(String prefix, String labelName) {
        // For example, prefix "post" and label "photo" become "[post]photo".
        super.setLabel(String.format("[%s]%s", prefix, labelName));
        return this;
    }

    public GAEventBuilder setLabel(String labelName) {
        super.setLabel(labelName);
        return this;
    }

    public GAEventBuilder setChannelEvent(ChannelEvent label) {
        // Each setter fixes the category with setCategory and sets the action from the enum label with setAction.
        setCategory("channel");
        setAction(label.getLabel());
        return this;
    }

    public GAEventBuilder setContentEvent(ContentEvent label) {
        setCategory("content");
        setAction(label.getLabel());
        return this;
    }

    public void send() throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("applicationContext is null");
        }

        // All hits go through the one shared tracker held by GASender.
        GASender.getInstance(context).sendHit(build());
    }

}
