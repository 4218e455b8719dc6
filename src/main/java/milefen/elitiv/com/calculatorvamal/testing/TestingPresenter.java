/*
 * Prices a test from a TestingView's type code and weight, then reports the amount back to that
 * view.
 */
package milefen.elitiv.com.calculatorvamal.testing;

public final class TestingPresenter {

    //region Constructor

    public TestingPresenter(TestingContract.TestingView testingView) {
        this.view = testingView;
    }

    //endregion

    private TestingContract.TestingView view;

    public final void calculate() {

        // Stays 0.0 for codes outside 0 to 2, and that 0.0 is then shown.
        double result = 0.0D;

        int weight = view.getWeight();

        // Type 0 is priced without a weight, so a -1 reading is rejected only for the other codes.
        if (weight == -1 && view.getVehicleType() != 0) {
            view.onInvalidInput();
            return;
        }

        switch (view.getVehicleType()) {
            case 2:
                // The bands are inclusive and never overlap: 2000 gives 150, 2001 gives 200, 5000
                // gives 250, and 20001 or more gives 350.
                if (weight <= 2000) {
                    result = 150.0D;
                }
                if ((2001 <= weight) && (3500 >= weight)) {
                    result = 200.0D;
                }
                if ((3501 <= weight) && (10000 >= weight)) {
                    result = 250.0D;
                }
                if ((10001 <= weight) && (20000 >= weight)) {
                    result = 300.0D;
                }
                if (weight >= 20001) {
                    result = 350.0D;
                }
                break;
            case 1:
                if (weight <= 1000)
                    result = 50.0D;

                if (weight > 1000)
                    result = 150.0D;

                break;
            case 0:
                // A flat 50 whatever the input, even with a -1 weight.
                result = 50.0D;
                break;
            default:
                break;
        }

        view.showResult(result);
    }
}
