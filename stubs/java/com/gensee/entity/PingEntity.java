// Stand-in for the Gensee live-video SDK (proprietary, not served): a callback payload the app does not read.
package com.gensee.entity;

public class PingEntity {
}
