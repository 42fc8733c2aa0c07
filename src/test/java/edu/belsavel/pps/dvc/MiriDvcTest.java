package edu.belsavel.pps.dvc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the MIRI calculators.
 */
public class MiriDvcTest {

    /**
     * Coronagraphic imaging: twice the science images over the readout average, plus acquisition.
     */
    @Test
    public void coronagraphicImaging() {
        assertEquals(19.0, new MiriCoronagraphicImagingDvc(10, 2, "LYOT", "FAST").calculateDataVolume(), 0.0);
        assertEquals(13.0,
                new MiriCoronagraphicImagingDvc(10, 2, "4qpm", "FASTGRPAVG").calculateDataVolume(), 0.0);
    }

    /**
     * Dark: IMAGER counts one detector at its subarray size, MRS two at full frame.
     */
    @Test
    public void dark() {
        assertEquals(13.0, new MiriDarkDvc(asList(5, 4), asList(2, 1), asList(3, 1), "SUB256",
                asList("SLOW", "FASTGRPAVG"), "IMAGER").calculateDataVolume(), 0.0);
        assertEquals(127.0, new MiriDarkDvc(asList(5), asList(2), asList(3), null, asList("SLOW"), "MRS")
                .calculateDataVolume(), 0.0);
    }

    /**
     * Imager internal flat: ALL has fixed counts, ONE takes the integrations given.
     */
    @Test
    public void imagerInternalFlat() {
        assertEquals(98.0, new MiriImagerInternalFlatDvc(null, "ALL").calculateDataVolume(), 0.0);
        assertEquals(22.0, new MiriImagerInternalFlatDvc(5, "ONE").calculateDataVolume(), 0.0);
    }

    /**
     * Imaging: each exposure divided by its own readout average.
     */
    @Test
    public void imaging() {
        assertEquals(175.0, new MiriImagingDvc(asList(10, 5), asList(2, 1), "FULL",
                asList("FAST", "FASTINTAVG"), asList(4, 2)).calculateDataVolume(), 0.0);
    }

    /**
     * Low resolution spectroscopy: 2.016 * 10 * 1 * 2 plus 10 for acquisition.
     */
    @Test
    public void lowResSpect() {
        assertEquals(53.0, new MiriLowResSpectDvc(10, 1, "FULL", "SLOW", 2).calculateDataVolume(), 0.0);
    }

    /**
     * Medium resolution spectroscopy: ALL is three repeats; the long counts serve without short ones,
     * and the integrations must be those of the group count used.
     */
    @Test
    public void mediumResSpect() {
        assertEquals(265.0,
                new MiriMediumResSpectDvc(10, 2, null, null, "FAST", "ALL").calculateDataVolume(), 0.0);
        assertEquals(96.0,
                new MiriMediumResSpectDvc(null, null, 10, 2, "FAST", "SHORT").calculateDataVolume(), 0.0);
        BaseDvcTest.assertRefused(new MiriMediumResSpectDvc(10, null, null, 2, "FAST", "ALL"),
                "numberOfIntegrationsShort");
    }

    /**
     * MRS internal flat: ONE is one repeat and ALL three; it names itself.
     */
    @Test
    public void mrsInternalFlat() {
        assertEquals(102.0, new MiriMrsInternalFlatDvc("ONE").calculateDataVolume(), 0.0);
        assertEquals(305.0, new MiriMrsInternalFlatDvc("ALL").calculateDataVolume(), 0.0);
        assertEquals("MiriMrsInternalFlatDvc: \n flatSuite: ONE\n", new MiriMrsInternalFlatDvc("ONE").toString());
    }

    /**
     * FASTGRPAVG divides the science part by 4 (SLOW and FAST by 1), and leaves the acquisition whole.
     */
    @Test
    public void averagingReadoutDividesOnlyTheSciencePart() {
        assertEquals(22.0, new MiriLowResSpectDvc(10, 1, "FULL", "FASTGRPAVG", 2).calculateDataVolume(), 0.0);
    }
}
