/*
 * Builds StartActivity afresh before each test and acts on it as a user would, by clicks, typed
 * text, picker changes and touch events. The main looper is idled after each step so posted work
 * has run before anything is checked. A result is read from the price_placeholder view and then
 * dismissed with a touch, so the next calculation starts from a page without one.
 */
package milefen.elitiv.com.calculatorvamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.PageIndicatorView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import milefen.elitiv.com.calculatorvamal.keyboard.FuelCalculator;
import milefen.elitiv.com.calculatorvamal.registration.CarRegistrationFragment;
import milefen.elitiv.com.calculatorvamal.taxes.TaxesFragment;
import milefen.elitiv.com.calculatorvamal.testing.TestingFragment;

/**
 * The jobs of the app, driven on StartActivity as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // setup runs create, start and resume, so fragments and views exist when tests look them
        // up.
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    @Test
    public void startsOnRegistrationAndTitlesFollowThePage() {
        TextView title = activity.findViewById(R.id.fragmentIndicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.pageIndicatorView) instanceof PageIndicatorView);
        assertEquals(activity.getString(R.string.car_registration), title.getText().toString());
        // showPage idles the looper so the page-change listener has updated the title before it is
        // read.
        showPage(1);
        assertEquals(activity.getString(R.string.car_taxes), title.getText().toString());
        showPage(2);
        assertEquals(activity.getString(R.string.car_testing), title.getText().toString());
    }

    @Test
    public void registrationShowsDutyAndHybridHalf() {
        View button = activity.findViewById(R.id.btnCalcVam);
        EditText capacity = activity.findViewById(R.id.editCapacity);
        NumberPicker year = activity.findViewById(R.id.yearNumberPicker);
        assertEquals(2007, year.getMinValue());
        assertEquals(2017, year.getMaxValue());
        // Until a capacity is typed, the button takes no clicks and is drawn at half opacity.
        assertFalse(button.isClickable());
        assertEquals(0.5f, button.getAlpha(), 0);

        year.setValue(2013);
        // Choosing diesel is expected both to uncheck petrol and to save diesel in the
        // FuelSettings singleton.
        activity.findViewById(R.id.dieselBtn).performClick();
        assertFalse(((Checkable) activity.findViewById(R.id.petrolBtn)).isChecked());
        assertEquals(FuelCalculator.FuelSettings.INSTANCE.dieselType(), FuelCalculator.FuelSettings.INSTANCE.currentFuelType());
        activity.findViewById(R.id.petrolBtn).performClick();
        assertTrue(((Checkable) activity.findViewById(R.id.petrolBtn)).isChecked());
        assertFalse(((Checkable) activity.findViewById(R.id.dieselBtn)).isChecked());

        capacity.setText("1600");
        assertTrue(button.isClickable());
        // The hybrid figure is half the duty: 30944 / 2 = 15472.
        assertEquals("30944 MDL\n\nHYBRID\n15472 MDL", calculate(R.id.devLayout, R.id.btnCalcVam));

        // Diesel saved, then the page opens again with petrol shown: petrol is what is used.
        activity.findViewById(R.id.dieselBtn).performClick();
        // Calling start again replaces activity and pager, while the FuelSettings singleton still
        // holds diesel.
        start();
        ((NumberPicker) activity.findViewById(R.id.yearNumberPicker)).setValue(2013);
        ((EditText) activity.findViewById(R.id.editCapacity)).setText("1600");
        assertTrue(((Checkable) activity.findViewById(R.id.petrolBtn)).isChecked());
        assertEquals("30944 MDL\n\nHYBRID\n15472 MDL", calculate(R.id.devLayout, R.id.btnCalcVam));
    }

    @Test
    public void registrationRefusesZeroCapacity() {
        ((EditText) activity.findViewById(R.id.editCapacity)).setText("0");
        // No result view means the zero capacity was refused.
        assertNull(calculate(R.id.devLayout, R.id.btnCalcVam));
    }

    @Test
    public void touchOnResultRemovesIt() {
        ((EditText) activity.findViewById(R.id.editCapacity)).setText("1000");
        activity.findViewById(R.id.btnCalcVam).performClick();
        // Idling lets the click's posted work run before the result view is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.price_placeholder).isShown());
        touch(activity.findViewById(R.id.result_layout), 1);
        // The view is null here rather than merely hidden, because the touch takes the result view
        // out of the hierarchy.
        assertNull(activity.findViewById(R.id.price_placeholder));
    }

    @Test
    public void touchOnPageLayoutHidesKeyboard() {
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(activity.findViewById(R.id.editCapacity), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        View layout = activity.findViewById(R.id.devLayout);
        // Height minus 1 keeps the touch inside the layout, on its bottom row.
        touch(layout, layout.getHeight() - 1);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void roadTaxByTypeAndValue() {
        showPage(1);
        // Results show as whole numbers followed by MDL.
        assertEquals("960 MDL", pickAndCalculate(TaxesFragment.class, 1, "1600"));
        // 30 lies in type 6's band from 25 to 40, which gives 4725.
        assertEquals("4725 MDL", pickAndCalculate(TaxesFragment.class, 6, "30"));
        // null leaves the field empty; type 4 needs no value, so 2250 still shows.
        assertEquals("2250 MDL", pickAndCalculate(TaxesFragment.class, 4, null));
        // An empty value for type 2 takes the invalid-input path and shows no result.
        assertNull(pickAndCalculate(TaxesFragment.class, 2, ""));
    }

    @Test
    public void testingFeeByTypeAndWeight() {
        showPage(2);
        assertEquals("50 MDL", pickAndCalculate(TestingFragment.class, 0, null));
        // 3000 falls in type 2's band from 2001 to 3500.
        assertEquals("200 MDL", pickAndCalculate(TestingFragment.class, 2, "3000"));
        assertEquals("50 MDL", pickAndCalculate(TestingFragment.class, 1, "1000"));
        assertNull(pickAndCalculate(TestingFragment.class, 2, ""));
    }

    private void showPage(int page) {
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns the page's picker to the type as a user would, enters the value (if any), clicks
     * Calculate and reads the result that it shows, or null when it shows none.
     */
    private String pickAndCalculate(Class<? extends Fragment> page, int type, String value) {
        BaseFragment fragment = null;
        // Keeps the last match. If the page's fragment was never added, fragment stays null, so
        // the page must be shown first.
        for (Fragment added : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(added)) {
                fragment = (BaseFragment) added;
            }
        }
        View view = fragment.getView();
        // Each page has its own picker, field, layout and button ids, chosen by whether the
        // fragment is the taxes page.
        boolean taxes = fragment instanceof TaxesFragment;
        NumberPicker picker = view.findViewById(taxes ? R.id.taxesNumberPicker : R.id.testingNumberPicker);
        int old = picker.getValue();
        picker.setValue(type);
        ((NumberPicker.OnValueChangeListener) fragment).onValueChange(picker, old, type);
        // null skips typing and leaves whatever the field already holds.
        if (value != null) {
            ((EditText) view.findViewById(taxes ? R.id.insertValue : R.id.testingInsertValue)).setText(value);
        }
        return calculate(taxes ? R.id.taxesLayout : R.id.testingLayout, taxes ? R.id.btnCalcTaxes : R.id.btnCalcTesting);
    }

    private String calculate(int layoutId, int buttonId) {
        ViewGroup layout = activity.findViewById(layoutId);
        layout.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView result = layout.findViewById(R.id.price_placeholder);
        if (result == null) {
            return null;
        }
        String text = result.getText().toString();
        // Touching the result removes it, so the next call on this page can only find a new one.
        touch(layout.findViewById(R.id.result_layout), 1);
        return text;
    }

    private void touch(View view, float y) {
        // Only ACTION_DOWN is sent, at x 1 with zero down and event times, and no ACTION_UP
        // follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
