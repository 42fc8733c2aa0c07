package edu.belsavel.pps.dvc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the NIRISS calculators.
 */
public class NirissDvcTest {

    /**
     * Dark: full frame, 8 * groups * integrations, summed.
     */
    @Test
    public void dark() {
        assertEquals(118.0, new NirissDarkDvc(asList(2, 3), asList(1, 4)).calculateDataVolume(), 0.0);
    }

    /**
     * Imaging: the subarray's size * groups * integrations, summed; SUB128 is 0.031 per group.
     */
    @Test
    public void imaging() {
        assertEquals(177.0, new NirissImagingDvc(asList(10, 1), asList(2, 1), "full").calculateDataVolume(), 0.0);
        assertEquals(1.0, new NirissImagingDvc(asList(10), asList(2), "SUB128").calculateDataVolume(), 0.0);
    }
}
