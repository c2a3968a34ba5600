/*
 * Answers every method-support query with false, whatever name is asked about.
 */
package com.sollaza.sdk;

public class ABUser extends ASCUserAdapter {
    @Override
    public boolean isSupportMethod(String name) {
        return false;
    }
}
