// Stand-in for the Gensee live-video SDK (proprietary, not served): the two room types.
package com.gensee.common;

public enum ServiceType {
    WEBCAST,
    TRAINING
}
