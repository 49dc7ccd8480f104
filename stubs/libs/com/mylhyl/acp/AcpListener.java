package com.mylhyl.acp;

import java.util.List;

/**
 * Stand-in for Acp's AcpListener (com.mylhyl.acp): the outcome of a permission request.
 */
public interface AcpListener {

    /** Every requested permission is held. */
    void onGranted();

    /** permissions: those still not held. */
    void onDenied(List<String> permissions);
}
