// Stand-in for AndroidAutoSize's CancelAdapt (library not served here): a marker interface only.
// An Activity implementing it asks not to be density-adapted; the runtime screen adaptation of the
// library is not reproduced, so the marker has no effect here.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
