/*
 * Builds a loading overlay with a large spinner above a message on a rounded background. It is
 * centred through RelativeLayout parameters and starts hidden, so the caller adds it to a
 * RelativeLayout and later makes it visible. The two plain constructors create an empty layout
 * with none of this setup.
 */
package com.garvezo.android.utils.old;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvezo.android.R;

import java.util.Locale;

public class WaitView extends LinearLayout {

    public WaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaitView(Context context) {
        super(context);
    }

    public WaitView(Context context, String msg) {
        super(context);
        // Every instance built with a message gets the same id 123.
        setId(123);
        setOrientation(VERTICAL);
        setPadding(15, 15, 15, 15);
        setGravity(Gravity.CENTER);
        addBg();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These are RelativeLayout parameters, so the centring applies only under a RelativeLayout
        // parent.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(lp);
        ProgressBar pb = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, 0, 0, 8);
        pb.setLayoutParams(lp2);
        addView(pb);
        TextView txt = new TextView(getContext());
        // msg must be non-null; an empty string shows R.string.loading, and other text is
        // upper-cased in the default locale.
        if (msg.length() > 0) {
            txt.setText(msg.toUpperCase(Locale.getDefault()));
        } else {
            txt.setText(R.string.loading);
        }
        // lp2 is the same object already set on the spinner, so the spinner's bottom margin also
        // becomes 16.
        lp2.setMargins(0, 0, 0, 16);
        txt.setLayoutParams(lp2);
        txt.setGravity(Gravity.CENTER);
        txt.setTypeface(Typeface.create(getResources().getString(R.string.bc_font), Typeface.NORMAL));
        txt.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
        addView(txt);
        setVisibility(View.GONE);
    }

    private void addBg() {
        // setBackground exists from API 16; older devices use setBackgroundDrawable with the same
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(getResources().getDrawable(R.drawable.shape_corner_smoked));
        } else {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_smoked));
        }
    }

}
