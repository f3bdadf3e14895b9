// Stand-in for the boom menu library's menu button, which no registry here serves: boom() opens
// the added buttons as a one-column menu in a dialog, in the order they were added.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends View {
    private final List<HamButton.Builder> builders = new ArrayList<>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stand-in has one look, whatever the kind and places asked for.
     */
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    public void addBuilder(HamButton.Builder builder) {
        builders.add(builder);
    }

    public void boom() {
        Dialog menu = new Dialog(getContext());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int index = 0; index < builders.size(); index++) {
            buttons.addView(builders.get(index).build(getContext(), menu, index));
        }
        menu.setContentView(buttons);
        menu.show();
    }
}
