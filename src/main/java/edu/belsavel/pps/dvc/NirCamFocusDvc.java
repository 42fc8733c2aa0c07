/*
 * Computes a NIRCam focus data volume from one set of scalar inputs. The constructor records each
 * null argument in the inherited error flag and message instead of throwing, so all problems are
 * reported together. calculateDataVolume returns null whenever any error is set. Otherwise the
 * volume is the full-frame image size times five detectors, the integrations, the stored group
 * count, and one repeat per order including the zeroth.
 */
package edu.belsavel.pps.dvc;

public final class NirCamFocusDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    private final Integer numGroups;
    private final Integer numIntegrations;
    private final ReadoutPattern readoutPattern;
    private final Integer maxOrderNumber;
    private final String readoutString;

    public NirCamFocusDvc(Integer numberOfGroups, Integer numberOfIntegrations, String readoutPattern,
                          Integer maxOrderNumber) {
        if (numberOfGroups == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfGroups");
        }
        if (numberOfIntegrations == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
        }
        if (readoutPattern == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("readoutPattern");
        }
        if (maxOrderNumber == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("maxOrderNumber");
        }

        this.numGroups = numberOfGroups;
        this.numIntegrations = numberOfIntegrations;
        this.maxOrderNumber = maxOrderNumber;
        this.readoutPattern = convertReadoutPattern(readoutPattern);
        // The raw pattern text is kept alongside the parsed value so toString shows exactly what
        // the caller passed.
        this.readoutString = readoutPattern;

    }


    @Override
    public Double calculateDataVolume() {
        if (error) {
            return null;
        }

        double dataVolume = 0.0;
        double imageSize = SIZE_FULL;
        int numOfDetectors = 5;
        // Number of orders + 1 (zeroth order)
        int repeats = maxOrderNumber + 1;
        int numOfGroups = 0;

        // Patterns in the first group store one frame more than numGroups, while BRIGHT1 and RAPID
        // store a single group regardless of numGroups. For example, DEEP8 with 4 groups, 2
        // integrations and maxOrderNumber 2 gives 5 groups and 3 repeats, so 5*2*5*3 = 150 times
        // SIZE_FULL.
        switch (readoutPattern) {
            case DEEP8:
            case DEEP2:
            case MEDIUM8:
            case MEDIUM2:
            case SHALLOW4:
            case SHALLOW2:
            case BRIGHT2:
                numOfGroups = numGroups + 1;
                break;
            case BRIGHT1:
            case RAPID:
                numOfGroups = 1;
                break;
        }

        dataVolume = imageSize * numOfDetectors * numIntegrations * numOfGroups * repeats;

        return roundValue(dataVolume);

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NirCamFocusDvc:\n");
        sb.append(" numberOfGroups: " + numGroups + "\n");
        sb.append(" numberOfIntegrations: " + numIntegrations + "\n");
        sb.append(" readoutPattern: " + readoutString + "\n");
        sb.append(" maxOrderNumber: " + maxOrderNumber + "\n");

        return sb.toString();
    }
}
