/*
 * Computes a NIRCam IPR imaging data volume from a module choice and an LED lamp choice. The
 * constructor records null inputs and the modules value ALL in the inherited error state, and
 * calculateDataVolume returns null if any of these is set. Otherwise the volume is the full-frame
 * size times five detectors, three groups, and a repeat count fixed by the modules and lamp.
 */
package edu.belsavel.pps.dvc;

public class NirCamIprImagingDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    private final String modulesString;
    private final Modules modules;
    private final String ledLampString;
    private final LedLamp ledLamp;

    public NirCamIprImagingDvc(String modules, String ledLamp) {
        if (modules == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("modules");
        }

        if (ledLamp == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("ledLamp");
        }

        this.modules = convertModules(modules);
        if (this.modules == Modules.ALL) {
            error = true;
            errorMessage += "Modules value ALL is not permitted";
        }
        this.ledLamp = convertLedLamp(ledLamp);

        this.modulesString = modules;
        this.ledLampString = ledLamp;
    }

    @Override
    public Double calculateDataVolume() {
        if (error) {
            return null;
        }

        int repeats = 0;

        double imageSize = SIZE_FULL;
        int numDetectors = 5;
        int numOfGroups = 3;
        double dataVolume = 0.0;

        // Repeats are 9 for one module with one lamp, double for both modules or both lamps, and
        // reach 36 for both of each. Any module or lamp value not listed here leaves repeats at 0,
        // and so gives a volume of 0.
        switch (modules) {
            case A:
            case B:
                if (ledLamp == LedLamp.PRIME || ledLamp == LedLamp.REDUNDANT) {
                    repeats = 9;
                } else if (ledLamp == LedLamp.BOTH) {
                    repeats = 18;
                }
                break;
            case BOTH:
                if (ledLamp == LedLamp.PRIME || ledLamp == LedLamp.REDUNDANT) {
                    repeats = 18;
                } else if (ledLamp == LedLamp.BOTH) {
                    repeats = 36;
                }
                break;
        }

        dataVolume = imageSize * numDetectors * repeats * numOfGroups;

        return roundValue(dataVolume);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NirCamIprImagingDvc:\n");
        sb.append(" modules: " + modulesString + "\n");
        sb.append(" ledLamp: " + ledLampString + "\n");

        return sb.toString();
    }
}
