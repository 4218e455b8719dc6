/*
 * Hides the soft keyboard through the system InputMethodManager, using the view only for its
 * Context and its window token.
 */
package milefen.elitiv.com.calculatorvamal.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static final class Companion {

        private Companion() {
        }

        /**
         * Hides the soft keyboard from the window the view is attached to.
         */
        public static void hideKeyboard(View view) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 set neither hide restriction, so the keyboard is hidden however it was
            // shown.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
