/*
 * Callbacks a host implements to show the default or favourites screen.
 */
package com.telvomex.manipurisong.navigation;

public interface NavigationManager {
    void defaultFragment(int isFromPush, boolean fromFav);
    void favouriteFragment();
}
