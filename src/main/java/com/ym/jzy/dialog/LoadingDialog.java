/*
 * Shows a borderless, transparent, undimmed loading dialog whose image spins while the dialog is
 * visible. onCreate sets up the window, inflates the layout, finds the image and builds the
 * animation once. onStart then restarts that same animation each time the dialog is shown, so it
 * relies on onCreate having run first.
 */
package com.ym.jzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ym.jzy.R;

public class LoadingDialog extends Dialog {
    public ImageView iv_ing;
    public AnimationSet animationSet;
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView below, or the
        // window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lets the dialog window lay out over the whole screen rather than inside the decor
        // insets.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a zero dim amount the activity behind stays fully visible.
        getWindow().setDimAmount(0);
        setContentView(R.layout.dialog_loading);
        // The back key can dismiss the dialog, but taps outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        iv_ing= findViewById(R.id.iv_ing);
        initAnimation();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Dialog runs onCreate before the first onStart, so iv_ing and animationSet are already
        // set here.
        iv_ing.startAnimation(animationSet);
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    public final void initAnimation() {
        animationSet=new AnimationSet(true);
        // Rotates about the image's own centre, since both pivots are half of its width and
        // height.
        Animation animation = new RotateAnimation(0f,359f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // One turn every 1000 ms repeats forever at constant speed.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setStartOffset(0);
        animation.setDuration(1000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The set was built with shareInterpolator true, so this linear interpolator also drives
        // the child rotation.
        animationSet.setInterpolator(linearInterpolator);
        animationSet.addAnimation(animation);

    }
}
