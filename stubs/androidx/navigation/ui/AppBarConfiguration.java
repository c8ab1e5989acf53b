/*
 * Stand-in for androidx.navigation:navigation-ui's AppBarConfiguration (the registry here doesn't
 * serve navigation-ui): the app only keeps a field of this type.
 */
package androidx.navigation.ui;

public final class AppBarConfiguration {
}
