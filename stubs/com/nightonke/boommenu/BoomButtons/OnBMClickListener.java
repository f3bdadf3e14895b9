// Stand-in for the boom menu library: told which button of the open menu was tapped.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
