package edu.belsavel.pps.dvc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Tests the NIRSpec calculators.
 */
public class NirSpecDvcTest {

    /**
     * Dark: 16 * groups * integrations * exposures, summed.
     */
    @Test
    public void dark() {
        assertEquals(1024.0, new NirSpecDarkDvc(asList(10, 1), asList(2, 1), asList(3, 1))
                .calculateDataVolume(), 0.0);
    }

    /**
     * Fixed slit: DEFAULT subarray is 0.5 per group; autocal DEFAULT takes WAVECAL; plus acquisition.
     * A grating for each exposure.
     */
    @Test
    public void fixedSlitSpect() {
        assertEquals(265.0, new NirSpecFixedSlitSpectDvc(asList(10, 4), asList(2, 1), "DEFAULT",
                asList("G140H", "G395M"), asList("NONE", "DEFAULT")).calculateDataVolume(), 0.0);
        BaseDvcTest.assertRefused(new NirSpecFixedSlitSpectDvc(asList(10, 4), asList(2, 1), "DEFAULT",
                asList("G140H"), asList("NONE", "DEFAULT")), "same length");
    }

    /**
     * Focus: one exposure a delta, and one more as no delta is zero.
     */
    @Test
    public void focus() {
        assertEquals(252.0, new NirSpecFocusDvc(5, 1, asList(-2, 2)).calculateDataVolume(), 0.0);
    }

    /**
     * IFU: 16 per group, the wavelength calibration where asked, plus acquisition; an autocal for
     * each exposure.
     */
    @Test
    public void ifuSpectroscopy() {
        assertEquals(621.0, new NirSpecIfuSpectroscopyDvc(asList(10, 2), asList(2, 1), asList("G140H", "G235M"),
                asList("NONE", "WAVECAL")).calculateDataVolume(), 0.0);
        BaseDvcTest.assertRefused(new NirSpecIfuSpectroscopyDvc(asList(10, 2), asList(2, 1), asList("G140H", "G235M"),
                asList("NONE")), "same length");
    }

    /**
     * Internal lamp: 16 * groups * integrations * exposures, summed.
     */
    @Test
    public void internalLamp() {
        assertEquals(420.0, new NirSpecInternalLampDvc(asList(4, 1), asList(2, 1), asList(3, 1))
                .calculateDataVolume(), 0.0);
    }

    /**
     * Multi-object: confirmation per exposure; autocal DEFAULT takes BOTH; F100LP and G140H twice.
     * A filter for each exposure, and a confirmation pattern needs its group count.
     */
    @Test
    public void multiObjectSpect() {
        assertEquals(1292.0, new NirSpecMultiObjectSpectDvc(asList(10, 10), asList(1, 1), "NRSRAPID", 3,
                asList("G140H", "G235M"), asList("F100LP", "F170LP"), asList("BOTH", "DEFAULT"))
                .calculateDataVolume(), 0.0);
        BaseDvcTest.assertRefused(new NirSpecMultiObjectSpectDvc(asList(10, 10), asList(1, 1), "NRSRAPID", 3,
                asList("G140H", "G235M"), asList("F100LP"), asList("BOTH", "DEFAULT")), "same length");
        BaseDvcTest.assertRefused(new NirSpecMultiObjectSpectDvc(asList(10), asList(1), "NRSRAPID", null,
                asList("G140H"), asList("F100LP"), asList("BOTH")), "confirmationNumberOfGroups");
    }

    /**
     * A zero delta is itself the in-focus exposure, so none is added.
     */
    @Test
    public void focusWithAZeroDeltaAddsNoExposure() {
        assertEquals(168.0, new NirSpecFocusDvc(5, 1, asList(0, 2)).calculateDataVolume(), 0.0);
    }

    /**
     * IFU autocal DEFAULT takes WAVECAL, and G140M is calibrated twice.
     */
    @Test
    public void ifuDefaultAutocalIsWavecal() {
        assertEquals(319.0, new NirSpecIfuSpectroscopyDvc(asList(1), asList(1), asList("G140M"),
                asList("default")).calculateDataVolume(), 0.0);
    }

    /**
     * Multi-object FLAT counts the filter's flat only, WAVECAL the grating's only; no confirmation.
     */
    @Test
    public void multiObjectFlatOrWavecal() {
        assertEquals(504.0, new NirSpecMultiObjectSpectDvc(asList(1, 1), asList(1, 1), null, null,
                asList("G395H", "G140M"), asList("CLEAR", "F100LP"), asList("FLAT", "WAVECAL"))
                .calculateDataVolume(), 0.0);
    }

    /**
     * Fixed slit and IFU take no FLAT or BOTH: the calculation refuses them.
     */
    @Test
    public void fixedSlitAndIfuRefuseFlatAndBothWhenCalculating() {
        NirSpecFixedSlitSpectDvc fixedSlit = new NirSpecFixedSlitSpectDvc(asList(1), asList(1), "ALLSLITS",
                asList("G140H"), asList("FLAT"));
        assertNull(fixedSlit.getErrorMessage());
        BaseDvcTest.assertRefused(fixedSlit, "autocal cannot have value of FLAT");
        BaseDvcTest.assertRefused(new NirSpecIfuSpectroscopyDvc(asList(1), asList(1), asList("G140H"),
                asList("BOTH")), "autocal cannot have value of BOTH");
    }
}
