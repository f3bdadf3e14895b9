// Stand-in for the boom menu library: a wide menu button with an image, a text and a sub text.
package com.nightonke.boommenu.BoomButtons;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps a button's image, padding, texts and listener, and builds them into a plain row: the image
 * beside a text over a sub text, with no animation, shadow or ripple.
 */
public class HamButton {

    public static class Builder {
        private int normalImageRes;
        private Rect imagePadding = new Rect();
        private int normalTextRes;
        private int subNormalTextRes;
        private OnBMClickListener listener;

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        public Builder imagePadding(Rect imagePadding) {
            this.imagePadding = imagePadding;
            return this;
        }

        public Builder normalTextRes(int normalTextRes) {
            this.normalTextRes = normalTextRes;
            return this;
        }

        public Builder subNormalTextRes(int subNormalTextRes) {
            this.subNormalTextRes = subNormalTextRes;
            return this;
        }

        /**
         * The stand-in draws neither shadow nor ripple.
         */
        public Builder shadowEffect(boolean shadowEffect) {
            return this;
        }

        public Builder rippleEffect(boolean rippleEffect) {
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The button as a row of the open menu: a tap closes the menu, then tells the listener.
         */
        public View build(Context context, final Dialog menu, final int index) {
            LinearLayout row = new LinearLayout(context);
            ImageView image = new ImageView(context);
            image.setImageResource(normalImageRes);
            image.setPadding(imagePadding.left, imagePadding.top, imagePadding.right, imagePadding.bottom);
            row.addView(image);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(context);
            text.setText(normalTextRes);
            texts.addView(text);
            TextView subText = new TextView(context);
            subText.setText(subNormalTextRes);
            texts.addView(subText);
            row.addView(texts);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.dismiss();
                    if (listener != null) {
                        listener.onBoomButtonClick(index);
                    }
                }
            });
            return row;
        }
    }
}
