package com.navercorp.vtech.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FirstLineReader {

    /**
     * Returns "-1" if the file cannot be read, and null if it is empty.
     */
    public static String readFirstLine(String fileName) {
        String line = "-1";
        BufferedReader input = null;
        try {
            input = new BufferedReader(new FileReader(fileName));
            line = input.readLine();
        }
        catch (IOException e) {
            // unreadable file: return "-1"
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                }
            }
        }
        return line;
    }
}
