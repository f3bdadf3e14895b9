package com.prisanex.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.prisanex.R;

/**
 * A dialog that fills the screen: each carries a header of its own instead of a title.
 */
public abstract class BaseDialFrag extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's theme is not floating, so the dialog's window takes the whole screen.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }
}
