package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * A base class that is extended by all data volume calculator classes.
 *
 */
abstract class BaseDvc {

    /**
     * Messages from every failed check are appended here, so one string can report several
     * problems. It starts empty, so getErrorMessage() returns null until a check fails.
     */
    protected String errorMessage = "";
    // indicates whether an error occurred when this object was constructed
    protected boolean error = false;

    /* constant that equals the number of MB per MiB */
    protected double MiB_TO_MB = 1048576 / 1000000.0;

    /**
     * Returns a string representation of this object
     *
     * @returns a string representation of this object
     */
    public abstract String toString();

    /**
     * Indicates if this object can execute the data volume calculation. The most
     * common reason that this method would return <tt>false</tt> is that one
     * or more of the mandatory inputs was not provided when the object was
     * constructed.
     *
     * @return true if this object can execute the data volume calculation.
     *         False if calculateDataVolume() will return null.
     */
    public boolean canCalculate() {
        // This is the inverse of getError(). Subclasses return null from calculateDataVolume()
        // whenever error is set.
        return !error;
    }
    
    /**
     * Indicates if an error occurred when this object was constructed
     *
     * @return true if an error occurred when this object was constructed
     */
    public boolean getError() {
        return error;
    }
    
    /**
     * Returns any messages that describe why an error occurred
     *
     * @return any messages that describe why an error occurred
     */
    public String getErrorMessage() {
        // An empty message is reported as null, so callers can test for null instead of checking
        // the length.
        if (errorMessage.length() == 0) {
        	return null;
        }
        return errorMessage;
    }

    /**
     * Converts a list of nullable integers to an integer array. Converts a null list or a list that
     * contains null to an error.
     *
     * @param list = a list of integers that may contain nulls
     * @param name = name of the list
     * @returns an array of <tt>Integer</tt> or null if the list is null.
     */
    protected Integer[] convertListToInteger(List<Integer> list, String name) {
        // In this overload, null elements inside the list count as errors.
        return convertListToInteger(list, name, false);
    }
    
    /**
     * Converts a list of nullable integers to an integer array. Converts a null list to an error;
     * a list that contains null is an error only if nulls are not allowed.
     *
     * @param list = a list of integers that may contain nulls
     * @param name = name of the list
     * @param allowNullsInList = true if lists that contain nulls should be allowed; false is lists
     *                           cannot contain null
     * @returns an array of <tt>Integer</tt> or null if the list is null.
     */
    protected Integer[] convertListToInteger(List<Integer> list, String name, boolean allowNullsInList) {
        // convert list to array format
        if (list == null) {
            // A null list marks the object as unable to calculate and yields no array at all.
            error = true;
            errorMessage += Utilities.nullNotAllowed(name);
            return null;
        }
        Integer[] array = new Integer[list.size()];
        if (!Utilities.convertToIntegerArray(list, array)) {
            // When nulls are allowed, the converted array is still returned and no error is
            // recorded.
            if (!allowNullsInList) {
                error = true;
                errorMessage += Utilities.listContainsNull(name);
            }
        }
        // The array is returned even when an error was recorded, so callers must check the error
        // flag before using it.
        return array;
    }
    
    /**
     * Rounds a calculated data volume up to the next whole number.
     *
     * @param value = value to round that is in units of MiB
     * @returns value converted to MB and rounded to the next whole number
     */
    protected Double roundValue(double value) {
        // convert result to MB (from MiB)
        value = value * MiB_TO_MB;
        // return the next whole number
        value = Math.ceil(value);
        // For example, 24 MiB times 1.048576 is 25.165824 MB, which ceil raises to 26.0. Whole
        // values such as 0 stay unchanged.
        return value;
    }
}
