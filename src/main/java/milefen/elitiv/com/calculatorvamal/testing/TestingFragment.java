/*
 * Drives the testing calculator screen: a three-type picker, a weight input in Kg and a calculate
 * button. onCreateView inflates the layout and creates a TestingPresenter bound to this fragment.
 * initViews then finds the views and chains into setListeners, initDefaults and setDefaultState.
 * Type 0 hides the input and enables the button, while types 1 and 2 show an emptied input and
 * leave the button state to onTextChanged. A click runs TestingPresenter.calculate, which reads
 * getVehicleType and getWeight and answers through showResult or onInvalidInput.
 */
package milefen.elitiv.com.calculatorvamal.testing;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

import milefen.elitiv.com.calculatorvamal.BaseFragment;
import milefen.elitiv.com.calculatorvamal.R;
import milefen.elitiv.com.calculatorvamal.keyboard.KeyboardUtils;

public final class TestingFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener, TestingContract.TestingView, NumberPicker.OnValueChangeListener {

    /**
     * Root view from onCreateView; the lookups in initViews search it, so it must be assigned
     * first.
     */
    private View testingView;
    private LinearLayout testingLayout;
    private NumberPicker vehiclePicker;
    private Button calculateButton;
    private EditText insertWeight;
    private TestingPresenter testingPresenter;
    private HashMap viewCache;

    //region Init

    private void initViews() {

        this.testingLayout = this.testingView.findViewById(R.id.testingLayout);
        this.calculateButton = this.testingView.findViewById(R.id.btnCalcTesting);
        insertWeight = this.testingView.findViewById(R.id.testingInsertValue);
        this.vehiclePicker = this.testingView.findViewById(R.id.testingNumberPicker);

        // Listeners and defaults dereference every view, so this runs only after all four lookups.
        setListeners();
    }

    private void setListeners() {
        Button button = this.calculateButton;
        button.setOnClickListener(this);

        LinearLayout layout = this.testingLayout;
        // Touching the layout background hides the soft keyboard through onTouch.
        layout.setOnTouchListener(this);

        NumberPicker numberPicker = this.vehiclePicker;
        numberPicker.setOnValueChangedListener(this);

        EditText editText = this.insertWeight;
        editText.addTextChangedListener(this);
        // Defaults are applied after the text watcher is attached, so the setText in
        // setDefaultState already reaches onTextChanged.
        initDefaults();
    }

    private void initDefaults() {
        Button button = this.calculateButton;
        applyLightFont(button);

        NumberPicker numberPicker = this.vehiclePicker;
        applyLightFont(numberPicker);

        EditText editText = this.insertWeight;
        applyLightFont(editText);
        setDefaultState();
    }

    private void setDefaultState() {
        Button button = this.calculateButton;
        // Half alpha with non-clickable is the disabled look that onTextChanged and onValueChange
        // toggle.
        button.setAlpha(0.5f);

        button = this.calculateButton;
        button.setClickable(false);

        NumberPicker numberPicker = this.vehiclePicker;
        numberPicker.setMinValue(0);

        numberPicker = this.vehiclePicker;
        // Values 0 to 2 give three types labelled from R.array.testing, matching the codes
        // TestingPresenter has cases for.
        numberPicker.setMaxValue(2);

        numberPicker = this.vehiclePicker;
        numberPicker.setDisplayedValues(getResources().getStringArray(R.array.testing));

        EditText editText = this.insertWeight;
        // The watcher is attached by now, so this clearing goes through onTextChanged, which sets
        // the button state from the picker value.
        editText.setText("");

        editText = this.insertWeight;
        editText.setHint("Kg");
    }

    //endregion

    //region Lifecycle

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        View view = layoutInflater.inflate(R.layout.fragment_testing, viewGroup, false);
        this.testingView = view;
        // The presenter is bound to this fragment before the click listener that calls it is
        // attached.
        this.testingPresenter = new TestingPresenter(this);
        initViews();

        return this.testingView;
    }

    //endregion

    @Override
    public void showResult(double result) {
        // String.valueOf formats the double, so 250.0 is passed on as "250.0".
        replaceWithResult(R.id.testingLayout, String.valueOf(result), false);
    }

    //region Callbacks
    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int newVal) {
        // The first type needs no weight: hide the input and allow calculating at once
        if (newVal == 0) {
            this.insertWeight.setVisibility(View.INVISIBLE);
            this.calculateButton.setAlpha(1.0f);
            this.calculateButton.setClickable(true);
            return;
        }

        // Switching to a weighted type drops the previous value; the empty text reaches
        // onTextChanged, which checks the button state again.
        insertWeight.setText("");

        // isShown also reports false when an ancestor is hidden, so VISIBLE may be set on an input
        // that already is.
        if (!insertWeight.isShown())
            insertWeight.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearCache() {
        // With no cache present, this call does nothing.
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public int getVehicleType() {
        // The index follows the order of R.array.testing; TestingPresenter prices by this code.
        return vehiclePicker.getValue();
    }

    @Override
    public int getWeight() {
        // -1 marks an empty or unparsable input
        int weight;
        try {
            // Empty text, decimals such as "12.5" or values beyond int range make Integer.valueOf
            // throw, which yields -1.
            weight = Integer.valueOf(insertWeight.getText().toString());
        } catch (Exception e) {
            weight = -1;
        }
        return weight;
    }

    @Override
    public void onInvalidInput() {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onClick(View view) {
        // Validation happens in the presenter: a -1 weight for types other than 0 ends in
        // onInvalidInput.
        testingPresenter.calculate();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Type 0 ignores the weight, so the button stays enabled whatever the text is.
        if (vehiclePicker.getValue() == 0) {
            calculateButton.setAlpha(1.0f);
            calculateButton.setClickable(true);
        } else if (charSequence.length() > 0) {
            calculateButton.setAlpha(1.0f);
            calculateButton.setClickable(true);
        } else {
            calculateButton.setAlpha(0.5f);
            calculateButton.setClickable(false);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.Companion.hideKeyboard(view);
        // Returning false lets the touch event continue to other handlers.
        return false;
    }

    //endregion

    //region Factory
    public static final class TestingFactory {

        /**
         * Each call builds a new fragment.
         */
        public final TestingFragment create() {
            return new TestingFragment();
        }
    }

    //endregion


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass has torn down the view.
        clearCache();
    }

    /**
     * A shared static instance of the factory.
     */
    public static final TestingFactory factory = new TestingFactory();
}
