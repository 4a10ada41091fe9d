// Stand-in for the ElegantNumberButton library: a minus button, the number and a plus button; each
// press moves the number one step within the range and tells the listener the old and new value.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    private final TextView number;
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    private OnValueChangeListener listener;

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setMinEms(2);
        number.setText("0");
        addView(step("-", -1));
        addView(number);
        addView(step("+", 1));
    }

    private Button step(String label, final int delta) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldValue = Integer.parseInt(number.getText().toString());
                int newValue = Math.max(min, Math.min(max, oldValue + delta));
                if (newValue != oldValue) {
                    setNumber("" + newValue);
                    if (listener != null) {
                        listener.onValueChange(ElegantNumberButton.this, oldValue, newValue);
                    }
                }
            }
        });
        return button;
    }

    /**
     * The library parses the value and clamps it to the range before showing it; this stub shows
     * the string as given, and a non-number there makes the next step press throw.
     */
    public void setNumber(String value) {
        number.setText(value);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
