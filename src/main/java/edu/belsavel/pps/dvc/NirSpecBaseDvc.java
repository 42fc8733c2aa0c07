/*
 * Shared base for NIRSpec calculators: it defines the enums that input strings map to,
 * fixed-formula helpers for flat, target acquisition and wavelength calibration volumes, and
 * converters from strings to those enums. The converters never throw on bad input; they set the
 * inherited error flag, append to errorMessage and leave the bad slot null. A subclass constructor
 * can therefore run every conversion and gather all problems into one message. The calculators
 * shown check error first and return null from calculateDataVolume when it is set, before touching
 * any converted entry.
 */
package edu.belsavel.pps.dvc;

abstract class NirSpecBaseDvc extends BaseDvc {
    /**
     * Filters accepted by convertFilter; in calculateFlatDataVolume F100LP gets two repeats and
     * every other filter gets one.
     */
    protected enum Filter {
        F140X, F110W, F070LP, F100LP, F170LP, F290LP, CLEAR
    }

    /**
     * Gratings accepted by convertGrating; calculateWaveCalDataVolume gives the two G140 gratings
     * two repeats and the rest one.
     */
    protected enum Grating {
        G140H, G140M, G235H, G235M, G395H, G395M, MIRROR, PRISM
    }

    protected enum Autocal {
        BOTH, DEFAULT, FLAT, NONE, WAVECAL
    }

    /**
     * Choices for convertSubarray, which takes a single string and, unlike the array converters,
     * lets null through without an error.
     */
    protected enum Subarray {
        ALLSLITS, DEFAULT
    }

    /**
     * Per-group image size used in subclass sums; NirSpecDarkDvc multiplies it by groups,
     * integrations and exposures, so 2 groups, 1 integration and 3 exposures give 16.0 * 2 * 1 * 3
     * = 96.0.
     */
    protected final double IMAGE_SIZE = 16.0;

    /**
     * Constructor for no-argument subclasses.
     */
    public NirSpecBaseDvc() {
    }

    /**
     * The volume is image size times groups times repeats: F100LP gives 8.0 * 20 * 2 = 320.0 and
     * any other filter 8.0 * 20 * 1 = 160.0. A null filter makes the switch throw
     * NullPointerException, so pass only entries that converted.
     */
    protected double calculateFlatDataVolume(final Filter filter) {
        final double calImageSize = 8.0;
        final int calNumGroups = 20;
        // Needs a starting value because the default branch assigns nothing; every current
        // constant has its own case.
        int calRepeats = 0;
        switch (filter) {
            case F140X:
            case F110W:
            case F070LP:
            case F170LP:
            case F290LP:
            case CLEAR:
                calRepeats = 1;
                break;
            case F100LP:
                calRepeats = 2;
                break;
            /*
             * Filter is an enum so given switch will always have one valid condition.
             */
            default:
                break;
        }
        return calImageSize * calNumGroups * calRepeats;
    }

    /**
     * Needs no input and always yields 16.0 * 3 * 4 = 192.0.
     */
    protected double calculateTargAcqDataVolume() {
        final double targetAcqImageSize = 16.0;
        final int targetAcqNumGroups = 3;
        final int repeats = 4;
        return targetAcqImageSize * targetAcqNumGroups * repeats;
    }

    /**
     * G140H or G140M give 8.0 * 6 * 2 = 96.0 and every other grating 8.0 * 6 * 1 = 48.0; a null
     * grating throws at the switch.
     */
    protected double calculateWaveCalDataVolume(final Grating grating) {
        final double calImageSize = 8.0;
        final int calNumGroups = 6;
        int calRepeats = 0;
        switch (grating) {
            case G140H:
            case G140M:
                calRepeats = 2;
                break;
            case G235H:
            case G235M:
            case G395H:
            case G395M:
            case MIRROR:
            case PRISM:
                calRepeats = 1;
                break;
            /*
             * Grating is an enum so given switch will always have one valid condition.
             */
            default:
                break;
        }
        return calImageSize * calNumGroups * calRepeats;
    }

    /*
     * Entries equal to DEFAULT are replaced by autoReplace.
     */
    protected Autocal[] convertAutocal(final String[] autocal, final Autocal autoReplace) {

        /*
         * Check for null input array.
         */
        if (autocal == null) {
            // A null array sets error, adds a message and returns null, so the subclass field it
            // fills is null and must not be read while error is set.
            this.error = true;
            this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("autocal");
            return null;
        }

        /*
         * Allocate Autocal array.
         */
        final Autocal[] ac = new Autocal[autocal.length];

        /*
         * Test for invalid entries in input String array.
         */
        for (int i = 0; i < autocal.length; i++) {
            // A null entry is reported but its slot stays null; the loop keeps going so each bad
            // entry adds its own message.
            if (autocal[i] == null) {
                this.error = true;
                this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("autocal");
            }
            else {
                // Matching ignores case, so "both" maps to BOTH, but surrounding spaces are not
                // trimmed and make the entry invalid.
                if (autocal[i].equalsIgnoreCase("BOTH")) {
                    ac[i] = Autocal.BOTH;
                }
                else if (autocal[i].equalsIgnoreCase("DEFAULT")) {
                    // The autoReplace value is stored as given, without any check of its own.
                    ac[i] = autoReplace;
                }
                else if (autocal[i].equalsIgnoreCase("FLAT")) {
                    ac[i] = Autocal.FLAT;
                }
                else if (autocal[i].equalsIgnoreCase("NONE")) {
                    ac[i] = Autocal.NONE;
                }
                else if (autocal[i].equalsIgnoreCase("WAVECAL")) {
                    ac[i] = Autocal.WAVECAL;
                }
                else {
                    // Unrecognised text leaves the slot null, and invalidValue puts the offending
                    // string into the message.
                    this.error = true;
                    this.errorMessage = this.errorMessage + Utilities.invalidValue("autocal", autocal[i]);
                }
            }
        }

        /*
         * Return Autocal array.
         */
        return ac;
    }

