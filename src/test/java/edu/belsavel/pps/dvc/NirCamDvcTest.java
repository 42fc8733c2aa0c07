package edu.belsavel.pps.dvc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests the NIRCam calculators.
 */
public class NirCamDvcTest {

    /**
     * Coronagraphic imaging: DEEP8 adds a group, RAPID counts one, plus 0.031 per acquisition group,
     * which must be given.
     */
    @Test
    public void coronagraphicImaging() {
        assertEquals(11.0, new NirCamCoronagraphicImagingDvc(asList(4, 2), asList(2, 3),
                asList("DEEP8", "RAPID"), 3).calculateDataVolume(), 0.0);
        BaseDvcTest.assertRefused(new NirCamCoronagraphicImagingDvc(asList(4), asList(2), asList("DEEP8"), null),
                "targetAcqNumberOfGroups");
    }

    /**
     * Dark: DEEP8 adds a group to 3 groups but not to 1.
     */
    @Test
    public void dark() {
        assertEquals(420.0, new NirCamDarkDvc(asList(3, 1), asList(1, 2), asList(2, 1), "FULL",
                asList("DEEP8", "DEEP8"), "A").calculateDataVolume(), 0.0);
    }

    /**
     * Focus: 8 * 5 detectors * integrations * groups * (max order + 1); the max order must be given.
     */
    @Test
    public void focus() {
        assertEquals(1259.0, new NirCamFocusDvc(4, 2, "DEEP8", 2).calculateDataVolume(), 0.0);
        assertEquals(84.0, new NirCamFocusDvc(4, 2, "RAPID", 0).calculateDataVolume(), 0.0);
        BaseDvcTest.assertRefused(new NirCamFocusDvc(4, 2, "DEEP8", null), "maxOrderNumber");
    }

    /**
     * Imaging: DEEP8 adds a group, BRIGHT1 keeps the count given; ALL is 10 detectors.
     */
    @Test
    public void imaging() {
        assertEquals(263.0, new NirCamImagingDvc(asList(4, 2), asList(2, 1), "SUB640",
                asList("DEEP8", "BRIGHT1"), "ALL", asList(3, 1)).calculateDataVolume(), 0.0);
    }

    /**
     * Internal flat: a short filter counts 4 detectors, a long filter 1.
     */
    @Test
    public void internalFlat() {
        assertEquals(630.0, new NirCamInternalFlatDvc(asList(2, 1), asList(3, 1), asList("F200W", null),
                asList(null, "F444W")).calculateDataVolume(), 0.0);
    }

    /**
     * IPR imaging: 9 repeats for one module and one lamp, doubled by each BOTH.
     */
    @Test
    public void iprImaging() {
        assertEquals(4530.0, new NirCamIprImagingDvc("BOTH", "BOTH").calculateDataVolume(), 0.0);
        assertEquals(1133.0, new NirCamIprImagingDvc("A", "PRIME").calculateDataVolume(), 0.0);
    }

    /**
     * Parallel imaging: DEEP8 adds a group, RAPID keeps the count given.
     */
    @Test
    public void pilImaging() {
        assertEquals(630.0, new NirCamPilImagingDvc(asList(5, 3), asList(2, 1), asList("DEEP8", "RAPID"))
                .calculateDataVolume(), 0.0);
    }

    /**
     * The dark adds no group for BRIGHT1, whatever the count.
     */
    @Test
    public void darkAddsNoGroupForBright1() {
        assertEquals(126.0, new NirCamDarkDvc(asList(3), asList(1), asList(1), "FULL", asList("BRIGHT1"), "B")
                .calculateDataVolume(), 0.0);
    }

    /**
     * IPR imaging: one module with both lamps, or both modules with one lamp, is 18 repeats.
     */
    @Test
    public void iprRepeatsForOneBoth() {
        assertEquals(2265.0, new NirCamIprImagingDvc("B", "BOTH").calculateDataVolume(), 0.0);
        assertEquals(2265.0, new NirCamIprImagingDvc("BOTH", "REDUNDANT").calculateDataVolume(), 0.0);
    }

    /**
     * Internal flat with only one filter list given.
     */
    @Test
    public void internalFlatWithOneFilterList() {
        assertEquals(101.0, new NirCamInternalFlatDvc(asList(1), asList(1), asList("F200W"), null)
                .calculateDataVolume(), 0.0);
        assertEquals(26.0, new NirCamInternalFlatDvc(asList(1), asList(1), null, asList("F444W"))
                .calculateDataVolume(), 0.0);
    }

    /**
     * An invalid value keeps the messages recorded before it.
     */
    @Test
    public void invalidValueKeepsEarlierMessages() {
        String message = new NirCamFocusDvc(null, 2, "BOGUS", 2).getErrorMessage();
        assertTrue(message, message.contains("numberOfGroups") && message.contains("BOGUS"));
        message = new NirCamDarkDvc(null, asList(1), asList(1), "FULL", asList("DEEP8"), "C").getErrorMessage();
        assertTrue(message, message.contains("numberOfGroups") && message.contains("modules"));
        message = new NirCamIprImagingDvc("ALL", "DIM").getErrorMessage();
        assertTrue(message, message.contains("ALL is not permitted") && message.contains("DIM"));
    }
}
