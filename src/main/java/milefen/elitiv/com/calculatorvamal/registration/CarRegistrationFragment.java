/*
 * Builds the vehicle registration screen, reads year, fuel and engine capacity from it, and passes
 * button presses to a presenter that reads those values back through the view interface.
 * onCreateView inflates the layout, creates the presenter, then runs a fixed chain: bindViews
 * finds the widgets, setListeners attaches this fragment as every listener, initViews sets fonts,
 * and setDefaultState resets the inputs. The fuel choice is not read from the toggles but stored
 * in the shared FuelCalculator.FuelSettings object, which both click handling and getFuelType use.
 * The calculate button stays dimmed and unclickable while the capacity field is empty.
 */
package milefen.elitiv.com.calculatorvamal.registration;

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
import android.widget.ToggleButton;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

import milefen.elitiv.com.calculatorvamal.BaseFragment;
import milefen.elitiv.com.calculatorvamal.R;
import milefen.elitiv.com.calculatorvamal.keyboard.FuelCalculator;
import milefen.elitiv.com.calculatorvamal.keyboard.KeyboardUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarRegistrationFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener, CarRegistrationContract.CarRegistrationView, NumberPicker.OnValueChangeListener {

    /**
     * Single shared factory. Each create call returns a new fragment, which is how
     * MainPagerAdapter builds page 0.
     */
    public final static CarRegistrationFragment.Companion FACTORY = new CarRegistrationFragment.Companion(null);

    /**
     * Inflated root, set in onCreateView and searched by bindViews, so every widget field depends
     * on it being assigned first.
     */
    private View registrationView;
    private LinearLayout registrationLayout;
    private ToggleButton btnPetrol;
    private ToggleButton btnDiesel;
    private EditText carCapacity;
    private Button btnCalculateRegistration;
    private NumberPicker yearNumberPicker;
    /**
     * Created in onCreateView with this fragment as its view. onClick forwards calculate presses
     * to it.
     */
    private CarRegistrationPresenter carRegistrationPresenter;
    private HashMap viewCache;

    /**
     * Looks up each widget in the inflated root and casts it to its expected type. A missing id
     * fails the not-null check, and a widget of another type fails the cast. Ends by calling
     * setListeners, which continues the setup chain.
     */
    private final void bindViews() {
        View rootView = this.registrationView;
        // The library call throws while the field is still null, which here would mean bindViews
        // ran before onCreateView assigned the root.
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        View foundView = rootView.findViewById(R.id.btnCalcVam);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "registrationView.findViewById(R.id.btnCalcVam)");
        this.btnCalculateRegistration = (Button)foundView;
        rootView = this.registrationView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        foundView = rootView.findViewById(R.id.yearNumberPicker);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "registrationView.findVie\u2026Id(R.id.yearNumberPicker)");
        this.yearNumberPicker = (NumberPicker)foundView;
        rootView = this.registrationView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        foundView = rootView.findViewById(R.id.devLayout);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "registrationView.findViewById(R.id.devLayout)");
        this.registrationLayout = (LinearLayout)foundView;
        rootView = this.registrationView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        foundView = rootView.findViewById(R.id.petrolBtn);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "registrationView.findViewById(R.id.petrolBtn)");
        this.btnPetrol = (ToggleButton)foundView;
        rootView = this.registrationView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        foundView = rootView.findViewById(R.id.dieselBtn);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "registrationView.findViewById(R.id.dieselBtn)");
        this.btnDiesel = (ToggleButton)foundView;
        rootView = this.registrationView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        foundView = rootView.findViewById(R.id.editCapacity);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "registrationView.findViewById(R.id.editCapacity)");
        this.carCapacity = (EditText)foundView;
        this.setListeners();
    }

    /**
     * Registers this fragment for layout touches, clicks on both toggles and the calculate button,
     * year changes and capacity edits, so each callback below must tell events apart by source.
     */
    private void setListeners() {
        LinearLayout layout = this.registrationLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationLayout");
        }

        // Touches on the background layout reach onTouch, which hides the keyboard.
        layout.setOnTouchListener(this);
        ToggleButton toggle = this.btnPetrol;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPetrol");
        }

        toggle.setOnClickListener(this);
        toggle = this.btnDiesel;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnDiesel");
        }

        toggle.setOnClickListener(this);
        Button button = this.btnCalculateRegistration;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
        }

        button.setOnClickListener(this);
        NumberPicker picker = this.yearNumberPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearNumberPicker");
        }

        picker.setOnValueChangedListener(this);
        EditText editText = this.carCapacity;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carCapacity");
        }

        // Capacity edits drive onTextChanged, which enables or disables the calculate button.
        editText.addTextChangedListener(this);
        this.initViews();
    }

    /**
     * Applies the base class's light font to each input widget, then resets the inputs to their
     * starting state.
     */
    private final void initViews() {
        ToggleButton toggle = this.btnPetrol;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPetrol");
        }

        this.applyLightFont(toggle);
        toggle = this.btnDiesel;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnDiesel");
        }

        this.applyLightFont(toggle);
        Button button = this.btnCalculateRegistration;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
        }

        this.applyLightFont(button);
        NumberPicker picker = this.yearNumberPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearNumberPicker");
        }

        this.applyLightFont(picker);
        EditText editText = this.carCapacity;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carCapacity");
        }

        this.applyLightFont(editText);
        this.setDefaultState();
    }

    /**
     * Starts with petrol selected and saved, so getFuelType matches the toggles, and the calculate
     * button dimmed and unclickable, which matches the empty capacity field.
     */
    private final void setDefaultState() {
        ToggleButton toggle = this.btnPetrol;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPetrol");
        }

        toggle.setChecked(true);
        toggle = this.btnDiesel;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnDiesel");
        }

        toggle.setChecked(false);
        // The value saved here, not the toggle state, is what getFuelType and the presenter read
        // later.
        FuelCalculator.FuelSettings.INSTANCE.saveFuelType(FuelCalculator.FuelSettings.INSTANCE.petrolType());
        EditText editText = this.carCapacity;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carCapacity");
        }

        editText.setHint("cm3");
        Button button = this.btnCalculateRegistration;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
        }

        button.setAlpha(0.5F);
        button = this.btnCalculateRegistration;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
        }

        // This has to follow setListeners: attaching a click listener makes an Android view
        // clickable, which would otherwise undo the disabled start.
        button.setClickable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching to the container, since onCreateView returns the view for the
        // fragment manager to attach.
        View view = inflater.inflate(R.layout.fragment_car_registration, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…ration, container, false)");
        this.registrationView = view;
        // The presenter is created before the widgets are bound. It only reads them when
        // onCalculate runs after a click.
        this.carRegistrationPresenter= new CarRegistrationPresenter(this);
        this.bindViews();
        view = this.registrationView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationView");
        }

        return view;
    }

    @Override
    public void showResult(double result) {
        // Hands the devLayout id and the result as text to the base class's replaceWithResult. For
        // example, 1600 times 19.79 arrives as the string 31664.0.
        this.replaceWithResult(R.id.devLayout, String.valueOf(result),  true);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Moving the year picker hides the soft keyboard. Any failure while hiding is printed and
        // ignored, so the year change itself goes ahead.
        try {
            if (picker == null) {
                Intrinsics.throwNpe();
            }

            KeyboardUtils.Companion.hideKeyboard(picker);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clearCache() {
        // When nothing has been cached, the check turns clearing into a no-op.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public int getYear() {
        NumberPicker picker = this.yearNumberPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearNumberPicker");
        }

        // Returns the picker's current value, which the presenter matches against its year cases.
        return picker.getValue();
    }

    @Override
    public String getFuelType() {
        // Read from the shared fuel settings rather than the toggles, so it reflects the last
        // saveFuelType call.
        return FuelCalculator.FuelSettings.INSTANCE.currentFuelType();
    }

    @Override
    public int getCapacity() {
        Integer capacity;
        // Any parse failure yields 0, which onCalculate treats as a missing capacity. This covers
        // an empty field, text that is not a whole number, or a value beyond int range such as
        // 3000000000.
        try {
            EditText editText = this.carCapacity;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("carCapacity");
            }

            capacity = Integer.valueOf(editText.getText().toString());
            Intrinsics.checkExpressionValueIsNotNull(capacity, "Integer.valueOf(carCapacity.text.toString())");
        } catch (Exception e) {
            capacity = Integer.valueOf(0);
        }

        return capacity;
    }

    @Override
    public void showCapacityError() {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.throwNpe();
        }

        ToggleButton toggle;
        // Dispatches by view id because one listener serves all three buttons.
        switch(v.getId()) {
            case R.id.btnCalcVam:
                if (this.carRegistrationPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("carRegistrationPresenter");
                }

                carRegistrationPresenter.onCalculate();
                break;
            // Both toggle branches set the clicked toggle checked and the other unchecked.
            // Clicking an already checked toggle therefore keeps it checked, and exactly one fuel
            // stays selected. The choice is then saved to the shared settings for getFuelType.
            case R.id.dieselBtn:
                toggle = this.btnDiesel;
                if (toggle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnDiesel");
                }

                toggle.setChecked(true);
                toggle = this.btnPetrol;
                if (toggle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPetrol");
                }

                toggle.setChecked(false);
                FuelCalculator.FuelSettings.INSTANCE.saveFuelType(FuelCalculator.FuelSettings.INSTANCE.dieselType());
                break;
            case R.id.petrolBtn:
                toggle = this.btnPetrol;
                if (toggle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPetrol");
                }

                toggle.setChecked(true);
                toggle = this.btnDiesel;
                if (toggle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnDiesel");
                }

                toggle.setChecked(false);
                FuelCalculator.FuelSettings.INSTANCE.saveFuelType(FuelCalculator.FuelSettings.INSTANCE.petrolType());
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            Intrinsics.throwNpe();
        }

        // Any non-empty text enables the button at full opacity, even text that getCapacity will
        // later read as 0. Empty text dims it to half and blocks clicks.
        if (s.length() > 0) {
            Button button = this.btnCalculateRegistration;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
            }

            button.setAlpha(1.0F);
            button = this.btnCalculateRegistration;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
            }

            button.setClickable(true);
        } else {
            Button button = this.btnCalculateRegistration;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
            }

            button.setAlpha(0.5F);
            button = this.btnCalculateRegistration;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnCalculateRegistration");
            }

            button.setClickable(false);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null) {
            Intrinsics.throwNpe();
        }

        KeyboardUtils.Companion.hideKeyboard(v);
        // Returning false leaves the touch unconsumed, so the layout and its children still handle
        // it normally.
        return false;
    }

    @Override
    public void onDestroyView() {
        // The base class tears the view down first, and the view cache is emptied after it.
        super.onDestroyView();
        this.clearCache();
    }

    /**
     * Factory for new fragments, reached through FACTORY.
     */
    public static final class Companion {

        public final CarRegistrationFragment create() {
            return new CarRegistrationFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
