// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt, which no registry serves: the marker
// interface by which an activity opts out of screen size adaptation (this build does no adaptation).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
