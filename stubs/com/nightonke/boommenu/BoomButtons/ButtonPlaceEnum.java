// Stand-in for the boom menu library: how the buttons of the open menu are placed.
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    HAM_4
}
