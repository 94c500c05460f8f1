// Stand-in for AndroidAutoSize's CustomAdapt (library not served here): a marker interface only.
// An Activity implementing it names its own design size; the runtime screen adaptation of the
// library is not reproduced, so these values are not applied here.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: adapt to the screen width; false: to the screen height. */
    boolean isBaseOnWidth();

    /** The design size in dp along the chosen side. */
    float getSizeInDp();
}
