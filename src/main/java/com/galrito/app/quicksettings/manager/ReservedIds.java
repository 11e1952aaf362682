/*
 * Declares another empty final class that holds no identifiers.
 */
package com.galrito.app.quicksettings.manager;

public final class ReservedIds {
}
