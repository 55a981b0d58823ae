/*
 * Prints a message to standard output, which Android routes to logcat.
 */
package com.sysario.scangirlscloth;

public class Logger {

    public static  void Print(String message) {
        System.out.println("" + message);
    }
}
