/*
 * Declares the input reads, result display and invalid-input notice the taxes screen offers.
 */
package milefen.elitiv.com.calculatorvamal.taxes;

public interface TaxesContract {

    interface TaxesView {

        void onInvalidInput();

        void showResult(double result);

        int getVehicleType();

        int getWeight();
    }
}
