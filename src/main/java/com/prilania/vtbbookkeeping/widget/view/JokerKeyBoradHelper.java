/*
 * Turns key presses from the amount keyboard into edits of the bound field and into callbacks. A
 * sum is kept as text with one operator between two numbers; entering a second operator first
 * works out the first sum, so "12+3" then '-' gives "15-". Set the field before any key can be
 * pressed, since onKey uses it without a check; the callback is optional. Only the date key leaves
 * the text alone and skips keyCall, reporting through dateCallback instead.
 */
package com.prilania.vtbbookkeeping.widget.view;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import com.prilania.vtbbookkeeping.R;

import java.math.BigDecimal;

/**
 * Drives the amount keyboard: digits and the point append to the field, delete removes the last
 * character, '+' and '-' start a sum that the done key (then labelled '=') works out, and done with
 * nothing to work out hands over to doneCallback. Every key is reported to keyCall with the field's
 * new text.
 */
public class JokerKeyBoradHelper implements KeyboardView.OnKeyboardActionListener {
    /** Code of the key that shows the record's date. */
    public static final int KEYCODE_DATE = -7;
    /**
     * Key codes equal the character codes, so the default branch can append any digit key by
     * casting its code to char.
     */
    private static final int KEYCODE_PLUS = 43;
    private static final int KEYCODE_MINUS = 45;
    private static final int KEYCODE_POINT = 46;

    private final JokerCustomKeyBoradView keyboardView;
    private final Keyboard keyboard;
    private EditText editText;
    private KeyboardCallBack callBack;

    /**
     * Loads the amount layout, turns off the key preview popup and registers this helper as the
     * listener for every key event.
     */
    public JokerKeyBoradHelper(Activity activity, JokerCustomKeyBoradView keyboardView) {
        this.keyboardView = keyboardView;
        keyboard = new Keyboard(activity, R.xml.keyboard_amount);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setCallBack(KeyboardCallBack callBack) {
        this.callBack = callBack;
    }

    /** Shows the record's date on the date key. */
    public void setTime(String time) {
        // The layout must have a key with code KEYCODE_DATE; getKey returns null otherwise.
        getKey(KEYCODE_DATE).label = time;
        keyboardView.invalidateAllKeys();
    }

    /**
     * Matches on each key's first code only and returns the first match, or null when none fits.
     */
    public Keyboard.Key getKey(int code) {
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = editText.getText();
        String text = editable.toString();
        boolean done = false;
        switch (primaryCode) {
            // Returns before the caret move and keyCall, so the date key never changes the text.
            case KEYCODE_DATE:
                if (callBack != null) {
                    callBack.dateCallback(getKey(KEYCODE_DATE));
                }
                return;
            case Keyboard.KEYCODE_DELETE:
                if (text.length() > 0) {
                    // Removes only the last character; an empty field stays as it is.
                    editable.delete(text.length() - 1, text.length());
                }
                break;
            case Keyboard.KEYCODE_DONE:
                // With a sum pending, the first done press only works it out, "12+3" becoming
                // "15", and done stays false; a second press finishes.
                if (operatorIndex(text) > 0) {
                    editText.setText(calculate(text));
                } else {
                    if ("-".equals(text)) {
                        // A lone minus is no amount yet.
                        editText.setText("");
                    }
                    // Marks the press so doneCallback runs after keyCall has seen the final text.
                    done = true;
                }
                break;
            case KEYCODE_PLUS:
            case KEYCODE_MINUS:
                String operator = String.valueOf((char) primaryCode);
                // An empty field accepts only a minus as a sign: '+' on "" stays "", '-' gives
                // "-", and '+' on "-" clears it.
                if (text.isEmpty() || "-".equals(text)) {
                    // Only a leading minus may start the amount.
                    editText.setText(primaryCode == KEYCODE_MINUS ? "-" : "");
                } else if (isOperator(text.charAt(text.length() - 1))) {
                    // Two operators in a row replace each other: "12+" then '-' gives "12-".
                    editText.setText(text.substring(0, text.length() - 1) + operator);
                } else if (operatorIndex(text) > 0) {
                    editText.setText(calculate(text) + operator);
                } else {
                    editable.append(operator);
                }
                break;
            case KEYCODE_POINT:
                // Checks only the number being typed: in "1.5+2" that is "2", so a point may still
                // go in; in "1.5+" it is empty, so "0." is appended.
                if (!currentNumber(text).contains(".")) {
                    editable.append(currentNumber(text).isEmpty() ? "0." : ".");
                }
                break;
            default:
                editable.append(String.valueOf((char) primaryCode));
                break;
        }
        // Keeps the caret at the end after setText, which would otherwise move it.
        editText.setSelection(editText.getText().length());
        if (callBack != null) {
            // Reports every key but the date key with the field's new text, then redraws the keys.
            callBack.keyCall(primaryCode, editText.getText().toString());
            keyboardView.invalidateAllKeys();
            if (done) {
                callBack.doneCallback();
            }
        }
    }

    private static boolean isOperator(char c) {
        return c == '+' || c == '-';
    }

    /** Index of the '+' or '-' between two numbers, or -1; a leading minus is a sign. */
    private static int operatorIndex(String text) {
        // Starts at 1 so a leading minus counts as a sign: in "-5+3" the operator is at 2, and
        // "-5" alone gives -1.
        for (int i = 1; i < text.length(); i++) {
            if (isOperator(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    private static String currentNumber(String text) {
        int index = operatorIndex(text);
        String number = index > 0 ? text.substring(index + 1) : text;
        // Drops a sign so the point check looks only at digits: "-" and "" both become "".
        return number.startsWith("-") ? number.substring(1) : number;
    }

    /** Works out "a+b" or "a-b"; with nothing after the operator the operator is dropped. */
    static String calculate(String text) {
        int index = operatorIndex(text);
        BigDecimal left = new BigDecimal(text.substring(0, index));
        String rightText = text.substring(index + 1);
        // A trailing operator is dropped: "12+" gives "12", and this branch keeps any trailing
        // zeros, so "1.50+" gives "1.50".
        if (rightText.isEmpty()) {
            return left.toPlainString();
        }
        BigDecimal right = new BigDecimal(rightText);
        BigDecimal result = text.charAt(index) == '+' ? left.add(right) : left.subtract(right);
        // Zeros are stripped from the result: "1.50+2.50" gives "4" and "5-8" gives "-3".
        return result.stripTrailingZeros().toPlainString();
    }

    /**
     * Required by the listener interface; these events change nothing here.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * keyCall runs after every key but the date key; doneCallback runs after it only when done had
     * no sum to work out.
     */
    public interface KeyboardCallBack {
        void doneCallback();

        void keyCall(int primaryCode, String text);

        void dateCallback(Keyboard.Key key);
    }
}
