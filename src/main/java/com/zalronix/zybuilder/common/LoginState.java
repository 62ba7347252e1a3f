package com.zalronix.zybuilder.common;

import com.zalronix.zybuilder.config.UserPrefs;

/**
 * Login state of the current user, read from the saved session.
 */
public class LoginState {

    /**
     * True while a valid session (auth key) is saved.
     */
    public static boolean isLoggedIn() {
        // This needs both a non-empty AuthKey and a non-empty UserGroupId.
        return UserPrefs.hasValidSession();
    }
}