    protected Filter[] convertFilter(final String[] filter) {

        /*
         * Check for null input array.
         */
        if (filter == null) {
            // Same contract as convertAutocal: a null array gives error plus a null return, and
            // bad entries give error plus null slots.
            this.error = true;
            this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("filter");
            return null;
        }

        /*
         * Allocate Filter array.
         */
        final Filter[] filt = new Filter[filter.length];

        /*
         * Test for invalid entries in input String array.
         */
        for (int i = 0; i < filter.length; i++) {
            if (filter[i] == null) {
                this.error = true;
                this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("filter");
            }
            else {
                if (filter[i].equalsIgnoreCase("F140X")) {
                    filt[i] = Filter.F140X;
                }
                else if (filter[i].equalsIgnoreCase("F110W")) {
                    filt[i] = Filter.F110W;
                }
                else if (filter[i].equalsIgnoreCase("F070LP")) {
                    filt[i] = Filter.F070LP;
                }
                else if (filter[i].equalsIgnoreCase("F100LP")) {
                    // F100LP is the one filter that doubles the flat-field repeats later.
                    filt[i] = Filter.F100LP;
                }
                else if (filter[i].equalsIgnoreCase("F170LP")) {
                    filt[i] = Filter.F170LP;
                }
                else if (filter[i].equalsIgnoreCase("F290LP")) {
                    filt[i] = Filter.F290LP;
                }
                else if (filter[i].equalsIgnoreCase("CLEAR")) {
                    filt[i] = Filter.CLEAR;
                }
                else {
                    this.error = true;
                    this.errorMessage = this.errorMessage + Utilities.invalidValue("filter", filter[i]);
                }
            }
        }
        /*
         * Return Filter array.
         */
        return filt;
    }

    protected Grating[] convertGrating(final String[] grating) {

        /*
         * Check for null input array.
         */
        if (grating == null) {
            // A null array is handled as in the other converters: error set, message added, null
            // returned.
            this.error = true;
            this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("grating");
            return null;
        }

        /*
         * Allocate Grating array.
         */
        final Grating[] gr = new Grating[grating.length];

        /*
         * Test for invalid entries in input String array.
         */
        for (int i = 0; i < grating.length; i++) {
            if (grating[i] == null) {
                this.error = true;
                this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("grating");
            }
            else {
                // G140H and G140M are the gratings that double the wavecal repeats later.
                if (grating[i].equalsIgnoreCase("G140H")) {
                    gr[i] = Grating.G140H;
                }
                else if (grating[i].equalsIgnoreCase("G140M")) {
                    gr[i] = Grating.G140M;
                }
                else if (grating[i].equalsIgnoreCase("G235H")) {
                    gr[i] = Grating.G235H;
                }
                else if (grating[i].equalsIgnoreCase("G235M")) {
                    gr[i] = Grating.G235M;
                }
                else if (grating[i].equalsIgnoreCase("G395H")) {
                    gr[i] = Grating.G395H;
                }
                else if (grating[i].equalsIgnoreCase("G395M")) {
                    gr[i] = Grating.G395M;
                }
                else if (grating[i].equalsIgnoreCase("MIRROR")) {
                    gr[i] = Grating.MIRROR;
                }
                else if (grating[i].equalsIgnoreCase("PRISM")) {
                    gr[i] = Grating.PRISM;
                }
                else {
                    this.error = true;
                    this.errorMessage = this.errorMessage + Utilities.invalidValue("grating", grating[i]);
                }
            }
        }

        /*
         * Return Grating array.
         */
        return gr;
    }

    protected Subarray convertSubarray(final String subarray) {

        /*
         * Subarray can be null to start.
         */
        if (subarray == null) {
            // A null value returns null and leaves error untouched.
            return null;
        }

        Subarray sub = null;

        if (subarray.equalsIgnoreCase("ALLSLITS")) {
            sub = Subarray.ALLSLITS;
        }
        else if (subarray.equalsIgnoreCase("DEFAULT")) {
            sub = Subarray.DEFAULT;
        }
        else {
            // An unknown string also ends with a null return, so only the error flag tells it
            // apart from a null input.
            this.error = true;
            this.errorMessage = this.errorMessage + Utilities.invalidValue("subarray", subarray);
        }

        return sub;
    }
}
