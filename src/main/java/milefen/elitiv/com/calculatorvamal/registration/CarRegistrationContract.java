/*
 * Lists what the registration presenter reads from its screen and what it asks the screen to show.
 */
package milefen.elitiv.com.calculatorvamal.registration;

public interface CarRegistrationContract {
    interface CarRegistrationView {
        void showResult(double value);

        int getYear();

        String getFuelType();

        int getCapacity();

        void showCapacityError();
    }
}
