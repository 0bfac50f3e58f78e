// Stands for an outside library (com.wifi.netdiscovery) that no registry serves: a small working replacement.
package com.wifi.netdiscovery.consts;

/**
 * A host's operating system, where discovery can tell it.
 */
public enum OS_TYPE {
    WINDOWS
}
