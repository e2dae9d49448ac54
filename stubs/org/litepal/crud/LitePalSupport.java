package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base: a model is a row of the table named after its class.
 */
public class LitePalSupport {

    /** Inserts this model and sets its id; true when it was stored. */
    public boolean save() {
        return LitePal.insert(this);
    }
}
