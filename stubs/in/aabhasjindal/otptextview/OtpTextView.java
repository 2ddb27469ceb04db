/*
 * Stand-in for the OtpTextView library, which is not served here: a single digits-only field for a
 * 4-digit code. Every change tells the listener, and reaching 4 digits also reports the code;
 * showSuccess tints the field green until the code changes again.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Wraps one EditText limited to 4 digits. Every text change clears the success tint and colour,
 * then tells the listener, and also passes the code on once it reaches 4 digits.
 */
public class OtpTextView extends FrameLayout {
    /**
     * The length is fixed here and custom layout attributes are not read, whereas the library
     * takes its length from the layout.
     */
    private static final int LENGTH = 4;
    private static final int SUCCESS_COLOR = Color.parseColor("#2E7D32");

    private final EditText field;
    private final int defaultTextColor;
    private OTPListener listener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[] {
                DigitsKeyListener.getInstance("0123456789"),
                new InputFilter.LengthFilter(LENGTH)
        });
        field.setGravity(Gravity.CENTER);
        field.setTextSize(24);
        field.setLetterSpacing(0.5f);
        defaultTextColor = field.getCurrentTextColor();
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        addView(field, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onCodeChanged(String code) {
        field.setBackgroundTintList(null);
        field.setTextColor(defaultTextColor);
        if (listener == null) {
            return;
        }
        listener.onInteractionListener();
        if (code.length() == LENGTH) {
            listener.onOTPComplete(code);
        }
    }

    public String getOtp() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }

    public void showSuccess() {
        field.setBackgroundTintList(ColorStateList.valueOf(SUCCESS_COLOR));
        field.setTextColor(SUCCESS_COLOR);
    }

    public void requestFocusOTP() {
        field.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOtpListener(OTPListener otpListener) {
        listener = otpListener;
    }
}
