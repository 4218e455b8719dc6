/*
 * Drives the taxes calculator screen: a picker of seven vehicle types, a numeric input and a
 * calculate button. onCreateView inflates the layout and creates a TaxesPresenter bound to this
 * fragment. initViews, setListeners, initDefaults and setDefaultState then run as one chain, so
 * views are found before listeners and defaults touch them. Picker changes and text edits keep the
 * input's visibility, its unit hint and the button's enabled look in step, and type 4 needs no
 * input at all. A click calls the presenter's calculate, and the TaxesView methods are what this
 * fragment offers it in return.
 */
package milefen.elitiv.com.calculatorvamal.taxes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public final class TaxesFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener, TaxesContract.TaxesView, NumberPicker.OnValueChangeListener {

    /**
     * Root view from onCreateView; every findViewById in initViews searches it, so it must be set
     * before initViews runs.
     */
    private View taxesView;
    private LinearLayout taxesLayout;
    private NumberPicker vehiclePicker;
    private Button calculateButton;
    private EditText insertWeight;
    private TaxesPresenter taxesPresenter;
    private HashMap viewCache;

    //region Init

    private void initViews() {
        this.taxesLayout = taxesView.findViewById(R.id.taxesLayout);
        this.vehiclePicker = taxesView.findViewById(R.id.taxesNumberPicker);
        this.calculateButton = taxesView.findViewById(R.id.btnCalcTaxes);
        this.insertWeight = taxesView.findViewById(R.id.insertValue);

        // Listeners and defaults dereference all four views, so this call has to come after every
        // lookup above.
        setListeners();
    }

    private void setListeners() {
        LinearLayout linearLayout = this.taxesLayout;
        // Touching the layout background hides the soft keyboard through onTouch.
        linearLayout.setOnTouchListener(this);

        NumberPicker numberPicker = this.vehiclePicker;
        numberPicker.setOnValueChangedListener(this);

        Button button = this.calculateButton;
        button.setOnClickListener(this);

        EditText editText = this.insertWeight;
        editText.addTextChangedListener(this);

        initDefaults();
    }

    private void initDefaults() {
        NumberPicker numberPicker = this.vehiclePicker;
        applyLightFont(numberPicker);

        Button button = this.calculateButton;
        applyLightFont(button);

        EditText editText = this.insertWeight;
        applyLightFont(editText);
        setDefaultState();
    }

    private void setDefaultState() {
        Button button = this.calculateButton;
        // Half alpha together with non-clickable is the disabled look; onTextChanged and
        // onValueChange switch between this and alpha 1 with clickable.
        button.setAlpha(0.5f);

        button = this.calculateButton;
        button.setClickable(false);

        EditText editText = this.insertWeight;
        editText.setHint("cm3");

        NumberPicker numberPicker = this.vehiclePicker;
        numberPicker.setMinValue(0);

        numberPicker = this.vehiclePicker;
        // Values 0 to 6 give seven types, and R.array.taxes supplies the label shown for each, so
        // the array needs an entry per value.
        numberPicker.setMaxValue(6);

        numberPicker = this.vehiclePicker;
        numberPicker.setDisplayedValues(getResources().getStringArray(R.array.taxes));
    }

    private void updateWeightVisibility() {
        EditText editText = this.insertWeight;
        // Only INVISIBLE, the state that type 4 sets, is reversed here; an input in any other
        // hidden state is left as it is.
        if (editText.getVisibility() == View.INVISIBLE) {
            setWeightVisible(true);
        }
    }

    //endregion


    //region Lifecycle

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        View view = layoutInflater.inflate(R.layout.fragment_taxes, viewGroup, false);
        this.taxesView = view;
        // The presenter gets this fragment as its view before initViews wires up the click that
        // calls it.
        this.taxesPresenter = new TaxesPresenter(this);

        initViews();
        return taxesView;
    }

    //endregion

    @Override
    public void showResult(double result) {
        // String.valueOf formats the double, so a result of 150.0 is passed on as "150.0".
        replaceWithResult(R.id.taxesLayout, String.valueOf(result), false);
    }

    //region Callbacks
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Hiding the keyboard is best-effort: a failure is only printed, so the type change below
        // still applies.
        try {
            KeyboardUtils.Companion.hideKeyboard(numberPicker);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        EditText editText;
        switch (newVal) {
            case 4:
                // This type needs no value: hide the input and allow calculating at once
                this.setWeightVisible(false);
                Button button = this.calculateButton;
                button.setAlpha(1.0f);
                button = this.calculateButton;
                button.setClickable(true);
                return;
            case 6:
                // Each weighted type first brings back an input hidden by type 4, then clears the
                // old value and sets its unit hint; the cleared text also passes through
                // onTextChanged, which decides the button state again.
                this.updateWeightVisibility();
                editText = this.insertWeight;
                editText.setText("");
                editText = this.insertWeight;
                editText.setHint(getResources().getString(R.string.places));
                return;
            case 2:
            case 3:
            case 5:
                this.updateWeightVisibility();
                editText = this.insertWeight;
                editText.setText("");
                editText = this.insertWeight;
                editText.setHint(getResources().getString(R.string.tons));
                return;
            case 1:
            case 0:
                this.updateWeightVisibility();
                editText = this.insertWeight;
                editText.setText("");
                editText = this.insertWeight;
                editText.setHint("cm3");
                return;
            // The picker is limited to 0 to 6, so every value it can send already has a case
            // above.
            default:
                return;
        }
    }

    @Override
    public void clearCache() {
        // With no cache yet created, this call does nothing.
        if (this.viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getVehicleType() {
        // The index follows the label order in R.array.taxes, so reordering that array changes
        // which type each code means.
        return vehiclePicker.getValue();
    }

    @Override
    public int getWeight() {
        // -1 marks an empty or unparsable input
        int weight = -1;
        try {
            // Integer.valueOf throws on empty text, on decimals such as "1.5" and on values beyond
            // int range; all of these end as -1, and so does a typed "-1".
            weight = Integer.valueOf(insertWeight.getText().toString());
        } catch (Exception ignored) {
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

    /**
     * INVISIBLE keeps the input's space in the layout, so the surrounding views keep their
     * positions.
     */
    public void setWeightVisible(boolean visibility) {
        EditText editText;
        if (visibility) {
            editText = this.insertWeight;
            editText.setVisibility(View.VISIBLE);
            return;
        }

        editText = this.insertWeight;
        editText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // While the button is disabled it is not clickable, so this normally runs only with text
        // present or type 4 picked.
        taxesPresenter.calculate();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        NumberPicker numberPicker = this.vehiclePicker;
        // Type 4 has no input, so any text change keeps the button enabled.
        if (numberPicker.getValue() == 4) {
            Button button = this.calculateButton;
            button.setAlpha(1.0f);
            button = this.calculateButton;
            button.setClickable(true);
            return;
        }
        Button button;
        // Only emptiness is checked here; content is judged later in getWeight, so for example
        // "abc" enables the button but reads as -1.
        boolean isTextValid = charSequence.length() > 0;
        if (isTextValid) {
            button = this.calculateButton;

            button.setAlpha(1.0f);
            button = this.calculateButton;

            button.setClickable(true);
            return;
        }

        button = this.calculateButton;

        button.setAlpha(0.5f);
        button = this.calculateButton;

        button.setClickable(false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.Companion.hideKeyboard(view);
        // Returning false leaves the touch unconsumed, so other handling of the event still runs.
        return false;
    }

    //endregion

    //region Factory

    public static final class TaxesFactory {

        /**
         * Each call builds a new fragment, typed as the support library Fragment.
         */
        public final Fragment create() {
            return new TaxesFragment();
        }
    }

    /**
     * A shared static instance, so callers never need to construct the factory themselves.
     */
    public static final TaxesFactory factory = new TaxesFactory();

    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only after the superclass has finished tearing down the view.
        clearCache();
    }
}
