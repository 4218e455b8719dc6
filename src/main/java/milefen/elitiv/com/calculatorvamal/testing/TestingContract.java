/*
 * Declares the input reads, result display and invalid-input callback that TestingPresenter calls.
 */
package milefen.elitiv.com.calculatorvamal.testing;

public interface TestingContract {

    interface TestingView {

        void onInvalidInput();

        void showResult(double result);

        int getVehicleType();

        int getWeight();
    }
}
