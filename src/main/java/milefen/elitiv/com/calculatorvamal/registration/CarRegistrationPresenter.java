/*
 * Computes the registration charge from the view's year, fuel type and engine capacity and sends
 * it back to the view. onCalculate is the only entry point. It rejects a zero capacity, picks the
 * petrol or diesel table by comparing the stored fuel type with the petrol constant, and shows the
 * chosen table's result. Each table picks a rate per cm3 by year and capacity band and multiplies
 * it by the capacity.
 */
package milefen.elitiv.com.calculatorvamal.registration;

import milefen.elitiv.com.calculatorvamal.keyboard.FuelCalculator;

import kotlin.jvm.internal.Intrinsics;

public final class CarRegistrationPresenter {
    /**
     * The screen being served. Every input is read from it on demand, so each calculation sees the
     * current field values.
     */
    private final CarRegistrationContract.CarRegistrationView view;

    /**
     * Inclusive at both ends. Capacity is read from the view again on each check, so every band
     * test parses the text field anew.
     */
    private final boolean isCapacityInRange(int from, int to) {
        int capacity = view.getCapacity();
        return from <= capacity && to >= capacity;
    }

    // Rate per cm3 depends on the selected year and the engine capacity band.
    private final double calculatePetrolTax() {
        // Bands are tried in order: 0 to 1000, 1001 to 1500, 1501 to 2000, 2001 to 3000. Anything
        // else, including over 3000 or negative, takes the last rate. For 2010 and 1600 cm3 the
        // third band applies: 1600 times 19.79 = 31664.0.
        switch (view.getYear()) {
            case 2007:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*12.89 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*16.33 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*24.39 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*38.88 : view.getCapacity()*59.14;
            case 2008:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*12.19 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*15.17 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*23.23 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*37.03 : view.getCapacity()*58.89;
            case 2009:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*11.50 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*14.49 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*21.62 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*35.20 : view.getCapacity()*58.66;
            case 2010:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*10.45 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*13.12 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*19.79 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*32.03 : view.getCapacity()*56.49;
            // Grouped cases share one rate row, so 2011 and 2012 give identical results.
            case 2011:
            case 2012:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*10.23 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*12.9 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*19.57 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*31.81 : view.getCapacity()*56.27;
            case 2013:
            case 2014:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*10.00 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*12.67 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*19.34 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*31.58 : view.getCapacity()*56.04;
            case 2015:
            case 2016:
            case 2017:
                return isCapacityInRange( 0,  1000) ? view.getCapacity()*9.56 : isCapacityInRange( 1001,  1500) ? view.getCapacity()*12.23 : isCapacityInRange( 1501,  2000) ? view.getCapacity()*18.90 :
                        isCapacityInRange( 2001,  3000) ? view.getCapacity()*31.14 : view.getCapacity()*55.6;
            default:
                return view.getCapacity();
        }
    }

    /**
     * Diesel uses three bands: 0 to 1500, 1501 to 2500, and everything else. For 2015 and 2000 cm3
     * the middle band applies: 2000 times 31.14 = 62280.0.
     */
    private final double calculateDieselTax() {
        switch (view.getYear()) {
            case 2007:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*16.33 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*38.88 :
                        view.getCapacity()*59.13;
            case 2008:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*15.17 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*37.03 :
                        view.getCapacity()*58.89;
            case 2009:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*14.49 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*35.20 :
                        view.getCapacity()*58.66;
            case 2010:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*13.12 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*32.03 :
                        view.getCapacity()*56.49;
            case 2011:
            case 2012:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*12.9 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*31.81 :
                        view.getCapacity()*56.27;
            case 2013:
            case 2014:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*12.67 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*31.58 :
                        view.getCapacity()*56.04;
            case 2015:
            case 2016:
            case 2017:
                return isCapacityInRange( 0,  1500) ? view.getCapacity()*12.23 : isCapacityInRange( 1501,  2500) ? view.getCapacity()*31.14 :
                        view.getCapacity()*55.6;
            default:
                return view.getCapacity();
        }
    }

    private final boolean isPetrol() {
        // Any stored type not equal to the petrol constant selects the diesel table.
        return Intrinsics.areEqual(this.view.getFuelType(), FuelCalculator.FuelSettings.INSTANCE.petrolType());
    }

    public final void onCalculate() {

        // A zero capacity stops here before any table runs. getCapacity also returns zero for
        // empty or unparsable text.
        if (view.getCapacity() == 0) {
            view.showCapacityError();
            return;
        }
        this.view.showResult(this.isPetrol() ? this.calculatePetrolTax() : this.calculateDieselTax());

    }


    public CarRegistrationPresenter(CarRegistrationContract.CarRegistrationView registrationView) {
        // Rejects a null view at construction, so later reads need no check.
        Intrinsics.checkParameterIsNotNull(registrationView, "registrationView");
        this.view = registrationView;
    }
}
