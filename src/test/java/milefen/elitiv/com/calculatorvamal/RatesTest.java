/*
 * Runs the three presenters against one fake screen that implements all of their view contracts.
 * Each helper sets the inputs, calls the presenter once and returns what showResult stored.
 * Expected values sit just either side of each band limit, so a shifted limit shows up.
 */
package milefen.elitiv.com.calculatorvamal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import milefen.elitiv.com.calculatorvamal.keyboard.FuelCalculator;
import milefen.elitiv.com.calculatorvamal.registration.CarRegistrationContract;
import milefen.elitiv.com.calculatorvamal.registration.CarRegistrationPresenter;
import milefen.elitiv.com.calculatorvamal.taxes.TaxesContract;
import milefen.elitiv.com.calculatorvamal.taxes.TaxesPresenter;
import milefen.elitiv.com.calculatorvamal.testing.TestingContract;
import milefen.elitiv.com.calculatorvamal.testing.TestingPresenter;

/**
 * The presenters' rules at the edges of their bands.
 */
public class RatesTest {

    /**
     * The screen as the presenters see it: the inputs are set, the answer is recorded.
     */
    private static final class Screen implements TaxesContract.TaxesView, TestingContract.TestingView,
            CarRegistrationContract.CarRegistrationView {
        int type;
        /**
         * Returned by both getWeight and getCapacity, whichever contract a presenter reads.
         */
        int value;
        int year;
        String fuel;
        /**
         * Null until showResult runs and never cleared, so a helper whose presenter shows nothing
         * returns the previous result.
         */
        Double result;

        /**
         * The error callbacks record nothing and leave result as it was.
         */
        public void onInvalidInput() { }
        public void showCapacityError() { }
        public void showResult(double result) { this.result = result; }
        public int getVehicleType() { return type; }
        public int getWeight() { return value; }
        public int getCapacity() { return value; }
        public int getYear() { return year; }
        public String getFuelType() { return fuel; }
    }

    /**
     * JUnit makes a new test instance for each test method, so results do not carry over from one
     * test to the next.
     */
    private final Screen screen = new Screen();

    private Double tax(int type, int value) {
        screen.type = type;
        screen.value = value;
        new TaxesPresenter(screen).calculate();
        return screen.result;
    }

    private Double fee(int type, int weight) {
        screen.type = type;
        screen.value = weight;
        new TestingPresenter(screen).calculate();
        return screen.result;
    }

    private Double duty(int year, String fuel, int capacity) {
        screen.year = year;
        screen.fuel = fuel;
        screen.value = capacity;
        new CarRegistrationPresenter(screen).onCalculate();
        return screen.result;
    }

    @Test
    public void roadTaxBandEdges() {
        assertEquals(300, tax(0, 500), 0);
        assertEquals(600, tax(0, 501), 0);
        assertEquals(1200, tax(1, 2000), 0);
        // 2001 * 90 / 100 = 1800.9 is not exact in double, hence the small tolerance; exact
        // amounts use a tolerance of 0.
        assertEquals(1800.9, tax(1, 2001), 1e-9);
        assertEquals(2700, tax(1, 3000), 0);
        assertEquals(3601.2, tax(1, 3001), 1e-9);
        assertEquals(4800, tax(1, 4000), 0);
        assertEquals(6001.5, tax(1, 4001), 1e-9);
        assertEquals(7500, tax(1, 5000), 0);
        assertEquals(9001.8, tax(1, 5001), 1e-9);
        assertEquals(810, tax(2, 3), 0);
        // 19 * 225 = 4275 stays under the cap at 20, while 21 takes the flat 4500.
        assertEquals(4275, tax(3, 19), 0);
        assertEquals(4500, tax(3, 21), 0);
        // 1 is within 1.6 and 2 is not, so 2 is the first int past the limit.
        assertEquals(1200, tax(5, 1), 0);
        assertEquals(2250, tax(5, 2), 0);
        assertEquals(2250, tax(5, 5), 0);
        assertEquals(3000, tax(5, 6), 0);
        assertEquals(3000, tax(5, 10), 0);
        assertEquals(4500, tax(5, 11), 0);
        assertEquals(2925, tax(6, 11), 0);
        assertEquals(3600, tax(6, 12), 0);
        assertEquals(3600, tax(6, 17), 0);
        assertEquals(4275, tax(6, 18), 0);
        assertEquals(4275, tax(6, 24), 0);
        assertEquals(4725, tax(6, 25), 0);
        assertEquals(4725, tax(6, 40), 0);
        assertEquals(5400, tax(6, 41), 0);
    }

    @Test
    public void testingFeeBandEdges() {
        // Each limit is checked together with the next unit up: 1000 for type 1, and 2000, 3500,
        // 10000 and 20000 for type 2.
        assertEquals(50, fee(1, 1000), 0);
        assertEquals(150, fee(1, 1001), 0);
        assertEquals(150, fee(2, 2000), 0);
        assertEquals(200, fee(2, 2001), 0);
        assertEquals(200, fee(2, 3500), 0);
        assertEquals(250, fee(2, 3501), 0);
        assertEquals(250, fee(2, 10000), 0);
        assertEquals(300, fee(2, 10001), 0);
        assertEquals(300, fee(2, 20000), 0);
        assertEquals(350, fee(2, 20001), 0);
    }

    @Test
    public void registrationDutyByFuelBandAndYear() {
        // The fuel strings come from FuelSettings, so the test uses the same values the app saves.
        String petrol = FuelCalculator.FuelSettings.INSTANCE.petrolType();
        String diesel = FuelCalculator.FuelSettings.INSTANCE.dieselType();
        // Every case uses year 2007, so only fuel and capacity vary. Each expected value is the
        // capacity times the per-cm3 rate the test assigns to its band, e.g. 1000 * 12.89 = 12890.
        assertEquals(1000 * 12.89, duty(2007, petrol, 1000), 1e-6);
        assertEquals(1001 * 16.33, duty(2007, petrol, 1001), 1e-6);
        assertEquals(3001 * 59.14, duty(2007, petrol, 3001), 1e-6);
        assertEquals(1500 * 16.33, duty(2007, diesel, 1500), 1e-6);
        assertEquals(1501 * 38.88, duty(2007, diesel, 1501), 1e-6);
        assertEquals(2501 * 59.13, duty(2007, diesel, 2501), 1e-6);
    }
}
