/*
 * Declares SnackBarDuration, which restricts showSnackBar's duration to the three Snackbar length
 * constants.
 */
package com.prisanex.util;

import android.support.annotation.IntDef;
import android.support.design.widget.Snackbar;

public class Validator {

    @IntDef({
            Snackbar.LENGTH_SHORT,
            Snackbar.LENGTH_LONG,
            Snackbar.LENGTH_INDEFINITE
    })
    public @interface SnackBarDuration {
    }
}
