package edu.belsavel.pps.dvc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests what all calculators share: rounding, the activities with no data, toString, the version,
 * and the ways an input is refused.
 */
public class BaseDvcTest {

    /**
     * Checks that a calculator refused its input and that its message names that input.
     */
    static <T extends BaseDvc & DataVolumeCalculator> void assertRefused(T dvc, String named) {
        assertNull(dvc.calculateDataVolume());
        assertFalse(dvc.canCalculate());
        assertTrue(dvc.getError());
        assertTrue(dvc.getErrorMessage(), dvc.getErrorMessage().contains(named));
    }

    /**
     * The fifteen activities that carry no data give 0.0 and say so.
     */
    @Test
    public void activitiesWithNoDataGiveZero() {
        DataVolumeCalculator[] noData = {new FlightSoftwareUpdateDvc(), new GeneralEngineeringDvc(),
            new MiriAnnealDvc(), new MomentumUnloadDvc(), new NirCamWheelExerciseDvc(),
            new NirCamWheelThresholdDvc(), new NirSpecFilterGratingWheelTestDvc(),
            new NirSpecFocusRefDvc(), new NirSpecMsaAnnealDvc(), new NirSpecMsaMaskingDvc(),
            new NirSpecMsaShortDvc(), new RealtimeCommandingDvc(), new StationKeepingDvc(),
            new WfscCommissioningDvc(), new WfscDvc()};
        for (DataVolumeCalculator dvc : noData) {
            assertEquals(0.0, dvc.calculateDataVolume(), 0.0);
            assertEquals(dvc.getClass().getSimpleName() + ": Contains no data\n", dvc.toString());
        }
    }

    /**
     * A volume in MiB is converted to MB and rounded up to a whole number.
     */
    @Test
    public void roundValueConvertsToMbAndRoundsUp() {
        assertEquals(26.0, new WfscDvc().roundValue(24.0), 0.0);
    }

    /**
     * toString lists the inputs as given.
     */
    @Test
    public void toStringListsTheInputs() {
        assertEquals("NirCamPilImagingDvc:\n numberOfGroups: [5, 3]\n numberOfIntegrations: [2, 1]\n"
                + " readoutPattern: [DEEP8, rapid]\n",
                new NirCamPilImagingDvc(asList(5, 3), asList(2, 1), asList("DEEP8", "rapid")).toString());
    }

    /**
     * The version and its date.
     */
    @Test
    public void versionAndDate() {
        assertEquals("Version 1.3 Jan 21, 2013", DvcVersion.versionAndDate);
    }

    /**
     * A valid input has no message.
     */
    @Test
    public void validInputHasNoMessage() {
        FgsImagingDvc dvc = new FgsImagingDvc(1, 2, 5);
        assertTrue(dvc.canCalculate());
        assertFalse(dvc.getError());
        assertNull(dvc.getErrorMessage());
    }

    /**
     * A required input that is null is refused.
     */
    @Test
    public void nullInputsAreRefused() {
        assertRefused(new FgsExternalFlatsDvc(null, 1), "numberOfGroups");
        assertRefused(new FgsImagingDvc(1, null, 5), "numberOfIntegrations");
        assertRefused(new MiriMediumResSpectDvc(null, 2, null, 2, "FAST", "ALL"), "numberOfGroups");
        assertRefused(new NirCamCoronagraphicImagingDvc(asList(4), asList(2), null, 3), "readoutPattern");
        assertRefused(new NirCamFocusDvc(4, 2, null, 2), "readoutPattern");
        assertRefused(new NirSpecFocusDvc(5, 1, null), "focusDelta");
        assertRefused(new NirissImagingDvc(asList(10), asList(2), null), "subarray");
    }

    /**
     * A list that holds a null is refused.
     */
    @Test
    public void nullInsideAListIsRefused() {
        assertRefused(new FgsFocusDvc(1, 1, asList(1.0, null)), "focusDelta");
        assertRefused(new NirSpecDarkDvc(asList(10, null), asList(2, 1), asList(3, 1)), "numberOfGroups");
    }

    /**
     * A string that names no known value is refused.
     */
    @Test
    public void unknownStringsAreRefused() {
        assertRefused(new FgsInternalFlatsDvc("bogus"), "calibrationType");
        assertRefused(new MiriCoronagraphicImagingDvc(10, 2, "XYZ", "FAST"), "coronagraph");
        assertRefused(new MiriLowResSpectDvc(10, 1, "FULL", "SLOWER", 2), "ReadoutPattern");
        assertRefused(new MiriMrsInternalFlatDvc("TWO"), "flatSuite");
        assertRefused(new NirCamDarkDvc(asList(3), asList(1), asList(2), "FULL", asList("DEEP8"), "C"),
                "modules");
        assertRefused(new NirCamImagingDvc(asList(4), asList(2), "SUB999", asList("DEEP8"), "ALL", asList(3)),
                "subarray");
        assertRefused(new NirSpecIfuSpectroscopyDvc(asList(10), asList(2), asList("G999"), asList("NONE")),
                "grating");
        assertRefused(new NirSpecMultiObjectSpectDvc(asList(10), asList(1), null, null, asList("G140H"),
                asList("F999"), asList("NONE")), "filter");
    }

    /**
     * Lists that describe the same exposures must have the same length.
     */
    @Test
    public void listsOfUnequalLengthAreRefused() {
        assertRefused(new MiriImagingDvc(asList(10, 5), asList(2), "FULL", asList("FAST", "FAST"),
                asList(4, 2)), "same length");
        assertRefused(new NirCamPilImagingDvc(asList(5, 3), asList(2), asList("DEEP8", "RAPID")),
                "same length");
        assertRefused(new NirSpecInternalLampDvc(asList(4, 1), asList(2), asList(3, 1)), "same length");
        assertRefused(new NirissDarkDvc(asList(2, 3), asList(1)), "same length");
    }

    /**
     * An input that another input requires, or forbids, is refused.
     */
    @Test
    public void inputsThatOtherInputsRuleOutAreRefused() {
        assertRefused(new MiriDarkDvc(asList(5), asList(2), asList(3), null, asList("SLOW"), "IMAGER"),
                "subarray");
        assertRefused(new MiriImagerInternalFlatDvc(null, "ONE"), "flatSuite is ONE");
        assertRefused(new NirCamInternalFlatDvc(asList(2), asList(3), asList("F200W"), asList("F444W")),
                "filterShort");
        assertRefused(new NirCamIprImagingDvc("ALL", "PRIME"), "ALL");
    }
}
