package com.privevia.user.util;

/**
 * Shared holder for the contacts (通讯录) work the splash asks permission for.
 */
public class TManager {
    public static TManager instance;
}
