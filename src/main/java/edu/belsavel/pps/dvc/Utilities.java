package edu.belsavel.pps.dvc;

import java.util.List;

//----------------------------------------------------------------------------
//
// Utilities:  Utility functions
// 
//----------------------------------------------------------------------------

class Utilities
{

    // Error messages
    public static final String inputNotSameLength = "Input data not of same length.";

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Utilities(){}

    //---------------------------------------------------------------------------------
    // 
    // arrayToString() Formats Boolean[] array into a String for printing out
    // 
    //---------------------------------------------------------------------------------
    public static String arrayToString(String name, Boolean[] array){
        // Output is "name: [a, b]\n", "name: null\n" or "name: Empty\n". A null element prints as
        // "null" through string concatenation.
        StringBuilder sb = new StringBuilder(name+": ");
        if (array == null){
            sb.append("null");
        }
        else if(array.length != 0) {
            sb.append("["+array[0]);
            for (int i = 1; i < array.length; i++){
                sb.append(", "+array[i]);
            }
            sb.append("]");
        }
        else {
            sb.append("Empty");
        }

        return sb.toString() + "\n";

    }


    //---------------------------------------------------------------------------------
    // 
    // arrayToString() formats Integer[] array into a String for printing out
    // 
    //---------------------------------------------------------------------------------
    public static String arrayToString(String name, Integer[] array){
        // Same format as the Boolean overload: "name: [a, b]\n", "name: null\n" or "name:
        // Empty\n".
        StringBuilder sb = new StringBuilder(name+": ");
        if (array == null){
            sb.append("null");
        }
        else if(array.length != 0) {
            sb.append("["+array[0]);
            for (int i = 1; i < array.length; i++){
                sb.append(", "+array[i]);
            }
            sb.append("]");
        }
        else {
            sb.append("Empty");
        }

        return sb.toString() + "\n";

    }


    //---------------------------------------------------------------------------------
    // 
    // arrayToString() formats Double[] array into a String for printing out
    // 
    //---------------------------------------------------------------------------------
    public static String arrayToString(String name, Double[] array){
        StringBuilder sb = new StringBuilder(name+": ");
        if (array == null){
            sb.append("null");
        }
        else if(array.length != 0) {
            sb.append("["+array[0]);
            for (int i = 1; i < array.length; i++){
                sb.append(", "+array[i]);
            }
            sb.append("]");
        }
        else {
            sb.append("Empty");
        }

        // Unlike the other overloads, this one returns without a trailing newline, so callers add
        // their own.
        return sb.toString();

    }
    
    
    //---------------------------------------------------------------------------------
    // 
    // arrayToString() formats String[] array into a String for printing out
    // 
    //---------------------------------------------------------------------------------
    public static String arrayToString(String name, String[] array){
        StringBuilder sb = new StringBuilder(name+": ");
        if (array == null){
            sb.append("null");
        }
        else if(array.length != 0) {
            // Null elements print as "null", matching the other overloads.
            if(array[0] == null){
                sb.append("[" + "null");
            }
            else{
                sb.append("["+array[0]);
            }
            for (int i = 1; i < array.length; i++){
                if(array[i] == null)
                    sb.append(", " + "null");
                else
                    sb.append(", "+array[i]);
            }
            sb.append("]");
        }
        else {
            sb.append("Empty");
        }

        sb.append("\n");
        return sb.toString();
    }


    //-------------------------------------------------------------------------------------------------
    // 
    // convertToBooleanArray() converts List<Boolean> to Boolean[]
    // 
    //-------------------------------------------------------------------------------------------------
    public static Boolean[] convertToBooleanArray(List<Boolean> list)
    {

        // A null list gives a null array, not an empty one. Null elements are copied as they are.
        if(list == null)
            return null;

        // List to array of same length
        Boolean[] array = new Boolean[list.size()];

        for(int i=0; i<array.length; i++)
            array[i] = list.get(i);

        return array;
    }


    //-------------------------------------------------------------------------------------------------
    // 
    // convertToDoubleArray() converts List<Double> to double[]
    // 
    //-------------------------------------------------------------------------------------------------
    public static double[] convertToDoubleArray(List<Double> list)
    {
        // Each element is unboxed into a primitive double, so a null element throws
        // NullPointerException.
        if(list == null)
            return null;

        // List to array of same length
        double[] dArray = new double[list.size()];

        for(int i=0; i<dArray.length; i++)
            dArray[i] = list.get(i);

        return dArray;
    }


    //-------------------------------------------------------------------------------------------------
    // 
    // convertToIntegerArray() converts List<Integer> to Integer[] and check for null
    // 
    //-------------------------------------------------------------------------------------------------
    public static boolean convertToIntegerArray(List<Integer> intList, Integer[] array)
    {
        // DEFAULT BEHAVIOR:
        // If list is null or size of list is not the same as the size of the output array,
        // then return false without doing anything
        if(intList == null)
            return false;
        else if(intList.size() != array.length)
            return false;

        // This function only handles List<Integer> input; it does not:
        // (1) automatically convert type List<T> to type T[] in a generic way, or even
        // (2) even possibly handle Java generics,

        // First, copy from List to Integer[]
        boolean noNulls = true;
        // The caller supplies an array sized to the list. A null list or a size mismatch returns
        // false and leaves the array untouched. A null array throws at the size check.
        for (int i = 0; i < array.length; i++){
            array[i] = intList.get(i);
            // Copying continues past a null so the whole array is filled. A false result can mean
            // a null list, a wrong size or a null element, and the caller cannot tell which.
            if(array[i] == null)
                noNulls = false;
        }

        return noNulls;
    }


    //-------------------------------------------------------------------------------------------------
    // 
    // convertToStringArray() converts List<String> to String[]
    // 
    //-------------------------------------------------------------------------------------------------
    public static String[] convertToStringArray(List<String> list)
    {
        // A null list gives null. The array is sized exactly, so List.toArray fills and returns
        // that same array.
        if(list == null)
            return null;

        String[] s = new String[list.size()];
        return list.toArray(s);

    }


    //--------------------------------------------------------------------------------------------
    //
    // invalidValue() formats message for invalid inputs
    //
    //--------------------------------------------------------------------------------------------
    public static String invalidValue(String name, String value)
    {
        // Ends with a newline so messages appended one after another to errorMessage stay on
        // separate lines.
        return "INVALID VALUE: " + name + " cannot have value of " + value + "\n";
    }


    //--------------------------------------------------------------------------------------------
    //
    // listContainsNull() formats message for List inputs that have null elements
    //
    //--------------------------------------------------------------------------------------------
    public static String listContainsNull(String listName)
    {
        // Unlike the other messages, this one has no trailing newline, so a message appended after
        // it continues on the same line.
        return "NULL NOT ALLOWED: The input List " + listName + " has one or more " +
                "elements that are null";
    }

    //--------------------------------------------------------------------------------------------
    //
    // nullNotAllowed() formats message for null inputs
    //
    //--------------------------------------------------------------------------------------------
    public static String nullNotAllowed(String name)
    {
        return "NULL NOT ALLOWED: " + name + " cannot be null.\n";
    }
    
    //--------------------------------------------------------------------------------------------
    //
    // nullNotAllowedWhen() formats message for null inputs under certain condition
    //
    //--------------------------------------------------------------------------------------------
    public static String nullNotAllowedWhen(String name, String condition)
    {
        return "NULL NOT ALLOWED: " + name + " cannot be null when " + condition + ".\n";
    }

}
