/*
 * Keeps one process-wide fuel choice in the FuelSettings singleton, so whatever saveFuelType last
 * stored is what every later currentFuelType returns; it also supplies fixed argument key strings.
 */
package milefen.elitiv.com.calculatorvamal.keyboard;

/**
 * The fuel type chosen on the registration page and the argument keys of ResultFragment.
 */
public final class FuelCalculator {

    /**
     * Holds the last saved fuel type itself, since nothing hands it a Context. Petrol until a type
     * is saved, as the page starts with petrol checked.
     */
    public static final class FuelSettings {
        public static final FuelSettings INSTANCE = new FuelSettings();

        /**
         * Calls petrolType while the object is being constructed, which works because that method
         * reads no field.
         */
        private String fuelType = petrolType();

        private FuelSettings() {
        }

        public final String petrolType() {
            return "petrol";
        }

        public final String dieselType() {
            return "diesel";
        }

        /**
         * Stores any string, null included, without checking it against petrolType or dieselType.
         */
        public final void saveFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public final String currentFuelType() {
            return fuelType;
        }
    }

    public static final class Args {

        /**
         * ResultFragment.Factory writes its arguments under these keys and onCreate reads them back.
         */
        public static final class Keys {

            public static String resultKey() {
                return "result";
            }

            public static String hybridKey() {
                return "hybrid";
            }
        }
    }
}
