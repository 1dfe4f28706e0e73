package com.lantalor.metalsrecycling.utils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * FileName utility helper.
 * 
 */
public final class FileNameHelper {
    
    /**    
     * Returns the part of the path after the last separator; a path whose
     * only separator is the leading one is returned unchanged.
     *      @param file the whole file path 
     *      @return file name, or null for a blank path
     */
    public static String getFileName(String file) {
        String retval;
        if (StringUtils.isNotBlank(file)) {
            // The separator is File.separatorChar, which is '/' on Android.
            int n = file.lastIndexOf(File.separatorChar);
            if (n == 0) {
                retval = file;
            } else {
                // With no separator n is -1 and substring(0) returns the whole input. "dir/a.jpg"
                // gives "a.jpg".
                retval = file.substring(n + 1);
            }
        } else {
            retval = null;
        }
        return retval;
    }
}
