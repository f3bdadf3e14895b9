package com.prisanex.view.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity that the app's screens extend.
 */
public abstract class BaseAct extends AppCompatActivity {
}
