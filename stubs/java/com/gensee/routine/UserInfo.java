// Stand-in for the Gensee live-video SDK (proprietary, not served): a room member, passed through by the app unread.
package com.gensee.routine;

public class UserInfo {
}
