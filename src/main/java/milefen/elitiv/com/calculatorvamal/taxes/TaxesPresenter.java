/*
 * Turns the vehicle type and the single integer value read from the view into a yearly tax, by a
 * flat amount, a per-unit rate or a band, and returns it only through showResult. Nothing but the
 * view is kept, so each calculate call reads the inputs afresh.
 */
package milefen.elitiv.com.calculatorvamal.taxes;

public final class TaxesPresenter {

    //region Constructor

    public TaxesPresenter(TaxesContract.TaxesView taxesView) {
        this.view = taxesView;
    }

    //endregion

    private TaxesContract.TaxesView view;

    /**
     * Works out the yearly road-use tax from type and value (cm3, tons or places) and hands it to
     * the view; e.g. type 1 at 1600 cm3 gives 960.
     */
    public final void calculate() {

        double result = 0.0D;

        // -1 marks a missing value here.
        int weight = view.getWeight();

        // Type 4 needs no value, so only the other types reject a missing one, and then no result
        // is shown.
        if (weight == -1 && view.getVehicleType() != 4) {
            view.onInvalidInput();
            return;
        }

        switch (view.getVehicleType()) {
            case 0:
                // 500 gives 300 and 501 gives 600.
                result = weight <= 500 ? 300.0D : 600.0D;
                break;
            case 1:
                // Rates in bani per cm3, so that whole amounts stay exact.
                if (weight <= 2000) {
                    // The band sets the rate for the whole value, not only the part above the
                    // limit: 2000 gives 1200 but 2001 gives 1800.9.
                    result = weight * 60.0D / 100;
                } else if (weight <= 3000) {
                    result = weight * 90.0D / 100;
                } else if (weight <= 4000) {
                    result = weight * 120.0D / 100;
                } else if (weight <= 5000) {
                    result = weight * 150.0D / 100;
                } else {
                    result = weight * 180.0D / 100;
                }
                break;
            case 2:
                // A straight rate per unit: 3 gives 810.
                result = weight * 270.0D;
                break;
            case 3:
                // 20 gives 4500 either way, so the cap joins the rate without a jump.
                result = weight <= 20 ? weight * 225.0D : 4500.0D;
                break;
            case 4:
                result = 2250.0D;
                break;
            case 5:
                // weight is an int, so only 0 and 1 meet the 1.6 limit, and 2 already gives 2250.
                if (weight <= 1.6D) {
                    result = 1200.0D;
                } else if (weight <= 5) {
                    result = 2250.0D;
                } else if (weight <= 10) {
                    result = 3000.0D;
                } else {
                    result = 4500.0D;
                }
                break;
            case 6:
                // Upper limits are inclusive: 11 gives 2925 and 12 gives 3600.
                if (weight <= 11) {
                    result = 2925.0D;
                } else if (weight <= 17) {
                    result = 3600.0D;
                } else if (weight <= 24) {
                    result = 4275.0D;
                } else if (weight <= 40) {
                    result = 4725.0D;
                } else {
                    result = 5400.0D;
                }
                break;
            // Any other type keeps result at 0.0 and still shows it.
            default:
                break;
        }

        view.showResult(result);
    }
}
