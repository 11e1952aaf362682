/*
 * Groups two fixed integer identifiers named after exit animations.
 */
package com.galrito.app.quicksettings.manager;

public final class AnimationIds
{
    public static final int fade_out = 2130968576;

    public static final int push_up_out = 2130968577;
}
