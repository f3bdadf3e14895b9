// Stand-in for the boom menu library, which no registry here serves: the kinds of menu button.
package com.nightonke.boommenu;

public enum ButtonEnum {
    Ham
}
