/*
 * A compile-time constant that gates icon registration in MainActivity.
 */
package com.galrito.app.quicksettings.manager;

public final class FeatureFlags
{
    public static final boolean enabled = true;
}
