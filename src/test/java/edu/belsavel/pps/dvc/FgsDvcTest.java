package edu.belsavel.pps.dvc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the FGS calculators.
 */
public class FgsDvcTest {

    /**
     * External flats: 8 MiB * 2 groups * 1 integration * 3 pointings = 48 MiB.
     */
    @Test
    public void externalFlats() {
        assertEquals(51.0, new FgsExternalFlatsDvc(2, 1).calculateDataVolume(), 0.0);
    }

    /**
     * Focus: no deltas give 12 pointings; deltas without a zero add the in-focus one, then one more.
     */
    @Test
    public void focus() {
        assertEquals(101.0, new FgsFocusDvc(1, 1, null).calculateDataVolume(), 0.0);
        assertEquals(34.0, new FgsFocusDvc(1, 1, asList(-1.0, 1.0)).calculateDataVolume(), 0.0);
    }

    /**
     * Imaging: 8 MiB * 1 group * 2 integrations * 5 pointings = 80 MiB.
     */
    @Test
    public void imaging() {
        assertEquals(84.0, new FgsImagingDvc(1, 2, 5).calculateDataVolume(), 0.0);
    }

    /**
     * Internal flats: 150 images of 8 MiB, or of 8.099 MiB with subarrays.
     */
    @Test
    public void internalFlats() {
        assertEquals(1259.0, new FgsInternalFlatsDvc("fullonly").calculateDataVolume(), 0.0);
        assertEquals(1274.0, new FgsInternalFlatsDvc("WITHSUBARRAYS").calculateDataVolume(), 0.0);
    }

    /**
     * A zero delta is the in-focus pointing, so none is added; a single delta adds none either.
     */
    @Test
    public void focusPointingsWithAZeroOrASingleDelta() {
        assertEquals(26.0, new FgsFocusDvc(1, 1, asList(0.0, 1.0)).calculateDataVolume(), 0.0);
        assertEquals(17.0, new FgsFocusDvc(1, 1, asList(2.0)).calculateDataVolume(), 0.0);
    }
}
